/*
 * Holds one clock entry as raw bytes: its number, on/off flag, weekday bit mask, time of day and
 * action option.
 */
package com.th.common.bean

data class Clock(
    var number: Byte = 0x00,
    var enable: Boolean = false, //true 启用
    var week: Byte = 0x00, //星期掩码 位操作
    var hour: Byte = 0x00, // 小时
    var minute: Byte = 0x00, //分钟
    var second: Byte = 0x00, // 秒钟
    var countDownAction: Byte = 0x00 //具体命令执行选项
)
