/*
 * Public, stateless request description: getApi returns a fixed relative path and getBodyType
 * selects JSON encoding.
 */
package com.th.common.request

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class UpdateWifiDeviceNameApi : IRequestApi, IRequestType {
    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }

    override fun getApi(): String {
        return "device/app/updDeviceName"
    }
}
