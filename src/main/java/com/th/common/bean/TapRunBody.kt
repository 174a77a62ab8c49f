/*
 * Tap-to-run target made of a device code and a list of action strings, both empty by default.
 */
package com.th.common.bean

import java.io.Serializable

data class TapRunBody(
    var tapToRunDeviceCode: String="",
    var actions: ArrayList<String> = ArrayList()
):Serializable
