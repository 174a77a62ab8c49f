/*
 * Picks scenes out of the list the server returns and turns a scene's stored body into devices,
 * timed action groups or display text. The morning and night scenes are type 0 with a fixed
 * default name, and every type 1 scene goes into the other list. Devices are resolved by cloud
 * name through DBManager, and stored command strings are parsed with
 * ActionConvert.command2DeviceActionBean.
 */
package com.th.automatic.utils

import android.text.TextUtils
import com.th.automatic.beans.ActionTimes
import com.th.automatic.beans.AutomaticDataBean
import com.th.automatic.beans.OneKeyExecutionBean
import com.th.common.bean.BlueEqui
import com.th.common.ext.toTime
import com.th.common.storage.DBManager
import com.th.common.utils.TimeUtil

object AutomaticConvert {

    /**
     * 获取早晨自动化
     */
    fun getMorningBean(list: List<AutomaticDataBean>?): AutomaticDataBean? {
        // A null or empty list, or one with no type 0 scene named exactly GOOD_MORNING, gives
        // null; otherwise the first match is returned.
        if (list == null || list.isEmpty()) {
            return null
        }
        for (item in list) {
            if (TextUtils.equals(item.smartScenesName, AutomaticConstants.GOOD_MORNING)
                && item.smartScenesType == 0
            ) {
                return item
            }
        }
        return null
    }

    /**
     * 获取晚上自动化
     */
    fun getNightBean(list: List<AutomaticDataBean>?): AutomaticDataBean? {
        // Follows the same rule as getMorningBean, with GOOD_NIGHT as the name.
        if (list == null || list.isEmpty()) {
            return null
        }
        for (item in list) {
            if (TextUtils.equals(item.smartScenesName, AutomaticConstants.GOOD_NIGHT)
                && item.smartScenesType == 0
            ) {
                return item
            }
        }
        return null
    }




    /**
     * 获取其他自动化bean
     */
    fun getAutomaticOtherList(list: List<AutomaticDataBean>?): MutableList<AutomaticDataBean> {
        // Keeps the type 1 scenes in their original order; a null list gives an empty mutable
        // list.
        val tempList = mutableListOf<AutomaticDataBean>()
        list?.let {
            for (item in it) {
                if (item.smartScenesType == 1) {
                    tempList.add(item)
                }
            }
        }
        return tempList
    }


    /**
     * 自动化Body 转换 设备列表
     */
    fun automatic2DeviceList(body: AutomaticDataBean.SmartScenesBody?): MutableList<BlueEqui> {
        // Devices not found in DBManager by cloud name are skipped, so the result can be shorter
        // than body.devices. A null body or a null device list gives an empty list.
        val devices = mutableListOf<BlueEqui>()
        if (body != null) {
            val devices1 = body.devices
            if (devices1 != null) {
                for (deviceAction in devices1) {
                    val tempDevice =
                        DBManager.get().queryDeviceByCloudName(deviceAction.deviceName)
                    if (tempDevice != null) {
                        devices.add(tempDevice)
                    }
                }
            }
        }
        return devices
    }


    /**
     * 自动化Body 转换 ActionTimes列表
     */
    fun automatic2ActionTimes(scenes: List<AutomaticDataBean.SmartScenesBody>?): List<ActionTimes> {
        // Builds one ActionTimes for each body, holding its time and the parsed actions of each
        // device. A device not found by cloud name is dropped, and a body is left out entirely if
        // none of its devices remain or its time is empty.
        val actionTimes = mutableListOf<ActionTimes>()
        scenes?.let {
            for (body in it) {
                val action = ActionTimes()
                action.time = body.time
                action.executionBeans = mutableListOf()
                val devices = body.devices
                for (deviceAction in devices) {
                    val oneKeyExecutionBean = OneKeyExecutionBean()
                    oneKeyExecutionBean.blueEqui =
                        DBManager.get().queryDeviceByCloudName(deviceAction.deviceName)
                    oneKeyExecutionBean.localId = deviceAction.localId
                    val actions: String = deviceAction.actions
                    // Removes the square brackets before splitting, so "[a,b]" becomes "a" and
                    // "b"; any spaces after the commas are kept.
                    val actions1 = actions.replace("[", "").replace("]", "").split(",")
                    oneKeyExecutionBean.deviceActionBean =
                        ActionConvert.command2DeviceActionBean(actions1)
                    if (oneKeyExecutionBean.blueEqui != null) {
                        action.executionBeans.add(oneKeyExecutionBean)
                    }
                }
                if (!action.executionBeans.isNullOrEmpty() && action.time.isNotEmpty()) {
                    actionTimes.add(action)
                }
            }
        }
        return actionTimes
    }


    /**
     * 自动化时间点转换成字符串
     */
    fun automaticTimePoints2Text(
        is24TimeFormat: Boolean,
        AM_PM: Array<String>,
        item: AutomaticDataBean
    ): String {
        // Each body's time holds the hour at index 0 and the minute at index 1. Slots are joined
        // by a single space, with none after the last.
        val stringBuffer = StringBuffer()
        for (index in item.smartScenesBody.indices) {
            val hour = item.smartScenesBody[index].time[0]
            val min = item.smartScenesBody[index].time[1]
            // The index returned here selects the AM/PM label and, when it is 0, is passed as true
            // to the 12-hour conversion.
            val isAm: Int = TimeUtil.hour2FormatIndex(hour, is24TimeFormat)
            var showHour = hour
            showHour = if (is24TimeFormat) {
                hour
            } else {
                TimeUtil.time1224Change(true, showHour, isAm == 0)
            }
            stringBuffer.append(showHour.toTime())
            stringBuffer.append(":")
            stringBuffer.append(min.toTime())
            if (!is24TimeFormat) {
                stringBuffer.append(AM_PM[isAm])
            }
            if (index < item.smartScenesBody.size - 1) {
                stringBuffer.append(" ")

            }
        }
        return stringBuffer.toString()
    }
}
