/*
 * Presents a bottom-sheet picker for a timer's hour, minute and repeat days, then hands the chosen
 * values back through callback. A caller uses the show overload that takes type, hour, minute and
 * week bytes, which stores them in fields. Once the sheet resumes, refreshTimeSelected scrolls the
 * pickers and marks the day toggles from those fields. initView fills the pickers and wires the
 * toggles and repeat box. On confirm it converts the picker positions back to a 24-hour hour and a
 * packed week byte via getWeekValue. weekCheckList holds the seven day views shared by the click
 * handlers and getWeekValue.
 */
package com.th.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.th.common.R
import com.th.common.databinding.DialogTimeWeekSelectBinding
import com.th.common.ext.attachZero
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.toIntE
import com.th.common.utils.BleDataUtils
import com.th.common.utils.ClickUtils
import com.th.common.utils.SharedPreferencesUtility
import com.th.common.utils.TimeUtil
import kotlin.experimental.or

class TimeWeekSelectDialog : BottomSheetDialogFragment() {

    /**
     * Hour in 24-hour form, 0 to 23, as supplied to show; refreshTimeSelected converts it for the
     * 12-hour picker when that format is active.
     */
    private var mHour = 0
    private var mMinute = 0
    /**
     * Week byte widened to Int; zero or bit 7 set is read as one-time, otherwise its bits mark
     * repeat days.
     */
    private var mWeek = 0
    /**
     * Only picks the title: TYPE_CLOSE shows the turn-off text and any other value the light-on
     * text. It is also passed back unchanged as the first callback argument.
     */
    private var mType = TYPE_OPEN

    companion object {
        const val TYPE_OPEN = 1
        const val TYPE_CLOSE = 2
    }

    lateinit var binding: DialogTimeWeekSelectBinding
    /**
     * Receives type, 24-hour hour, minute and the week byte from getWeekValue; it is invoked only
     * by the confirm button, just before dismiss.
     */
    var callback: ((type: Int, hour: Int, minute: Int, week: Byte) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before the content view is attached, since a window feature cannot be requested
        // after that.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogTimeWeekSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun dismiss() {
        // Skipped when the fragment is not attached or not resumed, so a repeated tap or a dismiss
        // during teardown does nothing.
        if (this.isAdded && isResumed) {
            super.dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing after the manager has saved its state would make the commit throw, and showing
        // an already added fragment would add it twice, so both cases are silently ignored.
        if (!this.isAdded && !isResumed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    fun show(manager: FragmentManager, type: Int, hour: Byte, minute: Byte, week: Byte) {
        // Fields are set before showing because refreshTimeSelected reads them in onResume; if the
        // sheet is already added the show call is dropped and the new values are not displayed.
        mType = type
        mHour = hour.toIntE()
        mMinute = minute.toIntE()
        mWeek = week.toIntE()

        this.show(manager, this.tag)


    }

    private fun initView() {
        if (SharedPreferencesUtility.getShareTimeFormat()) {
            // In 24-hour mode the hour picker position equals the hour, 0 to 23.
            binding.pickerHour.setData(getRangArray(0, 23))
            binding.pickerHourAmPm.visibility = View.GONE
        } else {
            // In 12-hour mode position 0 shows 1 and position 11 shows 12, so positions are one
            // less than the label.
            binding.pickerHour.setData(getRangArray(1, 12))
            binding.pickerHourAmPm.visibility = View.VISIBLE
        }

        binding.pickerMinute.setData(getRangArray(0, 59))
        binding.pickerHourAmPm.setData(
            context?.resources?.getStringArray(R.array.time_format_am_pm)?.asList()
        )


        ClickUtils.applyGlobalDebouncing(binding.tvCancel) {
            this.dismiss()
        }

        ClickUtils.applyGlobalDebouncing(binding.tvConfirm) {

            // A 24-hour position is already the hour. In 12-hour mode the label value, position
            // plus one, is converted together with the AM/PM picker, whose position 0 is passed as
            // the flag.
            var tempHour = binding.pickerHour.currentPosition
            val is24TimeFormat: Boolean = SharedPreferencesUtility.getShareTimeFormat()
            if (!is24TimeFormat) {
                tempHour = TimeUtil.time1224Change(
                    is24TimeFormat,
                    binding.pickerHour.currentPosition + 1,
                    binding.pickerHourAmPm.currentPosition == 0
                )
            }
            Log.e("TAG", "initView: $tempHour")
            callback?.invoke(
                mType,
                tempHour,
                binding.pickerMinute.currentPosition,
                getWeekValue(tempHour, binding.pickerMinute.currentPosition)
            )
            this.dismiss()
        }

        // Filled on every view creation; the teardown callbacks below clear the list, so a
        // recreated view does not keep entries from the previous one.
        weekCheckList.add(binding.check1)
        weekCheckList.add(binding.check2)
        weekCheckList.add(binding.check3)
        weekCheckList.add(binding.check4)
        weekCheckList.add(binding.check5)
        weekCheckList.add(binding.check6)
        weekCheckList.add(binding.check7)

        weekCheckList.forEach {
            it.setOnClickListener {
                // Each tap flips the day's selection, then the repeat box follows. Any selected
                // day checks it and shows the row; none selected unchecks it and hides the row, so
                // deselecting the last day turns repeat off.
                it.isSelected = !it.isSelected
                var row = false
                weekCheckList.forEach {
                    if (it.isSelected) {
                        row = it.isSelected
                        return@forEach
                    }
                }
                if (row) {
                    binding.cbRepeat.isChecked = true
                    binding.llWeek.visibility = View.VISIBLE
                } else {
                    binding.cbRepeat.isChecked = false
                    binding.llWeek.visibility = View.INVISIBLE
                }

            }
        }


        // Ticking repeat with no day selected selects all seven, so confirming at once yields
        // every day rather than an empty mask. Unticking only hides the row and keeps the
        // selections, which getWeekValue then ignores.
        binding.cbRepeat.clickNoRepeat {
            binding.llWeek.visibility =
                if (binding.cbRepeat.isChecked) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

            if (binding.cbRepeat.isChecked) {
                var onlyOnce = false
                weekCheckList.forEach {
                    if (it.isSelected) {
                        onlyOnce = it.isSelected
                    }
                }
                if (!onlyOnce) {
                    weekCheckList.forEach {
                        it.isSelected = true
                    }
                    binding.llWeek.visibility = View.VISIBLE
                }
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // Runs each time the sheet resumes, so the values given to show are applied only after the
        // binding exists.
        refreshTimeSelected()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Log.e("TAG----------", "onDismiss: ")
        weekCheckList.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.e("TAG----------", "onDestroyView: ")
        weekCheckList.clear()
    }

    override fun onDetach() {
        super.onDetach()
        Log.e("TAG----------", "onDetach: ")
        weekCheckList.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("TAG----------", "onDestroy: ")
        weekCheckList.clear()
    }

    private fun refreshTimeSelected() {
        binding.tvTitle.setText(
            when (mType) {
                TYPE_OPEN -> R.string.time_light_on
                TYPE_CLOSE -> R.string.time_turn_off
                else -> R.string.time_light_on
            }
        )

        val is24TimeFormat: Boolean = SharedPreferencesUtility.getShareTimeFormat()
        // Index for the AM/PM picker, derived from the 24-hour hour; whether it equals 0 is passed
        // on as the flag for the conversion below.
        val isAm: Int = TimeUtil.hour2FormatIndex(mHour, is24TimeFormat)
        var tempHour = mHour
        if (!is24TimeFormat) {
            tempHour = TimeUtil.time1224Change(true, mHour, isAm == 0)
        }
        Log.e("TAG", "initView input: $tempHour")
        if (!is24TimeFormat) {
            binding.pickerHourAmPm.setDefaultPosition(isAm)
            // 12-hour picker positions are the label minus one; for example, label 12 scrolls to
            // position 11.
            binding.pickerHour.smoothScrollTo(tempHour - 1)
        } else {
            binding.pickerHour.smoothScrollTo(tempHour)
        }

        binding.pickerMinute.smoothScrollTo(mMinute)

        // no days set, or the top bit set, means a one-time timer
        val onlyOnce: Boolean = mWeek == 0 || (mWeek and 1.shl(7)) != 0

        // Only consulted when the byte is a repeat value; for a one-time byte every toggle below
        // is cleared regardless.
        val week = TimeUtil.getWeeks(mWeek.toByte())

        binding.check1.isSelected =
            if (onlyOnce) false else week.contains(TimeUtil.DayOfWeek.MONDAY)
        binding.check2.isSelected =
            if (onlyOnce) false else week.contains(TimeUtil.DayOfWeek.TUESDAY)
        binding.check3.isSelected =
            if (onlyOnce) false else week.contains(TimeUtil.DayOfWeek.WEDNESDAY)
        binding.check4.isSelected =
            if (onlyOnce) false else week.contains(TimeUtil.DayOfWeek.THURSDAY)
        binding.check5.isSelected =
            if (onlyOnce) false else week.contains(TimeUtil.DayOfWeek.FRIDAY)
        binding.check6.isSelected =
            if (onlyOnce) false else week.contains(TimeUtil.DayOfWeek.SATURDAY)
        binding.check7.isSelected =
            if (onlyOnce) false else week.contains(TimeUtil.DayOfWeek.SUNDAY)

        // The repeat box and the day row follow the same flag, matching the state the toggle
        // handlers maintain.
        binding.cbRepeat.isChecked = !onlyOnce
        binding.llWeek.visibility =
            if (onlyOnce) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
    }

    // 获取数字范围数组
    private fun getRangArray(start: Int, end: Int): MutableList<String> {
        // Each number is formatted with attachZero; picker position k therefore holds start plus
        // k.
        val array = mutableListOf<String>()
        for (i in start..end) {
            array.add(i.attachZero())
        }
        return array
    }


    /**
     * Seven day views in Monday-to-Sunday order, filled by initView; empty after any teardown
     * callback until the next view is created.
     */
    private val weekCheckList: ArrayList<TextView> = ArrayList()

    private fun getWeekValue(hourSet: Int, minSet: Int): Byte {

        // With repeat off the selected days are ignored, and the one-time value comes from
        // BleDataUtils using the chosen hour and minute.
        if (!binding.cbRepeat.isChecked) {
            return BleDataUtils.getOnlyOnceWeek(hourSet, minSet)
        }
        var week: ArrayList<TimeUtil.DayOfWeek> = arrayListOf()
        weekCheckList.forEach {
            // Views are matched by id, so the day mapping does not depend on list order.
            when (it.id) {
                binding.check1.id -> {
                    if (it.isSelected) week.add(TimeUtil.DayOfWeek.MONDAY)
                }

                binding.check2.id -> {
                    if (it.isSelected) week.add(TimeUtil.DayOfWeek.TUESDAY)
                }

                binding.check3.id -> {
                    if (it.isSelected) week.add(TimeUtil.DayOfWeek.WEDNESDAY)
                }

                binding.check4.id -> {
                    if (it.isSelected) week.add(TimeUtil.DayOfWeek.THURSDAY)
                }

                binding.check5.id -> {
                    if (it.isSelected) week.add(TimeUtil.DayOfWeek.FRIDAY)
                }

                binding.check6.id -> {
                    if (it.isSelected) week.add(TimeUtil.DayOfWeek.SATURDAY)
                }

                binding.check7.id -> {
                    if (it.isSelected) week.add(TimeUtil.DayOfWeek.SUNDAY)
                }
            }
        }

        var weekBte: Byte = 0
        if (week.isNullOrEmpty()) {
        } else {
            week.forEach {
                // Each selected day sets the bit numbered by its value; days with values 1 and 3
                // give 2 or 8, that is 10. With nothing selected the result stays 0.
                val bte: Byte = 1.shl(it.value).toByte()
                weekBte = (weekBte or bte).toByte()
            }

        }
        return weekBte
    }

}
