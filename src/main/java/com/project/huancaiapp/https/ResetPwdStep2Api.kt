/*
 * Describes the second password-reset step: the emailPassword endpoint, with its body sent as
 * JSON.
 */
package com.project.huancaiapp.https

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class ResetPwdStep2Api : IRequestApi, IRequestType {
    override fun getApi(): String = "user/app/emailPassword"

    override fun getBodyType(): BodyType? = BodyType.JSON
}
