/*
 * Holds the shared keys and values for the automation screens: type codes, a broadcast action,
 * event names, intent extra keys and default scene names.
 */
package com.th.automatic.utils

object AutomaticConstants {
    /**
     * These are the type codes compared against smartScenesType; AutomaticConvert uses the
     * literals 0 and 1 for the same values.
     */
    const val AUTOMATIC_TYPE_DAY_NIGHT = 0
    const val AUTOMATIC_TYPE_OTHER = 1

    const val ACTION_CONFIRM_DEVICE_ACTION = "ACTION_CONFIRM_DEVICE_ACTION"

    const val EVENT_SELECT_REPEAT = "selectRepeat"
    const val EVENT_AUTOMATIC_ADD = "EVENT_AUTOMATIC_ADD"
    const val EVENT_AUTOMATIC_UPDATE = "EVENT_AUTOMATIC_UPDATE"
    const val EVENT_AUTOMATIC_DELETE = "EVENT_AUTOMATIC_DELETE"
    const val EVENT_MULTI_SELECT_DEVICE = "EVENT_MULTI_SELECT_DEVICE"
    const val EVENT_EDIT_AUTOMATIC_SCENE = "EVENT_EDIT_AUTOMATIC_SCENE"
    const val EVENT_ADD_AUTOMATIC_SCENE = "EVENT_ADD_AUTOMATIC_SCENE"



    /**
     * These keys name the extras passed between the automation screens.
     */
    const val EXTRA_REPEAT_LIST = "repeatList"
    const val EXTRA_MORNING_NIGHT = "editMorningNight"
    const val EXTRA_AUTOMATIC_ADD_SCENE = "automaticAddScene"
    const val EXTRA_IS_MORNING = "isMorning"
    const val EXTRA_IS_EDIT_AUTOMATIC = "isEditAutomatic"
    const val EXTRA_FILTER_CLOUD_NAME_LIST = "filter_cloud_name_list"
    const val EXTRA_MAC_LIST = "macList"

    //自动化默认名称
    const val GOOD_MORNING = "Good Morning"
    /**
     * getMorningBean and getNightBean match both default names exactly, together with type 0.
     */
    const val GOOD_NIGHT = "Good Night"







}
