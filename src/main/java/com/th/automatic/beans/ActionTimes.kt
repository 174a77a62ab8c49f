/*
 * One time point of an automation: time is [hour, minute], executionBeans the device actions run at
 * it. Serializable, as it travels in intent extras and BlueMessage events between the edit screens.
 */
package com.th.automatic.beans

import java.io.Serializable

data class ActionTimes(
    var time: List<Int> = listOf(),
    var executionBeans: MutableList<OneKeyExecutionBean> = mutableListOf()
) : Serializable
