/*
 * Gson-mapped pair of third-party binding statuses, each read from its same-named JSON key as a
 * Double.
 */
package com.th.common.bean

import com.google.gson.annotations.SerializedName

data class ThirdPartyBindStateBean(
    @SerializedName("alexaBingStatus")
    var alexaBingStatus: Double,

    @SerializedName("googleBingStatus")
    var googleBingStatus: Double
)
