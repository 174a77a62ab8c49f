/*
 * Shows the built-in light modes in a wheel picker with brightness and speed sliders, keeps the
 * shared GlobalLight state in step with the controls, and sends commands through CommandUtil.
 * Slider drags and mode picks are queued as lambdas into one throttled stream, and only the newest
 * lambda in each window runs, on the main thread. onViewCreated must create that stream before
 * initView runs, because initView can call setSeekBar, which pushes into it. The events in onEvent
 * re-sync the controls or rebuild the picker.
 */
package com.th.qc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.EventBusMessage
import com.th.common.bean.ModeBean
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.utils.AssetsUtils
import com.th.qc.R
import com.th.qc.command.CommandUtil
import com.th.qc.databinding.FragmentQcModeBuiltinBinding
import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ModeBuiltinFragment : BaseBindingLifeFragment<FragmentQcModeBuiltinBinding>() {
    /**
     * Filled from qc_mode.json in initPickerView; the wheel position is used directly as an index
     * into this list.
     */
    var modes: List<ModeBean> = ArrayList()

    //初始化发送指令防抖
    private lateinit var mDebounceSubscriber: ObservableEmitter<() -> Unit>
    private var mDebounceDisposable: Disposable? = null

    /**
     * Called on a throwaway instance; the receiver is unused and a new fragment carrying the
     * position argument is returned.
     */
    fun newInstance(position: Int): ModeBuiltinFragment {
        val fragment = ModeBuiltinFragment()
        val bundle = Bundle()
        bundle.putInt("position", position)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * 初始化防抖
     **/
    private fun initDebounceListener() {
        val subscribe = Observable.create { emitter: ObservableEmitter<() -> Unit> ->
            mDebounceSubscriber = emitter
        }.throttleLast(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        // Subscribing runs the create block, which is what assigns mDebounceSubscriber.
        mDebounceDisposable = subscribe.subscribe {
            it()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPickerView()
        initDebounceListener()
        initListener()
        initView()
    }

    /**
     * If no mode's command matches the stored mode, the wheel and speed panel are left as they
     * were and nothing is sent.
     */
    private fun initView() {
        val qcBean = GlobalLight.instance.light
        mBinding.sbBright.current = qcBean.bright
        mBinding.tvBright.text = "${mBinding.sbBright.current}%"
        mBinding.sbSpeed.current = qcBean.speed
        mBinding.tvSpeed.text = "${mBinding.sbSpeed.current}%"
        val modeCmd = qcBean.mode
        for ((index, mode) in modes.withIndex()) {
            if (mode.command == modeCmd) {
                mBinding.pickerMode.scrollTo(index)
                setSeekBar(mode)
                break
            }
        }
    }

    private fun initListener() {
        mBinding.sbBright.setActionUpPropagate(true)
        // State and label update on every change, but a command is queued only while touching, so
        // changes reported with touching false never reach the light.
        mBinding.sbBright.setOnChangeListener { index, touching ->
            GlobalLight.instance.light.bright = index
            mBinding.tvBright.setText("${GlobalLight.instance.light.bright}%")
            if (touching) {
                //使用防抖补发送数据
                mDebounceSubscriber.onNext {
                    CommandUtil.sendLightBright(index)
                }
            }
        }
        mBinding.sbSpeed.setActionUpPropagate(true)
        mBinding.sbSpeed.setOnChangeListener { index, touching ->
            GlobalLight.instance.light.speed = index
            mBinding.tvSpeed.setText("${GlobalLight.instance.light.speed}%")
            if (touching) {
                //使用防抖补发送数据
                mDebounceSubscriber.onNext {
                    CommandUtil.sendLightSpeed(index)
                }
            }
        }
        mBinding.pickerMode.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(view: WheelView, offset: Int) {
            }

            override fun onWheelSelected(view: WheelView, position: Int) {
                // Assumes modes has at least as many entries as the picker has rows.
                setSeekBar(modes[position])
            }

            override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
            }

            override fun onWheelLoopFinished(view: WheelView) {
            }
        })
    }

    /**
     * Rerun on the support-function event, replacing both modes and the wheel data; strobe labels
     * are appended after the plain mode labels only when store is supported.
     */
    private fun initPickerView() {
        val json = AssetsUtils.getTextFromAssets(activity, "qc_mode.json")
        modes = Gson().fromJson(json, object : TypeToken<List<ModeBean>>() {}.type)
        val stringArray = resources.getStringArray(R.array.mode_strobe)
        val asMutableList = stringArray.toMutableList()
        val stringArray2 = resources.getStringArray(R.array.mode)
        val asMutableList2 = stringArray2.toMutableList()
        if (GlobalLight.instance.isSupportStore) {
            asMutableList2.addAll(asMutableList)
        }
        mBinding.pickerMode.setData(asMutableList2)
    }

    /**
     * INVISIBLE keeps the speed panel's space, so the layout does not shift between modes. The
     * queued lambda reads builtinMode when it runs, so a later pick in the same window is what
     * gets sent.
     */
    fun setSeekBar(mode: ModeBean) {
        GlobalLight.instance.builtinMode = mode.command
        GlobalLight.instance.light.mode = mode.command
        mBinding.layoutBright.isEnabled = true
        if (mode.isCanAdjustSpeed) {
            mBinding.layoutSpeed.visibility = View.VISIBLE
        } else {
            mBinding.layoutSpeed.visibility = View.INVISIBLE
        }
        mDebounceSubscriber.onNext {
            CommandUtil.sendLightMode(GlobalLight.instance.builtinMode, 255)
        }

    }

    override fun onDestroyView() {
        mDebounceDisposable?.dispose()
        mDebounceDisposable = null
        super.onDestroyView()
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentQcModeBuiltinBinding {
        return FragmentQcModeBuiltinBinding.inflate(inflater)
    }

    override fun onVisible() {
        super.onVisible()
        // Index 0 is the built-in tab, which ModeFragment's tab callback uses to choose
        // builtinMode over sceneMode.
        GlobalLight.instance.recordSceneIndex = 0
    }

    override fun onEvent(message: EventBusMessage) {
        when (message.message) {
            "MSG_EVENT_READ_LIGHT" -> initView()
            "MSG_EVENT_LIGHT_SUPPORT_FUNCTION" -> {
                initPickerView()
            }

        }
    }
}
