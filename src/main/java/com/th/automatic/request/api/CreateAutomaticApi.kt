/*
 * Declares the endpoint path for creating an automation scene; its request body is sent as JSON.
 */
package com.th.automatic.request.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class CreateAutomaticApi: IRequestApi, IRequestType {

    override fun getApi(): String {
        return "smart/scenes/app/create"
    }
    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }
}
