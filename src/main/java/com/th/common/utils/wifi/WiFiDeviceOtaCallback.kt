/*
 * Receives the start, progress, failure and success events of an over-the-air device upgrade.
 */
package com.th.common.utils.wifi

interface WiFiDeviceOtaCallback {

    /**
     * 升级开始
     */
    fun onOTAStart()

    /**
     * 升级进度
     */
    fun onOTAProgress(progress: Int)

    /**
     * 升级失败
     */
    fun onOTAFail()

    /**
     * 升级成功
     */
    fun onOTASuccess()
}
