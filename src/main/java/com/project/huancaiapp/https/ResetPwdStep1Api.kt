/*
 * Describes the first password-reset step, a JSON request to the endpoint that checks the email
 * address.
 */
package com.project.huancaiapp.https

import com.google.gson.annotations.SerializedName
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class ResetPwdStep1Api : IRequestApi, IRequestType {

    override fun getApi(): String = "user/app/isEmailPassword"

    override fun getBodyType(): BodyType? = BodyType.JSON

    /**
     * Gson maps these mutable properties to the JSON keys email and uuid.
     */
    data class CheckEmail(

        //邮箱
        @SerializedName("email")
        var email: String,

        @SerializedName("uuid")
        var uuid: String,
    )

}
