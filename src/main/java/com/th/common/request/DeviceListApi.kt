/*
 * Declares no fields of its own; the client sends this request with a JSON body.
 */
package com.th.common.request

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

/**
 * 获取设备添加列表
 */
internal class DeviceListApi : IRequestApi, IRequestType {
    override fun getBodyType(): BodyType = BodyType.JSON

    override fun getApi() = "device/app/getDevice"

}
