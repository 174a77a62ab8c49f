/*
 * What CertManager reports to the screen that burns a certificate: the transfer's start, progress
 * and end, and each packet to be written to the device.
 */
package com.th.cert.callback

import androidx.annotation.StringRes

interface CertCallBack {

    /** The device accepted the A5 header; the A6 data packets follow. */
    fun onCertStart()

    /** Percent of the full pages sent, 100 once the tail has gone out. */
    fun onCertProgress(progress: Int)

    /** The device confirmed the A7 checksum. */
    fun onCertSuccess()

    /** code tells the failing step; messageRes is the string to show. */
    fun onCertError(code: Int, @StringRes messageRes: Int)

    /** Writes one packet (A5, A6 or A7) to the device. */
    fun executeCertSend(data: ByteArray?)
}
