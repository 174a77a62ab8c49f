/*
 * Describes the Alexa voice binding-status request: its endpoint path and a JSON body type.
 */
package com.project.huancaiapp.https.alexa

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

//第三方平台绑定状态(alexa)
class ThirdPartyBindStateApi : IRequestApi, IRequestType {

    override fun getApi(): String = "alexa/app/voiceBingStatus"

    override fun getBodyType(): BodyType? = BodyType.JSON

}
