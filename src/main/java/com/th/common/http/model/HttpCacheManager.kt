/*
 * Keeps cached response text in a private SharedPreferences file, one string per key. Callers
 * derive the key with generateCacheKey, then save or read through the single lazily built
 * instance.
 */
package com.th.common.http.model

import android.content.Context
import android.content.SharedPreferences
import com.hjq.http.request.HttpRequest
import com.th.common.CaiApplication
import com.th.common.utils.BlueConnectionUtil
import kotlin.LazyThreadSafetyMode

/**
 *  接口缓存管理器
 */
class HttpCacheManager private constructor() {

    private val sharedPreferences: SharedPreferences = CaiApplication.getInstance()
        .getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * 生成缓存的唯一标识，按照个人业务需求进行调整
     */
    fun generateCacheKey(httpRequest: HttpRequest<*>): String {
        // Paths containing "user/" are scoped to the current user's device group: group 7 with
        // "user/info" gives "7_user/info"; with no user the bare path is used.
        return if (httpRequest.requestApi.api.contains("user/")) {
            val user = BlueConnectionUtil.getInstance().user
            if (user != null) {
                user.deviceGroupId.toString() + "_" + httpRequest.requestApi.api
            } else {
                httpRequest.requestApi.api
            }
        } else {
            httpRequest.requestApi.api
        }
    }

    fun putString(cacheKey: String, cacheValue: String): Boolean {
        val edit = sharedPreferences.edit()
        edit.putString(cacheKey, cacheValue)
        // commit writes synchronously and reports success.
        return edit.commit()
    }

    fun getString(cacheKey: String): String {
        // A missing key yields an empty string.
        return sharedPreferences.getString(cacheKey, "") ?: ""
    }

    companion object {

        val instance: HttpCacheManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HttpCacheManager()
        }

        const val SP_FILE_NAME = "httpCache"
    }

}
