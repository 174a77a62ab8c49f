/*
 * One tap-to-run entry that names a device by nickname and code and keeps its actions as one
 * string.
 */
package com.th.common.bean

import java.io.Serializable

data class TapToRunBody(
    var deviceNickName: String,
    var tapToRunDeviceCode: String,
    var actions: String
):Serializable
