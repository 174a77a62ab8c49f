/*
 * Builds and shows three full-width, centred PIR settings dialogs: a sensitivity picker with
 * preset levels and a custom slider, a delay-close time picker in minutes and seconds kept within
 * 5..3600 seconds, and a picker for an enable period's start and end times in 24-hour or 12-hour
 * form. Each method inflates its own layout, loads the saved value into the widgets and wires the
 * listeners. On confirm it reports the result through the given callback and then dismisses;
 * cancel only dismisses. Each method returns the dialog already shown. The two private helpers
 * turn a stored 0..23 hour into an AM/PM index and a 12-hour label for the enable dialog.
 */
package com.th.pir.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Point
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup
import android.widget.TextView
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.th.common.utils.SharedPreferencesUtility
import com.th.common.utils.StringUtils
import com.th.common.widget.RangeSeekBar
import com.th.pir.R
import com.th.pir.bean.PirEnableTime
import com.th.pir.widget.PirRadioGroup
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Description：修改PIR相关属性对话框
 */
object PIRDialogUtils {

    /**
     * 修改灵敏度dialog
     */
    fun modifyPIRSensitivity(
        context: Context?, sensitivity: Int,
        callback: (sensitivity: Int, level: Int) -> Unit
    ): AlertDialog {
        //构造一个dialog builder
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                context, R.style.MyDialog
            )
        )
        // The dialog is created before the layout is attached; the layout becomes its content only
        // after show, further down.
        val dialog = builder.create()
        // Inflated with no parent, so the size of the content comes from the window attributes set
        // at the end.
        val layout = LayoutInflater.from(context).inflate(R.layout.dialog_pir_sensitivity, null)
        //低，中，高灵敏度对应的值
        val low = 20
        // The preset levels set the slider position and pair with the codes 101..103 when loading
        // and submitting.
        val middle = 50
        val high = 80
        val tvSeekProgress = layout.findViewById<TextView>(R.id.tv_seek_progress)
        val tvTips = layout.findViewById<TextView>(R.id.tips)
        val seek = layout.findViewById<RangeSeekBar>(R.id.seek_sensitivity)
        // Updates the percentage label on every range change. The tip shows only while progress is
        // above the high preset: 81 shows it, 80 hides it.
        seek.setRangeCallback { _, _, _ ->
            tvSeekProgress.text = String.format("%s%%", seek.rangeProgress)
            if (seek.progress <= high) {
                tvTips.visibility = View.GONE
            } else {
                tvTips.visibility = View.VISIBLE
            }
        }
        // This listener is registered before the initial check below, so loading a preset already
        // locks the slider.
        val group = layout.findViewById<RadioGroup>(R.id.mode_group)
        //灵敏度模式监听
        group.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // A preset moves the slider to its fixed value and locks both the slider and its
                // label.
                R.id.sensitivity_high -> {
                    seek.progress = high
                    seek.isEnabled = false
                    tvSeekProgress.isEnabled = false
                }
                R.id.sensitivity_middle -> {
                    seek.progress = middle
                    seek.isEnabled = false
                    tvSeekProgress.isEnabled = false
                }
                R.id.sensitivity_low -> {
                    seek.progress = low
                    seek.isEnabled = false
                    tvSeekProgress.isEnabled = false
                }
                // Custom unlocks the slider and keeps its current progress as the starting point.
                R.id.sensitivity_custom -> {
                    seek.isEnabled = true
                    tvSeekProgress.isEnabled = true
                }
            }
        }
        //初始化上次保存的设置
        when (sensitivity) {
            // Saved codes 101, 102 and 103 mean high, middle and low. Any other value counts as a
            // custom percentage: 65 checks custom and puts the slider at 65.
            101 -> {
                group.check(R.id.sensitivity_high)
                seek.progress = high
            }
            102 -> {
                group.check(R.id.sensitivity_middle)
                seek.progress = middle
            }
            103 -> {
                group.check(R.id.sensitivity_low)
                seek.progress = low
            }
            else -> {
                group.check(R.id.sensitivity_custom)
                // The raw saved value becomes the progress. The listener fired by the check above
                // has already enabled the slider.
                seek.progress = sensitivity
            }
        }
        // Sets the label once from the loaded progress, so it is right before the user touches the
        // slider.
        tvSeekProgress.text = String.format("%s%%", seek.progress)
        //设置取消按钮点击事件
        val btnCancel = layout.findViewById<View>(R.id.tvCancel)
        btnCancel.setOnClickListener{
            //点击按钮取消
            dialog.dismiss()
        }
        //设置提交按钮点击事件
        val btnSubmit = layout.findViewById<View>(R.id.tvSure)
        // A preset is reported as its code with level 0, custom as code 104 with the slider
        // progress, such as (104, 65). With no button checked nothing is reported, but the dialog
        // still closes.
        btnSubmit.setOnClickListener{
            when (group.checkedRadioButtonId) {
                R.id.sensitivity_high ->
                    callback.invoke(101, 0)
                R.id.sensitivity_middle ->
                    callback.invoke(102, 0)
                R.id.sensitivity_low ->
                    callback.invoke(103, 0)
                R.id.sensitivity_custom ->
                    callback.invoke(104, seek.progress)
            }
            dialog.dismiss()
        }
        // AlertDialog builds its own content when first shown, so setContentView must follow show
        // for the custom layout to replace it. The window changes below also act on the shown
        // window.
        dialog.show()
        //设置点击外部不能关闭dialongue
        dialog.setCanceledOnTouchOutside(false)
        //设置可以取消弹窗
        dialog.setCancelable(true)
        //设置布局
        dialog.setContentView(layout)
        //设置弹窗大小
        dialog.window!!.setGravity(Gravity.CENTER)
        // Clearing this flag lets the window take input-method focus, and the soft input mode asks
        // for the keyboard to be visible.
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // Measures the default display so the dialog spans its full width. A 1080-pixel-wide
        // screen gives lp.width 1080, with the height wrapped to content.
        val display = dialog.window!!.windowManager.defaultDisplay
        val lp = dialog.window!!.attributes
        lp.gravity = Gravity.CENTER
        val size = Point()
        display.getSize(size)
        val width = size.x
        lp.width = (width * 1.0f).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Assigning the attributes back is what applies the gravity, width and height to the
        // window.
        dialog.window!!.attributes = lp
        // Returned already showing, so the caller can keep it and dismiss it later.
        return dialog
    }

    /**
     * 修改延迟关闭时间dialog
     */
    fun modifyPIRDelayClose(
        context: Context?, delayTime: Int,
        callback: (delayTime: Int) -> Unit
    ): AlertDialog {
        //构造一个dialog builder
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                context, R.style.MyDialog
            )
        )
        val dialog = builder.create()
        val layout = LayoutInflater.from(context).inflate(R.layout.dialog_pir_delay, null)
        //设置上次保存的延迟时间
        val time = max(delayTime, 5)
        // Saved times below 5 seconds are raised to 5 before the split. 3 becomes 0 min 5 s and
        // 125 becomes 2 min 5 s.
        val tempMinute = time / 60
        val tempSecond = time % 60
        //初始化上次保存的设置
        val minuteView = layout.findViewById<NumberPickerView>(R.id.picker_delay_minute)
        val secondView = layout.findViewById<NumberPickerView>(R.id.picker_delay_second)
        // The minute list starts at 0, so the picker index equals the minute.
        minuteView.refreshByNewDisplayedValues(StringUtils.getRangeNumber(0, 60))
        minuteView.value = tempMinute
        // The seconds list depends on the minute. At minute 0 it starts from 5, so the total can't
        // fall below 5 s. At minute 60 only 0 is offered, so the total can't pass 3600 s. Other
        // minutes get 0..59.
        when (tempMinute) {
            0 -> {
                secondView.refreshByNewDisplayedValues(StringUtils.getRangeNumber(5, 60))
            }
            60 -> {
                secondView.refreshByNewDisplayedValues(StringUtils.getRangeNumber(0, 0))
            }
            else -> {
                secondView.refreshByNewDisplayedValues(StringUtils.getRangeNumber(0, 59))
            }
        }
        // Picker values are indices into the displayed list. With the list starting at 5, the
        // second is shifted down: 5 s becomes index 0.
        if (tempMinute == 0) {
            secondView.value = tempSecond - 5
        } else {
            secondView.value = tempSecond
        }
        // Rebuilds the seconds list as the minute changes, using the same three cases as the first
        // setup.
        minuteView.setOnValueChangedListener { _, _, newVal ->
            when {
                newVal == 0 -> {
                    secondView.refreshByNewDisplayedValues(StringUtils.getRangeNumber(5, 60))
                }
                newVal == 60 -> {
                    secondView.refreshByNewDisplayedValues(StringUtils.getRangeNumber(0, 0))
                }
                else -> {
                    // Skips the rebuild when the list already has 60 entries, so moving between
                    // ordinary minutes keeps the chosen second.
                    if (secondView.displayedValues.size != 60) {
                        secondView.refreshByNewDisplayedValues(StringUtils.getRangeNumber(0, 59))
                    }
                }
            }
        }
        val btnCancel = layout.findViewById<View>(R.id.tvCancel)
        btnCancel.setOnClickListener{
            //点击按钮取消
            dialog.dismiss()
        }
        val btnSubmit = layout.findViewById<View>(R.id.tvSure)
        btnSubmit.setOnClickListener{
            // Reads the displayed text rather than the index, so the shifted list at minute 0
            // needs no correction here.
            val minute = minuteView.contentByCurrValue.toInt()
            val second = secondView.contentByCurrValue.toInt()
            var finalTime = minute * 60 + second
            // Keeps the total within 5..3600. 60 min 0 s gives 3600, and 0 min 5 s gives 5.
            finalTime = if (finalTime >= 5) {
                min(finalTime, 3600)
            } else {
                5
            }
            callback.invoke(finalTime)
            dialog.dismiss()
        }
        dialog.show()
        //设置点击外部不能关闭dialongue
        dialog.setCanceledOnTouchOutside(false)
        //设置可以取消弹窗
        dialog.setCancelable(true)
        //设置布局
        dialog.setContentView(layout)
        //设置弹窗大小
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val display = dialog.window!!.windowManager.defaultDisplay
        val lp = dialog.window!!.attributes
        lp.gravity = Gravity.CENTER
        val size = Point()
        display.getSize(size)
        val width = size.x
        lp.width = (width * 1.0f).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = lp
        return dialog
    }

    /**
     * 修改PIR使能时间dialog
     */
    fun modifyPIREnable(
        context: Context, mode: PirEnableTime,
        callback: (mode: PirEnableTime) -> Unit
    ): AlertDialog {
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                context, R.style.MyDialog
            )
        )
        //是否为24小时格式
        val is24TimeFormat: Boolean = SharedPreferencesUtility.getShareTimeFormat()
        // The time format setting is read once per dialog, and both loading and submitting use
        // this value.
        val dialog = builder.create()
        val layout = LayoutInflater.from(context).inflate(R.layout.dialog_pir_enable, null)
        val rgTab = layout.findViewById<PirRadioGroup>(R.id.ll_mode_tab)
        //时
        val hourData = if (is24TimeFormat) context.resources.getStringArray(R.array.time_list_hour) else context.resources.getStringArray(
            R.array.time_list_hour_12
        )
        // In 12-hour form the hour list comes from the 12-hour array. On submit, index i is taken
        // as hour i + 1.
        val startHourView = layout.findViewById<NumberPickerView>(R.id.picker_start_hour)
        startHourView.displayedValues = hourData
        startHourView.setMaxValue(hourData.size - 1)
        //分
        val startMinuteView = layout.findViewById<NumberPickerView>(R.id.picker_start_minute)
        startMinuteView.refreshByNewDisplayedValues(StringUtils.getRangeNumber(0, 59))
        startMinuteView.maxValue = startMinuteView.rawContentSize - 1
        //am/pm
        val startAMPMView = layout.findViewById<NumberPickerView>(R.id.picker_start_am_pm)
        // The AM/PM picker has two positions: 0 is AM and 1 is PM, as hour2FormatIndex and the
        // submit code expect.
        startAMPMView.maxValue = 1
        val endHourView = layout.findViewById<NumberPickerView>(R.id.picker_end_hour)
        endHourView.displayedValues = hourData
        endHourView.setMaxValue(hourData.size - 1)
        val endMinuteView = layout.findViewById<NumberPickerView>(R.id.picker_end_minute)
        endMinuteView.refreshByNewDisplayedValues(StringUtils.getRangeNumber(0, 59))
        endMinuteView.maxValue = endMinuteView.rawContentSize - 1
        val endAMPMView = layout.findViewById<NumberPickerView>(R.id.picker_end_am_pm)
        endAMPMView.maxValue = 1
        //由开->关
        if (rgTab.isChecked()) {
            if (is24TimeFormat) {
                startAMPMView.visibility = View.GONE
                endAMPMView.visibility = View.GONE
            } else {
                startAMPMView.visibility = View.VISIBLE
                endAMPMView.visibility = View.INVISIBLE
            }
        } else {
            if (is24TimeFormat) {
                startAMPMView.visibility = View.GONE
                endAMPMView.visibility = View.GONE
            } else {
                startAMPMView.visibility = View.INVISIBLE
                endAMPMView.visibility = View.VISIBLE
            }
        }
        //初始化上次保存的设置

        //开
        val startFormatIndex = hour2FormatIndex(mode.enableStartHour, is24TimeFormat)
        // The AM/PM index is set only in 12-hour form. The stored hour is then turned into its
        // label, and the hour picker moves to the entry whose text matches it: 13 gives PM and
        // "1".
        if (startFormatIndex >= 0) {
            startAMPMView.value = startFormatIndex
        }
        val hourR = timeChange(mode.enableStartHour, is24TimeFormat, startFormatIndex == 0)
        val hourStr = "$hourR"
        // If no label matches, the hour picker keeps its default position.
        for (i in hourData.indices) {
            if (hourData[i] == hourStr) {
                startHourView.value = i
            }
        }
        // The stored minute is used directly as the picker index.
        startMinuteView.value = mode.enableStartMinute

        //关
        val endFormatIndex = hour2FormatIndex(mode.enableEndHour, is24TimeFormat)
        if (startFormatIndex >= 0) {
            endAMPMView.value = endFormatIndex
        }
        // The end hour goes through the same conversion: 0 gives AM and "12".
        val hourR1 = timeChange(mode.enableEndHour, is24TimeFormat, endFormatIndex == 0)
        val hourStr1 = "$hourR1"
        for (i in hourData.indices) {
            if (hourData[i] == hourStr1) {
                endHourView.value = i
            }
        }
        endMinuteView.value = mode.enableEndMinute

        //监听
        rgTab.checkChangeListener = { _ ->
            if (rgTab.isChecked()) {
                // Switching tabs swaps which time's pickers are visible: start for the checked
                // tab, end otherwise. The matching AM/PM picker shows only in 12-hour form.
                startHourView.visibility = View.VISIBLE
                startMinuteView.visibility = View.VISIBLE
                endHourView.visibility = View.INVISIBLE
                endMinuteView.visibility = View.INVISIBLE
                if (is24TimeFormat) {
                    startAMPMView.visibility = View.GONE
                    endAMPMView.visibility = View.GONE
                } else {
                    startAMPMView.visibility = View.VISIBLE
                    endAMPMView.visibility = View.INVISIBLE
                }
            } else {
                startHourView.visibility = View.INVISIBLE
                startMinuteView.visibility = View.INVISIBLE
                endHourView.visibility = View.VISIBLE
                endMinuteView.visibility = View.VISIBLE
                if (is24TimeFormat) {
                    startAMPMView.visibility = View.GONE
                    endAMPMView.visibility = View.GONE
                } else {
                    startAMPMView.visibility = View.INVISIBLE
                    endAMPMView.visibility = View.VISIBLE
                }
            }
        }

        val btnCancel = layout.findViewById<View>(R.id.tvCancel)
        btnCancel.setOnClickListener{
            //点击按钮取消
            dialog.dismiss()
        }

        val btnSubmit = layout.findViewById<View>(R.id.tvSure)
        btnSubmit.setOnClickListener{
            // In 24-hour form the hour is parsed from the displayed label.
            if (is24TimeFormat) {
                mode.enableStartHour = startHourView.contentByCurrValue.toInt()
                mode.enableEndHour = endHourView.contentByCurrValue.toInt()
            } else {
                // Converts back to 0..23. PM adds 12 except at 12, and AM maps 12 to 0. Index 10
                // with PM gives 23, index 11 with AM gives 0, and index 11 with PM gives 12.
                val startHourTemp = startHourView.value + 1
                val endHourTemp = endHourView.value + 1
                if (startAMPMView.value == 1) {
                    mode.enableStartHour = if (startHourTemp == 12) {
                        12
                    } else {
                        startHourTemp + 12
                    }
                } else {
                    mode.enableStartHour = if (startHourTemp == 12) {
                        0
                    } else {
                        startHourTemp
                    }
                }
                if (endAMPMView.value == 1) {
                    mode.enableEndHour = if (endHourTemp == 12) {
                        12
                    } else {
                        endHourTemp + 12
                    }
                } else {
                    mode.enableEndHour = if (endHourTemp == 12) {
                        0
                    } else {
                        endHourTemp
                    }
                }
            }
            mode.enableStartMinute = startMinuteView.contentByCurrValue.toInt()
            mode.enableEndMinute = endMinuteView.contentByCurrValue.toInt()
            // The passed-in mode object is changed in place and handed back. The caller's instance
            // changes only on confirm; cancel leaves it as it was.
            callback.invoke(mode)
            dialog.dismiss()
        }

        // Same show, content and full-width window setup as in the other two dialogs.
        dialog.show()
        //设置点击外部不能关闭dialonguo
        dialog.setCanceledOnTouchOutside(false)
        //设置可以取消弹窗
        dialog.setCancelable(true)
        //设置布局
        dialog.setContentView(layout)
        //设置弹窗大小
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val display = dialog.window!!.windowManager.defaultDisplay
        val lp = dialog.window!!.attributes
        lp.gravity = Gravity.CENTER
        val size = Point()
        display.getSize(size)
        val width = size.x
        lp.width = (width * 1.0f).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = lp
        return dialog
    }

    /**
     * 24小时时间与12小时时间区间转换
     */
    private fun hour2FormatIndex(hour: Int, is24Hour: Boolean): Int {
        // Returns -1 in 24-hour form, which makes the caller skip the AM/PM picker. Otherwise
        // returns 0 for hours 0..11 and 1 for 12 and above.
        return if (is24Hour) {
            -1
        } else {
            if (hour >= 0 && hour < 12) 0 else 1
        }
    }

    /**
     * 24小时时间与12小时时间转换,13转1等
     */
    private fun timeChange(hour: Int, is24Hour: Boolean, isAM: Boolean): Int {
        // In 24-hour form the hour is returned unchanged. In 12-hour form, AM midnight becomes 12,
        // PM hours 13..23 become 1..11, and 12 stays 12: 18 gives 6.
        return if (is24Hour) {
            hour
        } else {
            if (isAM) {
                if (hour == 0) 12 else hour
            } else {
                if (hour == 12) hour else abs(hour - 12)
            }
        }
    }
}
