/*
 * Declares the endpoint path for fetching the automation scene list, with the request body sent as
 * JSON.
 */
package com.th.automatic.request.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class AutomaticListApi: IRequestApi, IRequestType {

    override fun getApi(): String {
        return "smart/scenes/app/list"
    }
    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }

}
