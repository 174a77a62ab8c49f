/*
 * Internal request description, so only this module can build it; the body is sent as JSON.
 */
package com.th.common.request

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

/**
 * 删除分组
 */
internal class GroupDeleteApi : IRequestApi, IRequestType {
    override fun getBodyType(): BodyType = BodyType.JSON

    override fun getApi() = "group/app/delGroup"

}
