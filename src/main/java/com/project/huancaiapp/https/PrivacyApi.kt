/*
 * Describes the request that fetches the privacy-policy and user-agreement addresses, sent with a
 * form-encoded body.
 */
package com.project.huancaiapp.https

import com.google.gson.annotations.SerializedName
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class PrivacyApi : IRequestApi, IRequestType {

    override fun getApi(): String = "model/multi/app/getUrlLanguage"

    override fun getBodyType(): BodyType? = BodyType.FORM

    /**
     * Gson fills these fields from the matching keys; SetAgreementUtils also parses the bundled
     * privacy.json into this same type as its offline fallback.
     */
    data class PrivacyBean(
        //隐私政策地址
        @SerializedName("privacyPolicy")
        val privacyPolicy: String,
        //用户协议地址
        @SerializedName("userAgreement")
        val userAgreement: String,
        //语言
        @SerializedName("language")
        val language: String
    )
}
