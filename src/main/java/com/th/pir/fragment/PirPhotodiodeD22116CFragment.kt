package com.th.pir.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.protocol.pir.model.PhotodiodeMode
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.utils.ClickUtils
import com.th.common.utils.DensityUtil
import com.th.common.utils.DialogUtils
import com.th.common.widget.ArcSeekBar
import com.th.pir.R
import com.th.pir.activity.PIRActivity
import com.th.pir.command.CommandUtil
import com.th.pir.databinding.FragmentPirPhotodiodeCBinding
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Fragment for the PIR photodiode settings page: a colour-temperature arc slider plus three
 * brightness presets, all edited on a private working copy that is only written to the device
 * through saveToDevice.
 */
class PirPhotodiodeD22116CFragment : BaseBindingLifeFragment<FragmentPirPhotodiodeCBinding>() {
    private var dialog: AlertDialog? = null
    /**
     * Set by any slider release or preset tap; when true the back button asks whether to save
     * instead of leaving at once, and onInvisible clears it.
     */
    private var isEdited = false
    /**
     * Working copy behind mPhotodiodeMode; null means nothing has been edited since the page was
     * last shown.
     */
    private var photodiodeMode: PhotodiodeMode? = null
    private val BRIGHT_HIGH = 20
    private val BRIGHT_MIDDLE = 10
    private val BRIGHT_LOW = 5

    private var mDebounceSubscriber: ObservableEmitter<() -> Unit>? = null
    private var mRefreshSubscriber: ObservableEmitter<() -> Unit>? = null
    private val mDisposables = CompositeDisposable()

    /**
     * 收到闪烁消息时显示的提示
     */
    private lateinit var pirTwinkleTipsDialog: AlertDialog

    /**
     * Clones the global photodiode mode on first access, so edits never touch GlobalLight until
     * saved; because onInvisible nulls the backing field, the next visit starts from a fresh
     * clone.
     */
    private val mPhotodiodeMode: PhotodiodeMode
        get() {
            if (photodiodeMode == null) {
                photodiodeMode = GlobalLight.instance.pirLight.getPhotodiodeMode().clone()
            }
            return photodiodeMode!!
        }

    override fun initViewBinding(inflater: LayoutInflater) =
        FragmentPirPhotodiodeCBinding.inflate(inflater)

    /**
     * A device info read redraws the page from the global model, while a twinkle message shows the
     * tips dialog only when this page is visible and the dialog is not already up.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        when (blueMessage.type) {
            "MSG_EVENT_READ_PIR_INFO" -> {
                isEdited = false
                photodiodeMode = null
                initView()
            }

            "MSG_EVENT_READ_PIR_TWINKLE" ->
                if (isVisibleToUser && !pirTwinkleTipsDialog.isShowing) {
                    pirTwinkleTipsDialog.show()
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDebounceListener()
        initListener()
    }

    override fun onDestroyView() {
        mDisposables.clear()
        super.onDestroyView()
    }

    override fun onVisible() {
        super.onVisible()
        initView()
    }

    override fun onInvisible() {
        super.onInvisible()
        if (null != dialog && dialog!!.isShowing) {
            dialog!!.dismiss()
        }

        // Dropping the working copy here discards unsaved edits whenever the page is hidden.
        isEdited = false
        photodiodeMode = null
    }


    /**
     * Reads GlobalLight directly rather than the working copy, so the slider and preset highlight
     * always reflect the last values from the device; the tips dialog is also rebuilt on each
     * call.
     */
    private fun initView() {
        mBinding.llContainer.setPadding(0, DensityUtil.dp2px(40f), 0, 0)

        val mode = GlobalLight.instance.pirLight.getPhotodiodeMode()
        setBrightSelected(mode.bright)
        mBinding.seekTemperature.progress = mode.colorW

        pirTwinkleTipsDialog = DialogUtils.getKnowDialog(
            requireActivity(), getString(R.string.pir_photodiode_value_tips_10)
        )
    }

    private fun initListener() {
        ClickUtils.applySingleDebouncing(mBinding.back) {
            // Without edits the page leaves straight away; otherwise the first dialog action
            // leaves without saving and the second saves, then leaves.
            if (!isEdited) (activity as PIRActivity).switchMainFragment()
            else {
                dialog = DialogUtils.showConfirmDialog(
                    requireActivity(),
                    getString(R.string.pir_save_edit),
                    {
                        (activity as PIRActivity).switchMainFragment()
                    },
                    {
                        //保存到设备并退出
                        saveToDevice()
                        (activity as PIRActivity).switchMainFragment()
                    }
                )
            }
        }
        // Save always asks first; the first action is empty, so choosing it only closes the dialog
        // and keeps the page open.
        ClickUtils.applySingleDebouncing(mBinding.save) {
            //保存设置并退出
            dialog = DialogUtils.showConfirmDialog(
                requireActivity(),
                getString(R.string.pir_save_edit),
                {

                },
                {
                    //保存到设备并退出
                    saveToDevice()
                    (activity as PIRActivity).switchMainFragment()
                }
            )
        }

        mBinding.seekTemperature.setOnProgressChangeListener(object : ArcSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: ArcSeekBar, progress: Int, isUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: ArcSeekBar) {
            }

            // The value is taken only when the finger lifts, so a drag causes one edit, not one
            // per progress step.
            override fun onStopTrackingTouch(seekBar: ArcSeekBar) {
                mPhotodiodeMode.colorW = seekBar.progress
                isEdited = true
            }
        })

        // Each preset writes the brightness together with its open and close values, for example
        // High gives bright 20, open 5 and close 40, while Middle and Low both use close 35.
        ClickUtils.applySingleDebouncing(mBinding.tvHigh) {
            isEdited = true
            mPhotodiodeMode.bright = BRIGHT_HIGH
            mPhotodiodeMode.openValue = 5
            mPhotodiodeMode.closeValue = 40
            setBrightSelected(mPhotodiodeMode.bright)
        }
        ClickUtils.applySingleDebouncing(mBinding.tvMiddle) {
            isEdited = true
            mPhotodiodeMode.bright = BRIGHT_MIDDLE
            mPhotodiodeMode.openValue = 5
            mPhotodiodeMode.closeValue = 35
            setBrightSelected(mPhotodiodeMode.bright)
        }
        ClickUtils.applySingleDebouncing(mBinding.tvLow) {
            isEdited = true
            mPhotodiodeMode.bright = BRIGHT_LOW
            mPhotodiodeMode.openValue = 5
            mPhotodiodeMode.closeValue = 35
            setBrightSelected(mPhotodiodeMode.bright)
        }
    }

    /**
     * Maps any brightness to a highlighted preset: 20 or more is High, 6 to 19 is Middle, and
     * everything else, including 5, 0 or negatives, is Low; for example 10 highlights Middle.
     */
    private fun setBrightSelected(bright: Int) {
        if (bright >= BRIGHT_HIGH) {
            mBinding.tvHigh.setBackgroundResource(R.drawable.bg_round18_ffffff_alpha10)
            mBinding.tvMiddle.setBackgroundResource(R.color.color_000000_alpha100)
            mBinding.tvLow.setBackgroundResource(R.color.color_000000_alpha100)
        } else if (bright in 6..19) {
            mBinding.tvHigh.setBackgroundResource(R.color.color_000000_alpha100)
            mBinding.tvMiddle.setBackgroundResource(R.drawable.bg_round18_ffffff_alpha10)
            mBinding.tvLow.setBackgroundResource(R.color.color_000000_alpha100)
        } else {
            mBinding.tvHigh.setBackgroundResource(R.color.color_000000_alpha100)
            mBinding.tvMiddle.setBackgroundResource(R.color.color_000000_alpha100)
            mBinding.tvLow.setBackgroundResource(R.drawable.bg_round18_ffffff_alpha10)
        }
    }

    /**
     * The create block runs at subscription and stores its emitter, so lambdas sent through that
     * emitter pass throttleLast, which keeps only the last lambda of each 150 ms window (500 ms
     * for the second stream) and runs it on the main thread.
     */
    private fun initDebounceListener() {
        mDisposables.add(Observable.create<() -> Unit> {
            mDebounceSubscriber = it
        }.throttleLast(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it() })

        mDisposables.add(Observable.create<() -> Unit> {
            mRefreshSubscriber = it
        }.throttleLast(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it() })
    }

    /**
     * Sends the working copy; if nothing was edited, that is an unchanged clone of the global
     * mode.
     */
    fun saveToDevice() {
        CommandUtil.writePirPhotodiodeInfo(mPhotodiodeMode)
    }

    /**
     * While hidden it returns false so the back press is handled elsewhere; otherwise it goes
     * through the back button so the same unsaved-edit prompt applies.
     */
    override fun onBackPressed(): Boolean {
        if (!isVisibleToUser) return false
        mBinding.back.callOnClick()
        return true
    }
}
