/*
 * Stateless request description for the hjq http client: fixed relative path, JSON body encoding.
 */
package com.th.common.request

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

/**
 * 添加分组
 */
internal class GroupOperationApi : IRequestApi, IRequestType {
    override fun getBodyType(): BodyType = BodyType.JSON

    override fun getApi() = "group/app/addGroup"

}
