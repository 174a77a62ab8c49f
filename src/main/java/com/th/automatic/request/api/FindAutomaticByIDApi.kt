/*
 * Declares the endpoint path that fetches the info of one automation scene; the body is sent as
 * JSON.
 */
package com.th.automatic.request.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class FindAutomaticByIDApi: IRequestApi, IRequestType {

    override fun getApi(): String {
        return "smart/scenes/app/info"
    }
    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }
}
