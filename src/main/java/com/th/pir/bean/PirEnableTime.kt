/*
 * Holds the start and end hour and minute of an enable window.
 */
package com.th.pir.bean

data class PirEnableTime(
    var enableStartHour: Int = 0,
    var enableStartMinute:Int = 0,
    var enableEndHour: Int = 0,
    var enableEndMinute:Int = 0
)
