/*
 * Lets the user edit the PIR combined-mode settings (brightness, color, sensitivity, delay, enable
 * window, open value) and writes them to the device only after a confirm dialog. Edits go into a
 * cloned working copy of the global combined mode, while initView always redraws from the global
 * copy. Each control's listener updates that clone and sets isEdited, which the back button checks
 * to decide whether to ask about saving. Hiding the fragment dismisses any dialog and drops the
 * clone and the edited flag, so unsaved changes are discarded.
 */
package com.th.pir.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.hjq.toast.ToastUtils
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.ext.toTime
import com.th.common.protocol.pir.model.CombinedMode
import com.th.common.protocol.pir.model.PIRLight
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.utils.ClickUtils
import com.th.common.utils.DensityUtil
import com.th.common.utils.DialogUtils
import com.th.common.utils.SharedPreferencesUtility
import com.th.common.utils.TimeUtil
import com.th.common.widget.ArcSeekBar
import com.th.common.widget.RangeSeekBar
import com.th.pir.R
import com.th.pir.activity.PIRActivity
import com.th.pir.bean.PirEnableTime
import com.th.pir.command.CommandUtil
import com.th.pir.databinding.FragmentPirCombinedBinding
import com.th.pir.dialog.PIRDialogUtils
import com.th.pir.widget.SwitchView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PirCombinedFragment : BaseBindingLifeFragment<FragmentPirCombinedBinding>() {

    /**
     * Null until first needed. It is reset on hide so the next visit clones fresh device state.
     */
    private var combinedMode: CombinedMode? = null

    private var dialog: AlertDialog? = null

    /**
     * Set by any listener that changes the working copy. The back button reads it to decide
     * between leaving directly and asking to save.
     */
    private var isEdited = false

    /**
     * Emitter captured when the throttled stream in initDebounceListener is subscribed. Functions
     * passed to its onNext are run by that stream.
     */
    private var mDebounceSubscriber: ObservableEmitter<() -> Unit>? = null
    private var mDebounceDisposable: Disposable? = null

    // Working copy of the device's combined mode, edited until it is saved
    private fun getCombinedMode(): CombinedMode {
        if (combinedMode == null) {
            // Cloning keeps edits off GlobalLight's object until saveToDevice sends them.
            combinedMode = GlobalLight.instance.pirLight.getCombinedMode().clone()
        }
        return combinedMode!!
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentPirCombinedBinding {
        return FragmentPirCombinedBinding.inflate(inflater)
    }

    override fun onEvent(blueMessage: BlueMessage) {
        when (blueMessage.type) {
            "MSG_EVENT_READ_PIR_INFO" -> initView()
            "MSG_EVENT_READ_PIR_VALUE" -> {
                // The first byte selects the kind of value, and only kind 3 is handled here.
                val value = blueMessage.value as ByteArray
                when (value[0].toInt()) {
                    3 -> {
                        // Bytes are read unsigned so values above 127 stay positive, e.g. byte -56
                        // becomes 200. The value goes into both the working copy and the view.
                        getCombinedMode().openValue = (value[1].toUByte()).toInt()
                        mBinding.refreshOpen.setProgress((value[1].toUByte()).toInt())
                        // A third byte equal to 1 shows a tip toast.
                        if ((value[2].toUByte()).toInt() == 1) {
                            ToastUtils.show(R.string.pir_combined_value_tips_1)
                        }
                    }
                }
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        initView()
    }

    override fun onInvisible() {
        super.onInvisible()
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // Discards unsaved edits. getCombinedMode will re-clone from the global state next time.
        isEdited = false
        combinedMode = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The throttled stream is set up before listeners are attached, so the emitter exists once
        // user input starts.
        initDebounceListener()
        initListener()
    }

    private fun initView() {
        mBinding.llContainer.setPadding(0, DensityUtil.dp2px(40F), 0, 0)
        // Reads the global state rather than the working copy, so any unsaved edits are not
        // reflected here.
        val pirLight = GlobalLight.instance.pirLight
        val combinedMode = pirLight.getCombinedMode()
        mBinding.apply {
            seekBrightness.setRangeProgress(combinedMode.bright)
            tvBrightnessPos.text = String.format("%s%%", seekBrightness.rangeProgress)

            seekTemperature.setProgress(combinedMode.colorW)

            tvSensitivity.setText(PIRLight.sensitivity2Text(combinedMode.pirSensitivity))

            tvDelayTime.text = PIRLight.delayTime2Text(combinedMode.delayClose)

            svEnable.setOpened(combinedMode.enableState == 1)
            refreshTimeFormat(
                PirEnableTime(
                    combinedMode.enableStartHour,
                    combinedMode.enableStartMinute,
                    combinedMode.enableEndHour,
                    combinedMode.enableEndMinute
                )
            )
            // The time text is only enabled while the enable switch is on. The svEnable listener
            // keeps this in step afterwards.
            tvEnableTime.isEnabled = svEnable.isOpened()

            svOpen.setChecked(combinedMode.openState == 1)
            // The refresh control is enabled only while the open switch is checked.
            refreshOpen.setEnableState(svOpen.isChecked())
            refreshOpen.setProgress(combinedMode.openValue)
        }
    }

    private fun initListener() {
        ClickUtils.applySingleDebouncing(mBinding.back) {
            // With no edits the fragment switches back at once. Otherwise the first callback
            // leaves without saving and the second saves and then leaves.
            if (!isEdited) {
                (activity as PIRActivity).switchMainFragment()
            } else {
                dialog = DialogUtils.showConfirmDialog(
                    requireActivity(),
                    getString(R.string.pir_save_edit),
                    {
                        (activity as PIRActivity).switchMainFragment()
                    }, {
                        saveToDevice()
                        (activity as PIRActivity).switchMainFragment()
                    }
                )
            }
        }

        ClickUtils.applySingleDebouncing(mBinding.save) {
            // The first callback is empty, so cancelling keeps the user on this screen with edits
            // intact.
            dialog = DialogUtils.showConfirmDialog(
                requireActivity(),
                getString(R.string.pir_save_edit),
                {},
                {
                    saveToDevice()
                    (activity as PIRActivity).switchMainFragment()
                }
            )
        }

        mBinding.seekTemperature.setOnProgressChangeListener(object :
            ArcSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: ArcSeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: ArcSeekBar) {
            }

            // Only the final position when the finger lifts is stored. Intermediate drag values
            // are not recorded.
            override fun onStopTrackingTouch(seekBar: ArcSeekBar) {
                val curProgress = seekBar.progress
                getCombinedMode().colorW = curProgress
                isEdited = true
            }
        })

        // The label follows every change, but the working copy is updated only when touch stops.
        mBinding.seekBrightness.setRangeCallback { seekBar: RangeSeekBar, isFromUser: Boolean, isStopTouch: Boolean ->
            mBinding.tvBrightnessPos.text =
                String.format("%s%%", mBinding.seekBrightness.rangeProgress)
            if (isStopTouch) {
                getCombinedMode().bright = mBinding.seekBrightness.rangeProgress
                isEdited = true
            }
        }

        mBinding.svOpen.checkChangeListener = {
            isEdited = true
            mBinding.refreshOpen.setEnableState(it)
            // Open state is stored as 1 or 0 in the working copy.
            getCombinedMode().openState = if (it) 1 else 0
            if (it) {
                mBinding.refreshOpen.startAnimator()
                // Unlike the other edits, turning the switch on sends a command immediately rather
                // than waiting for save.
                CommandUtil.writePirRefreshValue(0)
            }
        }

        ClickUtils.applySingleDebouncing(mBinding.sensitivityLayout) {
            val curSensitivity = getCombinedMode().pirSensitivity
            dialog = PIRDialogUtils.modifyPIRSensitivity(
                activity,
                curSensitivity
            ) { lightSensitivity, userValue ->
                // Preset levels are stored as-is, anything else uses the custom value
                when (lightSensitivity) {
                    101, 102, 103 -> {
                        getCombinedMode().pirSensitivity = lightSensitivity
                    }
                    else -> {
                        getCombinedMode().pirSensitivity = userValue
                    }
                }
                // The label is redrawn from the stored value, so a preset shows its preset text.
                mBinding.tvSensitivity.setText(
                    PIRLight.sensitivity2Text(getCombinedMode().pirSensitivity))
                isEdited = true
            }
        }

        ClickUtils.applySingleDebouncing(mBinding.delayLayout) {
            val curDelayTime = getCombinedMode().delayClose
            dialog = PIRDialogUtils.modifyPIRDelayClose(
                activity,
                curDelayTime
            ) {
                // The chosen delay goes into the working copy only, and the label is rebuilt from
                // it.
                getCombinedMode().delayClose = it
                mBinding.tvDelayTime.text =
                    PIRLight.delayTime2Text(getCombinedMode().delayClose)
                isEdited = true
            }
        }

        ClickUtils.applySingleDebouncing(mBinding.enableLayout) {
            val curEnableTime = PirEnableTime(
                getCombinedMode().enableStartHour,
                getCombinedMode().enableStartMinute,
                getCombinedMode().enableEndHour,
                getCombinedMode().enableEndMinute
            )
            dialog = PIRDialogUtils.modifyPIREnable(
                requireActivity(),
                curEnableTime
            ) {
                // The dialog's result is copied field by field into the working copy.
                getCombinedMode().apply {
                    enableStartHour = it.enableStartHour
                    enableStartMinute = it.enableStartMinute
                    enableEndHour = it.enableEndHour
                    enableEndMinute = it.enableEndMinute
                }
                refreshTimeFormat(curEnableTime)
                isEdited = true
            }
        }

        mBinding.svEnable.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                // The listener sets the switch state itself, then keeps the time label's enabled
                // state and enableState (1 or 0) in line with it.
                view.setOpened(true)
                mBinding.tvEnableTime.isEnabled = true
                getCombinedMode().enableState = 1
                isEdited = true
            }

            override fun toggleToOff(view: SwitchView) {
                view.setOpened(false)
                mBinding.tvEnableTime.isEnabled = false
                getCombinedMode().enableState = 0
                isEdited = true
            }
        })
    }

    override fun onDestroyView() {
        mDebounceDisposable?.dispose()
        super.onDestroyView()
    }

    private fun initDebounceListener() {
        // Queued actions run on the main thread, at most one per 150 ms
        mDebounceDisposable = Observable.create<() -> Unit> { e ->
            mDebounceSubscriber = e
        }.throttleLast(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it.invoke() }
    }

    private fun saveToDevice() {
        // Works on the clone, so an adjusted openState also stays in the working copy.
        val combinedMode = getCombinedMode()
        // An enabled open state with a zero value is sent as state 2
        if (combinedMode.openValue == 0 && combinedMode.openState == 1) {
            // For example, openState 1 with openValue 0 is sent with openState 2.
            combinedMode.openState = 2
        }
        CommandUtil.writePirCombinedModeInfo(combinedMode)
    }

    override fun onBackPressed(): Boolean {
        // Returns false when hidden so the back press is left to other handlers.
        if (!isVisibleToUser()) {
            return false
        }
        // Routes through the back button so the same unsaved-changes check runs.
        mBinding.back.callOnClick()
        return true
    }

    private fun refreshTimeFormat(curEnableTime: PirEnableTime) {
        // In 24-hour mode the stored hour is shown with no suffix.
        val isTime24 = SharedPreferencesUtility.getShareTimeFormat()
        val amPm = resources.getStringArray(R.array.time_format_am_pm)
        // In 12-hour mode this index chooses both how time1224Change converts the hour (index 0 or
        // not) and which entry of time_format_am_pm is appended.
        val ampmIndex = TimeUtil.hour2FormatIndex(curEnableTime.enableStartHour, isTime24)
        val startTimeText = "${
            (if (!isTime24) TimeUtil.time1224Change(
                true, curEnableTime.enableStartHour, ampmIndex == 0
            ) else (curEnableTime.enableStartHour)).toTime()
        }:${(curEnableTime.enableStartMinute).toTime()}${
            if (isTime24) "" else " ${
                amPm[TimeUtil.hour2FormatIndex(
                    curEnableTime.enableStartHour, isTime24
                )]
            }"
        }"

        // Built the same way as the start time, with the index computed inline.
        val endTimeText = "${
            (if (!isTime24) TimeUtil.time1224Change(
                true,
                curEnableTime.enableEndHour,
                TimeUtil.hour2FormatIndex(curEnableTime.enableEndHour, isTime24) == 0
            ) else (curEnableTime.enableEndHour)).toTime()
        }:${(curEnableTime.enableEndMinute).toTime()}${
            if (isTime24) "" else " ${
                amPm[TimeUtil.hour2FormatIndex(
                    curEnableTime.enableEndHour, isTime24
                )]
            }"
        }"
        // The start and end times are joined with a spaced dash.
        mBinding.tvEnableTime.text = "${startTimeText} - ${endTimeText}"
    }
}
