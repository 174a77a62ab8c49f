/*
 * Holds byte-sized light-mode codes and string event keys as compile-time constants shared across
 * the light protocol code.
 */
package com.th.common.protocol.qc.model

object QCConstants {
    const val LIGHT_MODE_WHITE: Int = 0x00
    const val LIGHT_MODE_MODE_COLOR: Int = 0x01
    /**
     * The phone and device mic codes differ only in the lowest bit.
     */
    const val LIGHT_MODE_PHONE_MIC: Int = 0xA1
    const val LIGHT_MODE_DEVICE_MIC: Int = 0xA0
    const val LIGHT_MODE_MUSIC_RHYTHM: Int = 0xB0

    /**
     * Each event key's string equals its constant's name, so a key seen at runtime names its
     * constant.
     */
    const val MSG_EVENT_LIGHT_SWITCH: String = "MSG_EVENT_LIGHT_SWITCH"
    const val MSG_EVENT_LIGHT_CHANGE_MODE: String = "MSG_EVENT_LIGHT_CHANGE_MODE"
    const val MSG_EVENT_LIGHT_MODE: String = "MSG_EVENT_LIGHT_MODE"
    const val MSG_EVENT_LIGHT_SUPPORT_FUNCTION: String = "MSG_EVENT_LIGHT_SUPPORT_FUNCTION"
    const val MSG_EVENT_LIGHT_OFF: String = "MSG_EVENT_LIGHT_OFF"
    const val MSG_EVENT_READ_CLOCK: String = "MSG_EVENT_READ_CLOCK"
    const val MSG_EVENT_READ_LIGHT: String = "MSG_EVENT_READ_LIGHT"
    const val MSG_EVENT_SET_MIC_MODE: String = "MSG_EVENT_SET_MIC_MODE"
    const val MSG_FIRMWARE_VERSION: String = "MSG_FIRMWARE_VERSION"
    const val MSG_WIFI_IP: String = "MSG_WIFI_IP"
    const val MSG_WIFI_RSSI: String = "MSG_WIFI_RSSI"
}
