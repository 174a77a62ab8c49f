/*
 * Supplies only a path, so the client's default body type applies.
 */
package com.th.common.request

import com.hjq.http.config.IRequestApi

/**
 * 获取设备证书
 */
internal class DeviceCertApi : IRequestApi {
    override fun getApi() = "device/app/getDeviceCert"

}
