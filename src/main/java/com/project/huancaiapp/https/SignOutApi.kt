/*
 * Describes the sign-out request: its endpoint path and a JSON body type.
 */
package com.project.huancaiapp.https

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

//退出登录
class SignOutApi : IRequestApi, IRequestType {
    override fun getApi(): String = "user/app/out"

    override fun getBodyType(): BodyType? = BodyType.JSON
}
