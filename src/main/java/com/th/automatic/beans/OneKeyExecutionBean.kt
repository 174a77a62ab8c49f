/*
 * Serializable pairing of a device with its action; localId defaults to -1 and change to 0.
 */
package com.th.automatic.beans

import com.th.common.bean.BlueEqui
import java.io.Serializable

data class OneKeyExecutionBean(
    var blueEqui: BlueEqui? = null,
    var deviceActionBean: DeviceActionBean? = null,
    var localId: Long = -1,
    var change: Int = 0
) : Serializable
