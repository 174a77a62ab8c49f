/*
 * Unlike the device requests, its path sits under public/; the body is still sent as JSON.
 */
package com.th.common.request

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class WiFiDeviceOtaApi : IRequestApi, IRequestType {

    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }

    override fun getApi(): String {
        return "public/app/ota/setOtaUrl"
    }

}
