/*
 * Declares the endpoint path for the enable request on the automation list, and sends its body as
 * JSON.
 */
package com.th.automatic.request.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class EnableAutomaticApi: IRequestApi, IRequestType {

    override fun getApi(): String {
        return "smart/scenes/app/list/enable"
    }
    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }
}
