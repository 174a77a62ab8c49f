/*
 * Mutable state of one light: switch, mode, levels, RGBW channels, channel order, mic support and
 * on/off clocks.
 */
package com.th.common.protocol.qc.model

import com.th.common.bean.Clock

/**
 * Defaults give a light that is on at brightness 50.
 */
data class Light(
    var switch: Boolean = true,
    var mode: Int = 0,
    var subMode: Int = 0,
    var bright: Int = 50,
    var speed: Int = 0,
    var sensitivity: Int = 0,
    var r: Int = 0,
    var g: Int = 0,
    var b: Int = 0,
    var w: Int = 0,
    var orderR: Int = 0,
    var orderG: Int = 0,
    var orderB: Int = 0,
    var isSupportDeviceMic: Boolean = false,//是否支持设备远程MIC采集功能
    var openClock: Clock = Clock(),
    var closeClock: Clock = Clock()
)
