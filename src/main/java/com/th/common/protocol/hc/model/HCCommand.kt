/*
 * Gathers the Bluetooth command bytes and related message and preference key strings that
 * HC-protocol code shares, as compile-time constants. The byte constants name values sent or
 * matched in device frames, and the string constants name message tags, an extra key and a
 * preference key prefix. CMD_MIC, SHAKE_FATTERN, SHAKE_PHONE and SHAKE_MUSIC all hold 0x1A, so
 * code that switches on the byte alone cannot tell these four apart.
 */
package com.th.common.protocol.hc.model

object HCCommand {
    /**
     * @describe 写上电默认时间和闭灯时间
     */
    const val CLOCK_WRITE: Byte = 0x34

    /**
     * @describe 倒计时
     */
    const val CMD_COUNTDOWN: Byte = 0x36

    /**
     * 开关灯
     */
    const val LIGHT_ON_OFF: Byte = 0X11
    /**
     * 点亮灯数
     */
    const val SHAKE_LIGHTNUM: Byte = 0X02
    /**
     * 相对点亮
     */
    const val SHAKE_RELATIVE: Byte = 0X03
    /**
     * 全局颜色
     */
    const val SHAKE_LIGHT_COLOR: Byte = 0X04
    /**
     * 渐变颜色
     */
    const val SHAKE_GRADIENT: Byte = 0X05
    /**
     * 自定义变换
     */
    const val SHAKE_DIYLIGHTCAN: Byte = 0X06
    /**
     * 自定义变换
     */
    const val SHAKE_DIYLIGHT: Byte = 0X07
    /**
     * 麦克风模式
     */
    const val CMD_MIC: Byte = 0X1A
    /**
     * 麦克风 音效模式
     */
    const val SHAKE_FATTERN: Byte = 0X1A
    /**
     * 手机震动  手机模式
     */
    const val SHAKE_PHONE: Byte = 0X1A
    /**
     * 音乐数据
     */
    const val SHAKE_MUSIC: Byte = 0X1A
    /**
     * @describe 读取麦克风像素点 APP使用
     */
    const val READ_PIXEL_NUM: Byte = 0x14;
    /**
     * @describe 设置麦克风灵敏度
     */
    const val SHAKE_SENSITIVE: Byte = 0x17
    /**
     * @describe 设置手机震动灵敏度
     */
    const val SHAKE_PHONELV: Byte = 0x51
    /**
     * @describe 属性修改 色环修改
     */
    const val SHAKE_ATTRIBUTE: Byte = 0X10
    /**
     * 模式相对点亮/绝对点亮
     */
    const val SHAKE_ABSOLUTE: Byte = 0x13

    /**
     * @describe 读取灯珠总数
     */
    const val READ_MAX_PIXEL: Byte = 0x25;
    /**
     * @describe 设置开始点亮灯
     */
    const val SET_START_PIXEL: Byte = 0x20;
    /**
     * 数据时间
     */
    const val SHAKE_DATATIME: Byte = 0X31
    /**
     * @describe 切换到手机模式
     */
    const val SWITCH_TO_PHONE: Byte = 0xA1.toByte();
    /**
     * @describe 设置白光亮度
     */
    const val WRITE_WHITE_LIGHT: Byte = 0x23;
    /**
     * @describe 读取定时
     */
    const val SHAKEGET_TIMING: Byte = 0x35
    /**
     * The two MSG_ strings are message tags rather than protocol bytes, paired by name with
     * READ_PIXEL_NUM and READ_MAX_PIXEL.
     */
    const val MSG_READ_PIXEL = "READ_PIXEL"
    const val MSG_READ_MAX_PIXEL = "READ_MAX_PIXEL"

    /**
     * @describe 写麦模式
     */
    const val SET_MIC_SPEED: Byte = 0x26
    /**
     * An extra key string, not a byte, stored alongside the SET_MIC_SPEED command.
     */
    const val EXTRA_MIC_TYPE = "micType"
    /**
     * @describe 麦克风速度改变
     */
    const val MIC_SPEED_HIGH: Byte = 0x01;
    /**
     * MIC_SPEED_HIGH, MIC_SPEED_MIDDLE and MIC_SPEED_SLOW take the values 1, 2 and 3, from high
     * down to slow.
     */
    const val MIC_SPEED_MIDDLE: Byte = 0x02;
    const val MIC_SPEED_SLOW: Byte = 0x03;
    /**
     * A message tag paired with the SET_MIC_SPEED byte.
     */
    const val MSG_SET_MIC_SPEED = "SET_MIC_SPEED"
    /**
     * The key string includes its trailing underscore.
     */
    const val SF_MIC_SPEED_INDEX = "micSpeedIndex_"
}
