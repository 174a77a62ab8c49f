/*
 * Shows a screen for editing a PIR motion-sensor mode: brightness, colour temperature,
 * sensitivity, delay before switching off, and an optional daily enable window. The screen is
 * filled from the shared GlobalLight PIR mode. Every user change is written to a lazily cloned
 * copy, and isEdited is set. saveToDevice sends that copy through CommandUtil. When the page is
 * hidden, the copy and the edit flag are dropped, so unsaved changes are discarded. Leaving with
 * edits pending asks the user first.
 */
package com.th.pir.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar

import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.ext.toTime
import com.th.common.protocol.pir.model.PIRLight
import com.th.common.protocol.pir.model.PIRMode
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.utils.ClickUtils
import com.th.common.utils.DensityUtil
import com.th.common.utils.DialogUtils
import com.th.common.utils.SharedPreferencesUtility
import com.th.common.utils.TimeUtil
import com.th.common.widget.ArcSeekBar
import com.th.pir.R
import com.th.pir.activity.PIRActivity
import com.th.pir.bean.PirEnableTime
import com.th.pir.command.CommandUtil
import com.th.pir.databinding.FragmentPirPirBinding
import com.th.pir.dialog.PIRDialogUtils
import com.th.pir.widget.SwitchView

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class PirPIRFragment : BaseBindingLifeFragment<FragmentPirPirBinding>() {
    /**
     * Holds the most recently opened dialog so that onInvisible can dismiss it if it is still
     * showing.
     */
    private var dialog: AlertDialog? = null

    // Editable copy of the device's PIR mode; dropped when the page is hidden
    private var pirModeCopy: PIRMode? = null
    /**
     * The first read after a reset clones the current device mode, and later reads return that
     * same clone. A save after a reset therefore sends the device's own values unchanged.
     */
    private val pirMode: PIRMode
        get() {
            if (pirModeCopy == null) {
                pirModeCopy = GlobalLight.instance.pirLight.getPIRMode().clone()
            }
            return pirModeCopy!!
        }
    /**
     * Receives the emitter created in initDebounceListener; it stays null until that method has
     * subscribed.
     */
    private var mDebounceSubscriber: ObservableEmitter<() -> Unit>? = null
    private var mDebounceDisposable: Disposable? = null
    /**
     * Set by any change on the page; it decides whether going back asks to save.
     */
    var isEdited = false

    override fun initViewBinding(inflater: LayoutInflater): FragmentPirPirBinding =
        FragmentPirPirBinding.inflate(inflater)

    /**
     * A fresh read of the device's PIR info redraws the controls with the new values.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        if (blueMessage.type == "MSG_EVENT_READ_PIR_INFO") {
            isEdited = false
            pirModeCopy = null
            initView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The debounce stream is built before the listeners are attached.
        initDebounceListener()
        initListener()
    }

    override fun onVisible() {
        super.onVisible()
        initView()
    }

    override fun onInvisible() {
        super.onInvisible()

        // A dialog left open would outlive the hidden page and act on a copy that is about to be
        // discarded.
        dialog?.run {
            if (isShowing) {
                dismiss()
            }
        }

        isEdited = false
        // Clearing the copy makes the next pirMode read clone the device state again.
        pirModeCopy = null
    }

    private fun initView() {
        mBinding.llContainer.setPadding(0, DensityUtil.dp2px(40F), 0, 0)
        // This local shadows the pirMode property, so the controls always show the global device
        // mode, not the edited copy.
        val pirMode = GlobalLight.instance.pirLight.getPIRMode()
        mBinding.seekBrightness.rangeProgress = pirMode.bright
        mBinding.tvBrightnessPos.text = String.format("%s%%", mBinding.seekBrightness.rangeProgress)
        mBinding.seekTemperature.progress = pirMode.colorW
        mBinding.tvSensitivity.setText(PIRLight.sensitivity2Text(pirMode.pirSensitivity))
        mBinding.tvDelayTime.text = PIRLight.delayTime2Text(pirMode.delayClose)
        mBinding.svEnable.isOpened = pirMode.enableState == 1
        refreshTimeFormat(
            PirEnableTime(
                pirMode.enableStartHour, pirMode.enableStartMinute, pirMode.enableEndHour, pirMode.enableEndMinute
            )
        )
        // The time label is enabled only while the enable switch is on.
        mBinding.tvEnableTime.isEnabled = mBinding.svEnable.isOpened
    }

    private fun initListener() {
        ClickUtils.applySingleDebouncing(mBinding.back) {
            // With no edits, going back leaves at once. Otherwise one dialog action leaves without
            // saving, and the other saves and then leaves.
            if (!isEdited) (activity as PIRActivity).switchMainFragment()
            else {
                dialog = DialogUtils.showConfirmDialog(
                    requireActivity(), getString(R.string.pir_save_edit),
                    { (activity as PIRActivity).switchMainFragment() },
                    {
                        saveToDevice()
                        (activity as PIRActivity).switchMainFragment()
                    })
            }
        }
        ClickUtils.applySingleDebouncing(mBinding.save) {
            // The empty action closes the dialog and stays on the page.
            dialog = DialogUtils.showConfirmDialog(
                requireActivity(),
                getString(R.string.pir_save_edit),
                { },
                {
                    saveToDevice()
                    (activity as PIRActivity).switchMainFragment()
                })
        }

        mBinding.seekTemperature.setOnProgressChangeListener(object : ArcSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: ArcSeekBar, progress: Int, isUser: Boolean) = Unit
            override fun onStartTrackingTouch(seekBar: ArcSeekBar) = Unit
            // The colour value is stored only when the drag ends, not on every progress step.
            override fun onStopTrackingTouch(seekBar: ArcSeekBar) {
                pirMode.colorW = seekBar.progress
                isEdited = true
            }
        })

        mBinding.seekBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The percentage label follows the thumb as it moves, while the value itself is
                // stored only in onStopTrackingTouch.
                mBinding.tvBrightnessPos.text = String.format("%s%%", mBinding.seekBrightness.rangeProgress)

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                pirMode.bright = mBinding.seekBrightness.rangeProgress
                isEdited = true
            }

        })

        ClickUtils.applySingleDebouncing(mBinding.sensitivityLayout) {
            val selectSensitivity = pirMode.pirSensitivity
            dialog = PIRDialogUtils.modifyPIRSensitivity(
                activity,
                selectSensitivity
            ) { mode: Int, customValue: Int ->
                // 101..103 are preset levels; any other mode takes the custom value
                when (mode) {
                    // Example: choosing mode 102 stores 102. Any other mode stores customValue
                    // instead.
                    101, 102, 103 -> pirMode.pirSensitivity = mode
                    else -> pirMode.pirSensitivity = customValue
                }
                isEdited = true
                mBinding.tvSensitivity.setText(PIRLight.sensitivity2Text(pirMode.pirSensitivity))
            }
        }

        ClickUtils.applySingleDebouncing(mBinding.delayLayout) {
            val selectDelayClose = pirMode.delayClose
            dialog = PIRDialogUtils.modifyPIRDelayClose(
                activity, selectDelayClose
            ) { delayClose: Int ->
                pirMode.delayClose = delayClose
                mBinding.tvDelayTime.text = PIRLight.delayTime2Text(pirMode.delayClose)
                isEdited = true
            }
        }

        // isEdited is set only when a new time is picked in the dialog.
        ClickUtils.applySingleDebouncing(mBinding.enableLayout) {
            val mode = PirEnableTime(
                pirMode.enableStartHour,
                pirMode.enableStartMinute,
                pirMode.enableEndHour,
                pirMode.enableEndMinute
            )
            dialog = PIRDialogUtils.modifyPIREnable(
                requireActivity(), mode
            ) {
                pirMode.enableStartHour = it.enableStartHour
                pirMode.enableStartMinute = it.enableStartMinute
                pirMode.enableEndHour = it.enableEndHour
                pirMode.enableEndMinute = it.enableEndMinute
                // The dialog writes the chosen times into mode and hands it back, so the label
                // shows them.
                refreshTimeFormat(mode)
                isEdited = true
            }
        }
        mBinding.svEnable.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                // The switch does not flip itself, so each callback has to set its own state.
                view.setOpened(true)
                mBinding.tvEnableTime.isEnabled = true
                pirMode.enableState = 1
                isEdited = true
            }

            override fun toggleToOff(view: SwitchView) {
                view.setOpened(false)
                mBinding.tvEnableTime.isEnabled = false
                pirMode.enableState = 0
                isEdited = true
            }
        })

    }


    override fun onDestroyView() {
        mDebounceDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Every lambda pushed into the emitter runs on the main thread. Within each 150 ms window only
     * the last one pushed runs, and the earlier ones are dropped.
     */
    private fun initDebounceListener() {
        mDebounceDisposable = Observable.create<() -> Unit> { mDebounceSubscriber = it }
            .throttleLast(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it() }
    }


    fun saveToDevice() {
        // Sends the edited copy. If it was cleared, this sends a fresh clone of the global mode.
        CommandUtil.writePirPIRInfo(pirMode)
    }

    override fun onBackPressed(): Boolean {
        // Returning false while hidden leaves the back press to the host. When visible, the press
        // is routed through the back button's confirm logic and consumed.
        if (!isVisibleToUser) return false
        mBinding.back.callOnClick()
        return true
    }

    fun refreshTimeFormat(mode: PirEnableTime) {
        // The start and end hours are converted independently, so each can carry its own AM/PM
        // suffix.
        val is24TimeFormat = SharedPreferencesUtility.getShareTimeFormat()
        val AM_PM = resources.getStringArray(R.array.time_format_am_pm)
        // hour2FormatIndex gives an index into the time_format_am_pm array, and index 0 is passed
        // to time1224Change as true.
        val isAm = TimeUtil.hour2FormatIndex(mode.enableStartHour, is24TimeFormat)
        // In 24-hour mode the suffix is empty and the hour is shown unconverted.
        val onAmPm = if (is24TimeFormat) "" else " " + AM_PM[isAm]
        var onHour = mode.enableStartHour
        if (!is24TimeFormat) {
            onHour = TimeUtil.time1224Change(true, onHour, isAm == 0)
        }
        val isAmEnd = TimeUtil.hour2FormatIndex(mode.enableEndHour, is24TimeFormat)
        val offAmPm = if (is24TimeFormat) "" else " " + AM_PM[isAmEnd]
        var offHour = mode.enableEndHour
        if (!is24TimeFormat) {
            offHour = TimeUtil.time1224Change(true, offHour, isAmEnd == 0)
        }

        // The result has the form start hour:minute, optional suffix, " - ", end hour:minute,
        // optional suffix.
        mBinding.tvEnableTime.text = (onHour.toTime() + ":" + mode.enableStartMinute.toTime() + onAmPm + " - "
                + offHour.toTime() + ":" + mode.enableEndMinute.toTime() + offAmPm)
    }
}
