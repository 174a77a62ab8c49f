/*
 * Defines the one-byte command codes for PIR lights: two direction markers and the command types
 * for work mode, restore, refresh, remote mode, blinking, module time, timers and P01B key and
 * authorization.
 */
package com.th.common.protocol.pir.model

object PIRDeviceCommand {
    //设备
    const val APP_DEVICE: Byte = 0xA0.toByte()
    /**
     * 0xA0 and 0xA1 are above the signed Byte range, so toByte() wraps them to -96 and -95;
     * compare against these constants, never against the raw hex.
     */
    const val DEVICE_APP: Byte = 0xA1.toByte()

    //设置PIR工作模式
    const val LIGHT_SET_PIR_WORK_MODE: Byte = 0x60

    //设置PIR工作模式信息
    const val LIGHT_SET_PIR_WORK_MODE_INFO: Byte = 0x61

    //读取PIR工作模式
    const val LIGHT_READ_PIR_WORK_MODE: Byte = 0x62

    //恢复出厂设置
    const val LIGHT_PIR_RESTORE: Byte = 99

    //刷新PIR亮灯值（最新亮灯值）
    const val LIGHT_PIR_REFRESH_VALUE: Byte = 100

    //发送PIR遥控器模式
    const val LIGHT_PIR_REMOTE_MODE: Byte = 0x65

    //闪烁显示
    const val LIGHT_PIR_TWINKLE: Byte = 102

    //设置设备模组时间
    const val SYNC_TIME: Byte = 49

    //读取设备模组时间
    const val CLOCK_READ: Byte = 53

    //设置蓝牙设备模组的定时
    const val CLOCK_WRITE: Byte = 52

    //发送P01B密钥
    const val LIGHT_SET_P01B_KEY: Byte = 0x72

    //设置P01B功能授权状态
    const val LIGHT_SET_P01B_STATE: Byte = 0x71

    //同步P01B功能授权状态
    const val LIGHT_SYNC_P01B_STATE: Byte = 0x70
}
