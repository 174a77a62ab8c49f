/*
 * Pairs a BlueEqui device with a select flag and does not implement Serializable.
 */
package com.th.automatic.beans

import com.th.common.bean.BlueEqui

data class SelectDeviceBean(
    var select: Boolean,
    var device: BlueEqui
)
