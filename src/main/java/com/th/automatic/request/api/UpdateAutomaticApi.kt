/*
 * Declares the endpoint path for updating an existing automation scene, with the request body sent
 * as JSON.
 */
package com.th.automatic.request.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class UpdateAutomaticApi: IRequestApi, IRequestType {

    override fun getApi(): String {
        return "smart/scenes/app/update"
    }
    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }
}
