/*
 * Holds a user's profile for Gson, each property bound to the JSON key of the same name; icon,
 * phone and WiFi fields may be null.
 */
package com.th.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Only userGroup and userPwd have defaults, so Kotlin callers must pass the other six.
 */
data class UserInfo(
    @SerializedName("userGroup")
    var userGroup: Long = 0,

    @SerializedName("userIcon")
    var userIcon: String?,

    @SerializedName("userMailbox")
    var userMailbox: String,

    @SerializedName("userName")
    var userName: String,

    @SerializedName("userPwd")
    var userPwd: Int = 0,

    @SerializedName("userTel")
    var userTel: String?,

    @SerializedName("userWiFiName")
    var userWiFiName: String?,

    @SerializedName("userWiFiPwd")
    var userWiFiPwd: String?
)
