/*
 * Public request description pairing a fixed relative path with JSON body encoding for the hjq
 * http client.
 */
package com.th.common.request

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class ResetWifiDeviceApi : IRequestApi, IRequestType {
    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }

    override fun getApi(): String {
        return "device/app/resetDeviceMac"
    }
}
