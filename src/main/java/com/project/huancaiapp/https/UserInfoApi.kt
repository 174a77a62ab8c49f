/*
 * Gives the user-info endpoint path and leaves the body type to the framework default.
 */
package com.project.huancaiapp.https

import com.hjq.http.config.IRequestApi

class UserInfoApi: IRequestApi {
    override fun getApi(): String = "user/app/getAppUser"
}
