/*
 * Bottom-sheet picker for an hour and a minute, opened through show(manager, hour, minute), which
 * reports the choice through callback. The incoming bytes are stored in mHour and mMinute. The
 * view is built and its pickers filled in onViewCreated, and onResume then scrolls the pickers to
 * the stored time, so the stored values must be set before the sheet resumes. The saved 12/24-hour
 * preference decides both the hour list and how picker positions are turned back into an hour on
 * confirm.
 */
package com.th.common.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.th.common.R
import com.th.common.databinding.DialogTimeSelectBinding
import com.th.common.ext.attachZero
import com.th.common.ext.toIntE
import com.th.common.utils.ClickUtils
import com.th.common.utils.SharedPreferencesUtility
import com.th.common.utils.TimeUtil

// @formatter:off
class TimeSelectDialog : BottomSheetDialogFragment() {
    /**
     * Hour in 0–23 form, set by show before display and read again on every resume.
     */
    var mHour: Int = 0
    var mMinute: Int = 0
    lateinit var binding: DialogTimeSelectBinding
    /**
     * Receives the confirmed hour and minute; if null, the choice is dropped but the sheet still
     * closes.
     */
    var callback: ((hour: Int, minute: Int) -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Relies on the fragment being shown as a dialog, so that dialog already exists when the
        // view is created.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogTimeSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Dismisses only while the fragment is attached and resumed, so a late tap does nothing
     * instead of removing a fragment that is not active.
     */
    override fun dismiss() {
        if (isAdded && isResumed) {
            super.dismiss()
        }
    }

    /**
     * Shows only when the fragment is not yet added and the manager has not saved state, since
     * committing the show after state is saved throws IllegalStateException.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded && !isResumed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }


    /**
     * The Byte values are converted with toIntE before storing. The tag passed on is this
     * fragment's own tag, which is null before the first show.
     */
    fun show(
        manager: FragmentManager,       //传入Fragment宿主的管理器
        hour: Byte,
        minute: Byte,
    ) {
        mHour = hour.toIntE()
        mMinute = minute.toIntE()
        show(manager, tag)
    }


    private fun initView() {
        // A true preference means 24-hour mode, where hour position equals hour. In 12-hour mode,
        // positions 0–11 show 1–12 and the AM/PM picker supplies the half of the day.
        if (SharedPreferencesUtility.getShareTimeFormat()) {
            binding.pickerHour.setData(getRangArray(0, 23))
            binding.pickerHourAmPm.visibility = View.GONE
        } else {
            binding.pickerHour.setData(getRangArray(1, 12))
            binding.pickerHourAmPm.visibility = View.VISIBLE
        }
        binding.pickerMinute.setData(getRangArray(0, 59))
        // The AM/PM list comes from a string array resource and is filled even when its picker is
        // hidden.
        val timeFormat = context?.resources?.getStringArray(R.array.time_format_am_pm)?.toList()
        binding.pickerHourAmPm.setData(timeFormat)

        ClickUtils.applyGlobalDebouncing(binding.tvCancel) {
            dismiss()
        }
        ClickUtils.applyGlobalDebouncing(binding.tvConfirm) {
            // Positions are indices into the data lists. For example, in 12-hour mode position 6
            // shows "7", so adding 1 gives the displayed hour, which is passed on with AM set when
            // the AM/PM position is 0.
            var tempHour = binding.pickerHour.currentPosition
            val is24TimeFormat = SharedPreferencesUtility.getShareTimeFormat()
            if (!is24TimeFormat) {
                tempHour = TimeUtil.time1224Change(
                    false,
                    binding.pickerHour.currentPosition + 1,
                    binding.pickerHourAmPm.currentPosition == 0
                )
            }
            Log.e("TAG", "initView: $tempHour", )
            // Minute position equals the minute, because the minute list starts at 0.
            callback?.invoke(tempHour, binding.pickerMinute.currentPosition)
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshTimeSelected()
    }

    private fun refreshTimeSelected() {
        val is24TimeFormat = SharedPreferencesUtility.getShareTimeFormat()
        // The result is used as the AM/PM picker position, and 0 is read as AM. In 12-hour mode
        // the converted hour is 1-based, which is why the scroll below subtracts 1.
        val isAm = TimeUtil.hour2FormatIndex(mHour, is24TimeFormat)
        val tempHour = if (is24TimeFormat) mHour else TimeUtil.time1224Change(true, mHour, isAm == 0)
        Log.e("TAG", "initView input: $tempHour", )
        if (!is24TimeFormat) {
            binding.pickerHourAmPm.defaultPosition = isAm
            binding.pickerHour.smoothScrollTo(tempHour -1)
        }else{
            binding.pickerHour.smoothScrollTo(tempHour)
        }
        binding.pickerMinute.smoothScrollTo(mMinute)
    }

    /**
     * Builds an inclusive range of strings through attachZero. For example, (1, 12) gives 12
     * entries, so index equals value minus start.
     */
    private fun getRangArray(start: Int, end: Int): List<String> {
        val array: MutableList<String> = ArrayList()
        for (i in start..end) {
            array.add(i.attachZero())
        }
        return array
    }
}
