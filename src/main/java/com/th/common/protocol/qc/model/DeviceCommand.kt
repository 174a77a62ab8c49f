/*
 * Lists the command-type bytes for full-colour lights, used by QCLightProtocol to pick a reader
 * for each reply. Codes are given in decimal or hex; 0xA1..0xA3 wrap to negative Byte values.
 * Alarm states and a send delay are kept beside them.
 */
package com.th.common.protocol.qc.model

object DeviceCommand {

    /**
     * An Int, not a command byte.
     */
    const val SEND_COMMAND_DELAY = 150;

    /**
     * 0xF1 wraps to -15 as a Byte.
     */
    const val DEVICE_ONLINE: Byte = 0xF1.toByte()

    /**
     * Has the same value as WRITE_SCENE_MODE; the byte alone does not tell the two apart.
     */
    const val DEVICE_APP: Byte = 0xA1.toByte()

    const val APP_DEVICE: Byte = 0xA0.toByte()

    /**
     * 设置蓝牙设备模组时间
     */
    const val SYNC_TIME: Byte = 49

    /**
     * 查询蓝牙设备模组版本
     */
    const val DEVICE_VERSION: Byte = 65

    /**
     * 设置蓝牙设备模组的定时
     */
    const val CLOCK_WRITE: Byte = 52

    /**
     * 获取蓝牙设备模组的定时
     */
    const val CLOCK_READ: Byte = 53

    /**
     * 全彩灯全部控制指令。比如开关，调亮度，查询
     */
    const val LIGHT_COLOR: Byte = 0x15

    /**
     * 全彩灯的单独控制指令。比如开关
     */
    const val LIGHT_SWITCH: Byte = 0x11

    /**
     * 18 is 0x12, between LIGHT_SWITCH (0x11) and LIGHT_BRIGHTNESS (0x13); replies with it are
     * read by readLightMode.
     */
    const val LIGHT_MODE: Byte = 18

    /**
     * 读取全彩灯当前状态
     */
    const val READ_LIGHT_STATUS: Byte = 0x10

    /**
     * 灯开关
     */
    const val LIGHT_CONNECT_SWITCH_WRITE: Byte = 41
    /**
     * The switch codes run 40 read, 41 and 42 write, that is 0x28 to 0x2A.
     */
    const val LIGHT_DISCONNECTED_SWITCH_WRITE: Byte = 42
    const val LIGHT_SWITCH_READ: Byte = 40

    /**
     * 灯亮度
     */
    const val LIGHT_BRIGHTNESS: Byte = 19

    /**
     * 灯颜色过度速度
     */
    const val LIGHT_COLOR_SPEED: Byte = 22

    /**
     * 本地音频响应
     */
    const val LIGHT_COLOR_SENSITIVITY: Byte = 23

    /**
     * 白光
     */
    const val LIGHT_COLOR_WHITE: Byte = 25

    /**
     * RGB 调节
     */
    const val LIGHT_RGB_ADJUSTMENT: Byte = 24

    /**
     * 获取全彩灯可支持的功能
     */
    const val LIGHT_SUPPORT_FUNCTION: Byte = 0x58;

    /**
     * 写入当前静态场景或者自定义的DIY内容
     */
    const val WRITE_SCENE_MODE: Byte = 0xA1.toByte();

    /**
     * 获取当前场景内容或者自定义内容
     */
    const val READ_SCENE_MODE: Byte = 0xA2.toByte();

    /**
     * 写入全部场景内容
     */
    const val WRITE_ALL_SCENE_MODE: Byte = 0xA3.toByte();

    /**
     * 节奏灯亮度
     */
    const val LIGHT_RHYTHM_BRIGHTNESS: Byte = 81;

    /**
     * 节奏灯模式
     */
    const val LIGHT_RHYTHM_CONTROL: Byte = 0x21;

    /**
     * 灯色温
     */
    const val LIGHT_COLOR_TEMPERATURE_APP: Byte = 0x20;

    /**
     * 闹钟开
     */
    const val ALARM_ON: Byte = 1

    /**
     * 闹钟关
     */
    const val ALARM_OFF: Byte = 0

    /**
     * 查询信号强度
     */
    const val READ_RSSI: Byte = 0x0f;

    /**
     * 查询wifi IP
     */
    const val READ_IP: Byte = 0x36;
}
