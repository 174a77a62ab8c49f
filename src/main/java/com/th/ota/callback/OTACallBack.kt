/*
 * What OTAManager reports to the firmware update screen: the update's start, progress and end,
 * and each packet to be written to the device.
 */
package com.th.ota.callback

import androidx.annotation.StringRes

interface OTACallBack {

    /** The device accepted the B1 header; the B2 data packets follow. */
    fun onOTAStart()

    /** Percent of the full chunks sent, 100 once the last chunk has gone out. */
    fun onOTAProgress(progress: Int)

    /** The device confirmed the B3 check packet. */
    fun onOTASuccess()

    /** code tells the failing step; message is the string to show. */
    fun onOTAError(code: Int, @StringRes message: Int)

    /** Writes one packet (B1, B2 or B3) to the device. */
    fun executeOTASend(data: ByteArray)
}
