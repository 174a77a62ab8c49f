/*
 * Pairs a relative path with JSON body encoding for the hjq http client; the class holds no state.
 */
package com.th.common.request

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

/**
 * 获取分组列表
 */
internal class GroupListApi : IRequestApi, IRequestType {

    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }

    override fun getApi() = "group/app/groupList"

}
