/*
 * Gson reads the JSON keys deviceCertUrl and deviceCertMd5 into the certificate URL and MD5
 * fields.
 */
package com.th.common.bean

import com.google.gson.annotations.SerializedName

data class CertBean(
    @SerializedName(value = "deviceCertUrl")
    var certUrl: String,
    @SerializedName(value = "deviceCertMd5")
    var certMd5: String
)
