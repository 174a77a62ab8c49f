/*
 * Declares the endpoint path for removing an automation scene, with the request body encoded as
 * JSON.
 */
package com.th.automatic.request.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class DeleteAutomaticApi: IRequestApi, IRequestType {

    override fun getApi(): String {
        return "smart/scenes/app/remove"
    }

    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }
}
