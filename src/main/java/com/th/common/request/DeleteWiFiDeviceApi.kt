/*
 * Request description for the hjq http client: getApi gives the relative path, getBodyType makes
 * the body JSON.
 */
package com.th.common.request

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class DeleteWiFiDeviceApi : IRequestApi, IRequestType {

    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }

    override fun getApi(): String {
        return "device/app/romeGroupDevice"
    }
}
