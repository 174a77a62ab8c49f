/*
 * Builds default smart-scene records, turns repeat-day lists into localized text, and sends the
 * scene list, detail, create, update, delete and enable requests through EasyHttp. All text comes
 * from string resources of the application returned by CaiApplication.getInstance(). Every request
 * posts a JSON body tied to the caller's LifecycleOwner and reports to a SimpleCallback. A reply
 * with code 1 goes to onSuccess, any other reply goes to onFailed as a ResultException, and
 * transport errors go to onFailed unchanged.
 */
package com.th.automatic.request

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.OnHttpListener
import com.th.automatic.R
import com.th.automatic.beans.AutomaticDataBean
import com.th.automatic.beans.AutomaticPageBean
import com.th.automatic.request.api.AutomaticListApi
import com.th.automatic.request.api.CreateAutomaticApi
import com.th.automatic.request.api.DeleteAutomaticApi
import com.th.automatic.request.api.EnableAutomaticApi
import com.th.automatic.request.api.FindAutomaticByIDApi
import com.th.automatic.request.api.UpdateAutomaticApi
import com.th.common.CaiApplication
import com.th.common.http.exception.ResultException
import com.th.common.http.model.HttpData
import com.th.common.request.SimpleCallback

/**
 * 闹钟或提醒 请求
 */
class AutomaticRequest private constructor() {

    companion object {

        /**
         * Created on first access under a lock, so concurrent first callers share one object; the
         * private constructor leaves this as the only way to obtain one.
         */
        val instance: AutomaticRequest by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AutomaticRequest()
        }
    }


    /**
     * 默认的早安 & 晚安模型
     */
    fun getDefaultDayNight(isMorning: Boolean) : AutomaticDataBean {
        // The result is a fresh, disabled record with type 0 and id -1L, and it repeats on days 1
        // to 7.
        return AutomaticDataBean().apply {
            smartScenesName = if (isMorning) "Good Morning" else "Good Night"
            smartScenesEnable = 0
            smartScenesType = 0
            smartScenesId = -1L
            // Seven entries make getServerRepeatText show the "everyday" text, since that method
            // checks only the size.
            smartScenesDay = listOf(1,2,3,4,5,6,7)
            smartScenesBody = arrayOf(
                AutomaticDataBean.SmartScenesBody().apply {
                    // The time is stored as [hour, minute], so morning gives 8:00 and night gives
                    // 22:00.
                    time = listOf(
                        if (isMorning) 8 else 22,
                        0)
                    // There is exactly one body entry, and it starts with no devices.
                    devices = ArrayList()
                }
            ).asList()
        }
    }

    /**
     * 那天需要重复
     */
    fun getServerRepeatText(day: List<Int>) : String {
        val context = CaiApplication.getInstance()
        var str = ""
        val size = day.size
        // Any seven-element list counts as every day, whatever its values are, so [1,1,1,1,1,1,1]
        // also shows "everyday".
        if (size == 7) {
            str = context.getString(R.string.everyday)
        } else if (day.isEmpty() || (day.size == 1 && day[0] == 0)) {
            // 列表为空，或列表内只有 0 时表示不重复
            str = context.getString(R.string.no_repeat)
        } else {
            // Days are rendered in list order, not sorted, and separated by "/". For example,
            // [1,3,5] gives Monday/Wednesday/Friday and [5,1] gives Friday/Monday.
            for (i in 0 until size) {
                if (day[i] == 2) {
                    str += context.getString(R.string.tuesday)
                } else if (day[i] == 3) {
                    str += context.getString(R.string.wednesday)
                } else if (day[i] == 4) {
                    str += context.getString(R.string.thursday)
                } else if (day[i] == 5) {
                    str += context.getString(R.string.friday)
                } else if (day[i] == 6) {
                    str += context.getString(R.string.saturday)
                } else if (day[i] == 7) {
                    str += context.getString(R.string.sunday)
                } else {
                    // 1 lands here, but so does any value outside 2 to 7 that reaches this loop,
                    // such as 8, or 0 when other days are present.
                    str += context.getString(R.string.monday)
                }
                // The separator is skipped only after the last element, which avoids a trailing
                // "/".
                if (i != size - 1) {
                    str += "/"
                }
            }
        }
        return str
    }

    /**
     * 显示重复时间
     */
    fun getSelectRepeatText(day: ArrayList<Int?>) : String {
        val context = CaiApplication.getInstance()
        var everyDay = true
        var str = ""

        // The list is read by position: index 0 is Monday through index 6 is Sunday. It must hold
        // at least seven entries, or indexing throws IndexOutOfBoundsException.
        for (i in 0..6) {
            // A day counts as selected unless its entry is exactly 0, so a null entry is treated
            // as selected.
            if (day[i] == null || day[i] != 0) {
                // The "/" is added before each day after the first one.
                if (str.isNotEmpty()) {
                    str += "/"
                }
                if (i == 1) {
                    str += context.getString(R.string.tuesday)
                } else if (i == 2) {
                    str += context.getString(R.string.wednesday)
                } else if (i == 3) {
                    str += context.getString(R.string.thursday)
                } else if (i == 4) {
                    str += context.getString(R.string.friday)
                } else if (i == 5) {
                    str += context.getString(R.string.saturday)
                } else if (i == 6) {
                    str += context.getString(R.string.sunday)
                } else {
                    str += context.getString(R.string.monday)
                }
            } else {
                // A single unselected day is enough to drop the "everyday" text.
                everyDay = false
            }
        }

        // If all seven days are selected, the joined names are replaced by "everyday". For
        // example, [1,0,1,0,0,0,0] gives Monday/Wednesday, and all zeros give the "no repeat"
        // text.
        if (everyDay) {
            str = context.getString(R.string.everyday)
        } else if (str.isEmpty()) {
            str = context.getString(R.string.no_repeat)
        }

        return str
    }

    /**
     * 获取设备闹钟列表
     */
    fun getAutomaticList(lifecycleOwner: LifecycleOwner, page: Int,  httpListener: SimpleCallback<AutomaticPageBean>) {
        // The page size is fixed at 20 and the page number is passed through unchanged.
        // LinkedHashMap keeps the keys in insertion order in the JSON body.
        val body = LinkedHashMap<String, Any>().apply {
            this["limit"] = 20
            this["page"] = page
        }
        EasyHttp.post(lifecycleOwner)
            .api(AutomaticListApi())
            .body(JsonBody(body))
            .request(object : OnHttpListener<HttpData<AutomaticPageBean>> {
                override fun onSucceed(result: HttpData<AutomaticPageBean>?) {
                    // Here a null data payload still goes to onSuccess, unlike getAutomaticByID.
                    if (result != null && result.code == 1) {
                        httpListener.onSuccess(result.data)
                    } else {
                        // When result is null, the exception carries a null message and a null
                        // HttpData.
                        httpListener.onFailed(ResultException(result?.message, result))
                    }
                }

                override fun onFail(e: Exception?) {
                    // Network or parsing failures from EasyHttp are forwarded without wrapping.
                    httpListener.onFailed(e)
                }

            })
    }

    /**
     * 根据ID获取闹钟详细信息
     */
    fun getAutomaticByID(lifecycleOwner: LifecycleOwner, id: Long,  httpListener: SimpleCallback<AutomaticDataBean>) {
        // The body holds only the scene id, which is the same shape deleteAutomatic sends.
        val body = LinkedHashMap<String, Any>().apply {
            this["smartScenesId"] = id
        }
        EasyHttp.post(lifecycleOwner)
            .api(FindAutomaticByIDApi())
            .body(JsonBody(body))
            .request(object : OnHttpListener<HttpData<AutomaticDataBean>> {
                override fun onSucceed(result: HttpData<AutomaticDataBean>?) {
                    // A missing data payload is treated as a failure, so onSuccess always receives
                    // a non-null record.
                    if (result != null && result.code == 1 && result.data != null) {
                        httpListener.onSuccess(result.data)
                    } else {
                        httpListener.onFailed(ResultException(result?.message, result))
                    }
                }

                override fun onFail(e: Exception?) {
                    httpListener.onFailed(e)
                }

            })
    }

    /**
     * 创建一个闹钟或者提醒
     */
    fun createAutomatic(lifecycleOwner: LifecycleOwner,  params: String, httpListener: SimpleCallback<Any>) {
        // params must already be a serialized JSON string; it is sent as the body unchanged.
        EasyHttp.post(lifecycleOwner)
            .api(CreateAutomaticApi())
            .body(JsonBody(params))
            .request(object : OnHttpListener<HttpData<Any>> {
                override fun onSucceed(result: HttpData<Any>?) {
                    if (result != null && result.code == 1) {
                        // Whatever data the server returns is passed on untyped as Any.
                        httpListener.onSuccess(result.data)
                    } else {
                        httpListener.onFailed(ResultException(result?.message, result))
                    }
                }

                override fun onFail(e: Exception?) {
                    httpListener.onFailed(e)
                }
            })
    }

    /**
     * 修改一个闹钟或者提醒
     */
    fun updateAutomatic(lifecycleOwner: LifecycleOwner,  params: String, httpListener: SimpleCallback<Any>) {
        // This is built like createAutomatic, with a caller-serialized JSON string, but it targets
        // UpdateAutomaticApi.
        EasyHttp.post(lifecycleOwner)
            .api(UpdateAutomaticApi())
            .body(JsonBody(params))
            .request(object : OnHttpListener<HttpData<Any>> {
                override fun onSucceed(result: HttpData<Any>?) {
                    if (result != null && result.code == 1) {
                        httpListener.onSuccess(result.data)
                    } else {
                        httpListener.onFailed(ResultException(result?.message, result))
                    }
                }

                override fun onFail(e: Exception?) {
                    httpListener.onFailed(e)
                }
            })
    }

    /**
     * 删除一个闹钟或者提醒
     */
    fun deleteAutomatic(lifecycleOwner: LifecycleOwner, id: Long, httpListener: SimpleCallback<Any>) {
        // Only the id is sent, so the server identifies the scene from it alone.
        val body = LinkedHashMap<String, Any>().apply {
            this["smartScenesId"] = id
        }
        EasyHttp.post(lifecycleOwner)
            .api(DeleteAutomaticApi())
            .body(JsonBody(body))
            .request(object : OnHttpListener<HttpData<Any>> {
                override fun onSucceed(result: HttpData<Any>?) {
                    if (result != null && result.code == 1) {
                        httpListener.onSuccess(result.data)
                    } else {
                        httpListener.onFailed(ResultException(result?.message, result))
                    }
                }

                override fun onFail(e: Exception?) {
                    httpListener.onFailed(e)
                }
            })
    }

    /**
     * 启动/关闭 闹钟场景模式
     */
    fun enableAutomatic(lifecycleOwner: LifecycleOwner, enable: Int, id: Long, type: Int,  httpListener: SimpleCallback<Any>) {
        // The enable flag, id and type are sent together, the same fields that getDefaultDayNight
        // sets.
        val body = LinkedHashMap<String, Any>().apply {
            this["smartScenesEnable"] = enable
            this["smartScenesId"] = id
            this["smartScenesType"] = type
        }
        // Logs the serialized request body at error level under the tag "TAG" before the request
        // is sent.
        Log.e("TAG", "enableAutomatic: ${Gson().toJson(body)}", )
        EasyHttp.post(lifecycleOwner)
            .api(EnableAutomaticApi())
            .body(JsonBody(body))
            .request(object : OnHttpListener<HttpData<Any>> {
                override fun onSucceed(result: HttpData<Any>?) {
                    // Success, like every other request here, depends only on code 1 and not on
                    // the presence of data.
                    if (result != null && result.code == 1) {
                        httpListener.onSuccess(result.data)
                    } else {
                        httpListener.onFailed(ResultException(result?.message, result))
                    }
                }

                override fun onFail(e: Exception?) {
                    httpListener.onFailed(e)
                }
            })
    }

}
