/*
 * Request description with no fields: getApi names the relative path and getBodyType picks JSON
 * encoding.
 */
package com.th.common.request

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

/**
 * 获取WiFi设备MAC状态
 */
internal class DeviceStateApi : IRequestApi, IRequestType {
    override fun getBodyType(): BodyType = BodyType.JSON

    override fun getApi() = "device/app/getDeviceMac"

}
