/*
 * Describes the account-deletion request: the endpoint path it targets and that its body is sent
 * as JSON.
 */
package com.project.huancaiapp.https

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class DeleteAccountApi : IRequestApi, IRequestType {
    override fun getApi(): String = "user/app/outUser"

    override fun getBodyType(): BodyType? = BodyType.JSON
}
