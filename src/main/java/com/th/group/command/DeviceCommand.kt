/*
 * Holds the single-byte frame header and command codes that CommandUtil.pack writes into the first
 * two bytes of each frame.
 */
package com.th.group.command

object DeviceCommand {
    const val APP_DEVICE = 0xA0.toByte()
    const val DEVICE_APP = 0xA1.toByte()

    const val LIGHT_SWITCH = 0x11.toByte()
    const val LIGHT_MODE = 0x12.toByte()
    const val LIGHT_BRIGHTNESS = 0x13.toByte()
    const val SHAKE_LIGHT_COLOR = 0x04.toByte()
    const val LIGHT_COLOR = 0x15.toByte()
    const val LIGHT_COLOR_TEMPERATURE_APP = 0x20.toByte()

}
