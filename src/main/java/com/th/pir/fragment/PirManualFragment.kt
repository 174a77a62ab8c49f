/*
 * Shows and edits the manual lighting settings of a PIR light, using the shared model
 * GlobalLight.instance.pirLight.manualMode as the single state that both the views and outgoing
 * commands read. User input first changes that model, then CommandUtil.writePirManualInfo sends
 * the whole model. Slider and switch writes go through a 150 ms throttleLast pipeline, while
 * preset taps write at once. initView copies the model into the views, both at creation and
 * whenever a PIR info read event arrives.
 */
package com.th.pir.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import com.th.common.adapter.CommonAdapter
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.utils.DensityUtil
import com.th.common.utils.RouterUtil
import com.th.common.widget.ArcSeekBar
import com.th.pir.R
import com.th.pir.activity.PIRActivity
import com.th.pir.bean.PIRRemoteMode
import com.th.pir.command.CommandUtil
import com.th.pir.databinding.FragmentPirManualBinding
import com.th.pir.databinding.ItemPirColorBinding
import com.th.pir.utils.PopUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PirManualFragment : BaseBindingLifeFragment<FragmentPirManualBinding>() {

    private var disposable: Disposable? = null
    /**
     * Set only when the Observable in initDebounceListener is subscribed, so that method must run
     * before any listener calls onNext on this emitter.
     */
    private lateinit var mDebounceSubscriber: ObservableEmitter<() -> Unit>

    override fun initViewBinding(inflater: LayoutInflater): FragmentPirManualBinding {
        return FragmentPirManualBinding.inflate(inflater)
    }

    override fun onEvent(blueMessage: BlueMessage) {
        // A fresh read from the device has updated the shared model, so the views are filled again
        // from it.
        if (blueMessage.type == "MSG_EVENT_READ_PIR_INFO") {
            initView()
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        // Drops any pending write lambda and starts a fresh throttle pipeline for the next visit.
        disposable?.dispose()
        initDebounceListener()
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initListener, so setting the slider positions here fires no
        // listener on first creation; on later refreshes from onEvent the listeners fire with
        // fromUser false, which sends nothing.
        initView()
        initDebounceListener()
        initListener()
    }

    private fun initView() {
        mBinding.llContainer.setPadding(0, DensityUtil.dp2px(40f), 0, 0)
        with(GlobalLight.instance.pirLight.getManualMode()) {
            mBinding.seekBrightness.rangeProgress = bright
            mBinding.tvBrightnessPos.text = String.format("%s%%", mBinding.seekBrightness.rangeProgress)
            mBinding.seekTemperature.progress = colorW
            mBinding.ivSwitch.setImageResource(if (lightSwitch == 1) R.drawable.on else R.drawable.off)
            // Rebinds every preset cell so the grid is redrawn from the current list.
            mBinding.rvClassic.adapter?.notifyDataSetChanged()
        }
    }

    private fun initDebounceListener() {
        val observable = Observable.create<() -> Unit> {
            // Keeps the emitter so listeners can push write lambdas into the stream.
            mDebounceSubscriber = it
        }.throttleLast(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())

        // throttleLast runs only the newest lambda in each 150 ms window: a drag emitting at 0,
        // 40, 90 and 140 ms gives one write near 150 ms. Each lambda reads the model when run, so
        // it sends whatever state is current then.
        disposable = observable.subscribe {
            it.invoke()
        }
    }

    private fun initListener() {
        mBinding.back.setOnClickListener {
            (activity as PIRActivity).switchMainFragment()
        }
        mBinding.ivSettings.setOnClickListener {
            // The first callback swaps the settings icon by the popup's boolean state; the second
            // routes by item position, and any position other than 0 or 1 does nothing.
            PopUtil.showSettingsPop(activity, mBinding.titleLayout, {
                if (it) {
                    mBinding.ivSettings.setImageResource(R.drawable.settings_select)
                } else {
                    mBinding.ivSettings.setImageResource(R.drawable.settings)
                }
            }) { pos ->
                when (pos) {
                    0 -> RouterUtil.instance.routerActivity(
                        this@PirManualFragment,
                        "pir/deviceInfo"
                    )
                    1 -> RouterUtil.instance.routerActivity(
                        this@PirManualFragment,
                        "pir/time"
                    )
                    else -> {}
                }

            }
        }
        // With six columns the nine items fill one row of six colour swatches and a second row of
        // the three drawable presets.
        mBinding.rvClassic.layoutManager = GridLayoutManager(activity, 6)

        val list: MutableList<PIRRemoteMode> = arrayListOf(
            PIRRemoteMode("2700k", 1, Color.parseColor("#F8EBB1")),
            PIRRemoteMode("3200k", 2, Color.parseColor("#F1EBBC")),
            PIRRemoteMode("4000k", 3, Color.parseColor("#E5EACC")),
            PIRRemoteMode("5000k", 4, Color.parseColor("#DBE9DA")),
            PIRRemoteMode("5500k", 5, Color.parseColor("#CCE8EE")),
            PIRRemoteMode("6500k", 6, Color.parseColor("#C3E8F9")),
            PIRRemoteMode("日出", 7, R.drawable.pir_manual_remote_sunrise),
            PIRRemoteMode("日落", 8, R.drawable.pir_manual_remote_sunset),
            PIRRemoteMode("动态模式", 9, R.drawable.pir_manual_remote_dynamic)
        )
        mBinding.rvClassic.adapter = object : CommonAdapter<PIRRemoteMode, ItemPirColorBinding>(activity, list) {

            override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemPirColorBinding {
                return ItemPirColorBinding.inflate(mInflater)
            }

            override fun convert(v: ItemPirColorBinding, t: PIRRemoteMode, position: Int) {
                // Values 7 to 9 carry a drawable resource in res; all other values carry a colour
                // int that tints the round swatch.
                when (t.value) {
                    7, 8, 9 -> {
                        v.civIvRemote.visibility = View.VISIBLE
                        v.civIvRemote.setBackgroundResource(t.res)
                        v.civIvTemp.visibility = View.GONE
                    }
                    else -> {
                        v.civIvTemp.visibility = View.VISIBLE
                        // Casts the swatch's existing background, so the item layout must give
                        // civIvTemp a GradientDrawable background, or binding throws a
                        // ClassCastException.
                        v.civIvTemp.background = (v.civIvTemp.background.mutate() as GradientDrawable).apply {
                            setColor(t.res)
                        }
                        v.civIvRemote.visibility = View.GONE
                    }
                }
                // A preset tap turns the light on, stores the preset value and writes at once,
                // without the throttle.
                v.layItem.setOnClickListener {
                    openSwitch()
                    GlobalLight.instance.pirLight.getManualMode().remoteMode = t.value
                    CommandUtil.writePirManualInfo(GlobalLight.instance.pirLight.getManualMode())
                }
            }
        }

        mBinding.seekBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Reads rangeProgress rather than the progress argument, so the label and model
                // follow the bar's own range value.
                mBinding.tvBrightnessPos.text = String.format("%s%%", mBinding.seekBrightness.rangeProgress)
                GlobalLight.instance.pirLight.getManualMode().bright = mBinding.seekBrightness.rangeProgress
                if (fromUser) {
                    // Moving the slider by hand leaves any preset by setting remoteMode to 0.
                    GlobalLight.instance.pirLight.getManualMode().remoteMode = 0
                    mDebounceSubscriber.onNext {
                        CommandUtil.writePirManualInfo(GlobalLight.instance.pirLight.getManualMode())
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Touching the brightness bar turns the light on before any value is sent.
                openSwitch()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                GlobalLight.instance.pirLight.getManualMode().bright = mBinding.seekBrightness.rangeProgress
                // Sends a last write on release, so the final position goes out even if the
                // throttle window dropped it; remoteMode is not reset here.
                mDebounceSubscriber.onNext {
                    CommandUtil.writePirManualInfo(GlobalLight.instance.pirLight.getManualMode())
                }
            }
        })

        mBinding.seekTemperature.setOnProgressChangeListener(object : ArcSeekBar.OnProgressChangeListener {
            override fun onStartTrackingTouch(seekBar: ArcSeekBar) {}

            override fun onProgressChanged(seekBar: ArcSeekBar, progress: Int, fromUser: Boolean) {
                // Runs for both user and programmatic changes, so the model always follows the arc
                // position.
                GlobalLight.instance.pirLight.getManualMode().colorW = mBinding.seekTemperature.progress
                mBinding.rvClassic.adapter?.notifyDataSetChanged()

                if (fromUser) {
                    GlobalLight.instance.pirLight.getManualMode().remoteMode = 0
                    // Unlike brightness, the temperature arc turns the light on during the drag as
                    // well as on release.
                    openSwitch()
                    mDebounceSubscriber.onNext {
                        CommandUtil.writePirManualInfo(GlobalLight.instance.pirLight.getManualMode())
                    }
                }
            }

            override fun onStopTrackingTouch(seekBar: ArcSeekBar) {
                openSwitch()
                GlobalLight.instance.pirLight.getManualMode().colorW = mBinding.seekTemperature.progress
                mDebounceSubscriber.onNext {
                    CommandUtil.writePirManualInfo(GlobalLight.instance.pirLight.getManualMode())
                }
            }
        })
        mBinding.ivSwitch.setOnClickListener {
            // The toggle itself happens inside the throttled lambda, so two taps within one 150 ms
            // window run only the last lambda and flip the switch once, not twice.
            mDebounceSubscriber.onNext {
                with(GlobalLight.instance.pirLight.getManualMode()) {
                    lightSwitch = if (lightSwitch == 1) {
                        0
                    } else {
                        1
                    }
                    // Toggling the switch moves the dynamic mode (9) to mode 10
                    if (remoteMode == 9) {
                        remoteMode = 10
                    }
                    mBinding.ivSwitch.setImageResource(if (lightSwitch == 1) R.drawable.on else R.drawable.off)
                }
                CommandUtil.writePirManualInfo(GlobalLight.instance.pirLight.getManualMode())
            }
        }
    }

    /**
     * Forces the switch on in the model and updates the icon; it sends nothing, so callers write
     * the model afterwards.
     */
    fun openSwitch() {
        GlobalLight.instance.pirLight.getManualMode().lightSwitch = 1
        mBinding.ivSwitch.setImageResource(if (GlobalLight.instance.pirLight.getManualMode().lightSwitch == 1) R.drawable.on else R.drawable.off)
    }

    override fun onBackPressed(): Boolean {
        // Returns false while hidden so the back press is left to other handlers; otherwise it
        // acts like the back button and returns to the main fragment.
        if (!isVisibleToUser) return false
        mBinding.back.callOnClick()
        return true
    }
}
