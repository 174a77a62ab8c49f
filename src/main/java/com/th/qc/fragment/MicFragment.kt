/*
 * Drives a light's music-rhythm mode from a microphone, with two tabs that share state in the
 * GlobalLight singleton (light, recordMicIndex, subMusicMode). On tab 0 the phone records through
 * RecordingThread, which hands samples back to onAudioDataReceived; each sample batch becomes a
 * 1–100 level that turns a dial and is sent as brightness. On tab 1 the light is switched to mode
 * 160 and nothing is recorded here. EventBus messages refresh the views from GlobalLight and stop
 * recording when the mode changes, the light turns off or the device disconnects. onViewCreated
 * must run initListener and initDebounceListener before onVisible or any audio callback, because
 * those use the lateinit tabListener and mDebounceSubscriber.
 */
package com.th.qc.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.bean.EventBusMessage
import com.th.common.dialog.PermissionDenialTipsDialog
import com.th.common.dialog.PermissionTipsDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.protocol.qc.model.Light
import com.th.common.recording.AudioDataReceivedListener
import com.th.common.recording.RecordingThread
import com.th.common.service.RecordServiceUtil
import com.th.common.utils.BlueConnectionUtil
import com.th.common.utils.CannelDataUtil
import com.th.common.utils.ClickUtils
import com.th.common.utils.RxPermissionsUtils
import com.th.common.utils.SharedPreferencesUtility
import com.th.qc.R
import com.th.qc.command.CommandUtil
import com.th.qc.databinding.FragmentQcMicBinding
import com.th.qc.dialog.MicModelDialog
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MicFragment : BaseBindingLifeFragment<FragmentQcMicBinding>(),
    AudioDataReceivedListener {

    /**
     * Last level sent, in the 1..100 range once set. It starts at 0, so a first reading only gets
     * through if it is above 10.
     */
    private var lastBrightness = 0f
    /**
     * Constructed with this fragment as its listener, so recorded samples arrive in
     * onAudioDataReceived.
     */
    val mRecordingThread = RecordingThread(this)

    private lateinit var permissionTipsDialog: PermissionTipsDialog
    private lateinit var permissionDenialTipsDialog: PermissionDenialTipsDialog

    private lateinit var tabListener: TabLayout.OnTabSelectedListener

    /**
     * Holds the interval started in initView; MSG_EVENT_READ_LIGHT disposes it.
     */
    private  var syncLightDisposable: Disposable? = null

    override fun onVisible() {
        super.onVisible()
        GlobalLight.instance.recordMusicIndex = 1
        val light = GlobalLight.instance.light
        //根据对象mode选择tab
        mBinding.tabLayout.removeOnTabSelectedListener(tabListener)
        if (GlobalLight.instance.recordMicIndex == 0) {
            mBinding.tabLayout.getTabAt(0)?.select()
            // The Wi-Fi-only notice is checked only on tab 0, because tab 1 always hides it.
            checkOnlySupportView()
        } else {
            mBinding.tabLayout.getTabAt(1)?.select()
        }
        mBinding.tabLayout.addOnTabSelectedListener(tabListener)
        // When the light is on and tab 1 is showing, a rhythm-stop command is sent unless the
        // record button is active.
        if (light.switch) {
            if (mBinding.tabLayout.selectedTabPosition == 0) {
                GlobalLight.instance.light.mode
            } else {
                if (!mBinding.micRecord.recordState) {
                    stopLightRhythm()
                }
            }
        }

    }

    /**
     * Runs on switching to tab 0, on BLE_OFF and on MSG_CHECK_ONLY_SUPPORT_BLE. On a Wi-Fi-only
     * connection with tab 0 selected, it shows the notice, hides sensitivity, stops recording,
     * unbinds the service and sets the dial back to 0. Otherwise it only restores the sensitivity
     * layout.
     */
    private fun checkOnlySupportView() {
        if (BlueConnectionUtil.getInstance()
                .showTipsViewWhenOnlyWifiControl() && mBinding.tabLayout.selectedTabPosition == 0
        ) {
            mBinding.tvOnlySupportBle.visibility = View.VISIBLE
            mBinding.layoutSensitivity.visibility = View.GONE
            mRecordingThread.stopRecording()
            RecordServiceUtil.instance.unBindRecord(requireContext())
            mBinding.micRecord.recordState = false
            mBinding.seekbar.setChange(0f)
        } else {
            mBinding.tvOnlySupportBle.visibility = View.GONE
            mBinding.layoutSensitivity.visibility = View.VISIBLE
        }
    }

    /**
     * Dispatches on the message string; unmatched strings are ignored.
     */
    override fun onEvent(message: EventBusMessage) {
        when (message.message) {
            "MSG_EVENT_LIGHT_CHANGE_MODE" -> {

                // The mode was changed elsewhere, so recording, the button, the dial and the
                // light's rhythm are all reset.
                mRecordingThread.stopRecording()
                RecordServiceUtil.instance.unBindRecord(requireContext())

                mBinding.micRecord.recordState = false
                mBinding.seekbar.setChange(0f)
                stopLightRhythm()
            }

            "MSG_EVENT_SET_MIC_MODE" -> {
                GlobalLight.instance.light
                // subMusicMode values 0..3 pick the label; any other value leaves the previous
                // label in place.
                when (GlobalLight.instance.subMusicMode) {
                    0 -> {//Classic
                        mBinding.tvModel.setText(R.string.qc_mic_classic)
                    }

                    1 -> {//Soft
                        mBinding.tvModel.setText(R.string.qc_mic_soft)
                    }

                    2 -> {//Dynamic
                        mBinding.tvModel.setText(R.string.qc_mic_dynamic)
                    }

                    3 -> {//Disco
                        mBinding.tvModel.setText(R.string.qc_mic_disco)
                    }
                }
            }


            "MSG_EVENT_LIGHT_OFF" -> {
                // Acts only while the thread reports that it is recording.
                if (mRecordingThread.recording()) {
                    stopLightRhythm()
                    mRecordingThread.stopRecording()
                    RecordServiceUtil.instance.unBindRecord(requireContext())
                    mBinding.micRecord.recordState = false
                    mBinding.seekbar.setChange(0f)
                }
            }

            "EVENT_FINISH_AND_DISCONNECTED" -> {

                mRecordingThread.stopRecording()
                RecordServiceUtil.instance.unBindRecord(requireActivity())
                if (mBinding.micRecord.recordState) {
                    // The rhythm-stop command goes out only if the button was active and the light
                    // is in mode 161.
                    if (GlobalLight.instance.light.mode == 161) {
                        stopLightRhythm()
                    }
                }
            }

            "MSG_CHECK_ONLY_SUPPORT_BLE" -> {
                checkOnlySupportView()
            }

            "MSG_EVENT_READ_LIGHT" -> {
                syncLightDisposable?.dispose()
                val light: Light = GlobalLight.instance.light

                //mic
                mBinding.tabLayout.removeOnTabSelectedListener(tabListener)
                refreshSupportDeviceMic()
                mBinding.tabLayout.addOnTabSelectedListener(tabListener)


                when (GlobalLight.instance.subMusicMode) {
                    0 -> {//Classic
                        mBinding.tvModel.setText(R.string.qc_mic_classic)
                    }

                    1 -> {//Soft
                        mBinding.tvModel.setText(R.string.qc_mic_soft)
                    }

                    2 -> {//Dynamic
                        mBinding.tvModel.setText(R.string.qc_mic_dynamic)
                    }

                    3 -> {//Disco
                        mBinding.tvModel.setText(R.string.qc_mic_disco)
                    }
                }
                mBinding.sbSensitivity.setCurrent( light.sensitivity)
                mBinding.tvSensitivity.text = light.sensitivity.toString() + "%"
                // Light off: recording stops and the button resets, but the dial keeps its angle.
                if (!light.switch) {//灯光关闭
                    mRecordingThread.stopRecording()
                    RecordServiceUtil.instance.unBindRecord(requireContext())
                    mBinding.micRecord.recordState = false
                }
            }
        }
    }



    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        // Losing Bluetooth can leave only Wi-Fi control, so the notice is checked again.
        if (blueMessage.type == "BLE_OFF") {
            checkOnlySupportView()
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentQcMicBinding {
        return FragmentQcMicBinding.inflate(inflater)
    }

    /**
     * Builds a separate fragment carrying "position" in its arguments and leaves this instance
     * unchanged.
     */
    fun newInstance(position: Int): MicFragment {
        val fragment = MicFragment()
        val b = Bundle()
        b.putInt("position", position)
        fragment.arguments = b
        return fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initListener creates tabListener, and initDebounceListener assigns the
        // emitter that later callbacks use.
        initView()
        initListener()
        initDebounceListener()
    }

    private fun initView() {
        mBinding.seekbar.setChange(0f)

        // 拦截提示上的点击
        mBinding.tvOnlySupportBle.clickNoRepeat {
        }
        permissionTipsDialog = PermissionTipsDialog()
        permissionDenialTipsDialog = PermissionDenialTipsDialog()
        when (GlobalLight.instance.subMusicMode) {
            0 -> {//Classic
                mBinding.tvModel.setText(R.string.qc_mic_classic)
            }

            1 -> {//Soft
                mBinding.tvModel.setText(R.string.qc_mic_soft)
            }

            2 -> {//Dynamic
                mBinding.tvModel.setText(R.string.qc_mic_dynamic)
            }

            3 -> {//Disco
                mBinding.tvModel.setText(R.string.qc_mic_disco)
            }
        }
        refreshSupportDeviceMic()
        mBinding.sbSensitivity.setCurrent(GlobalLight.instance.light.sensitivity)
        mBinding.tvSensitivity.text = GlobalLight.instance.light.sensitivity.toString() + "%"

        // For equiptype 2 in a group of type 1003, this emits five ticks 500 ms apart starting
        // immediately, at 0, 500, 1000, 1500 and 2000 ms; every handler is empty.
        val equiptype = SharedPreferencesUtility.getEquiptype()
        if(equiptype==2){
            if (BlueConnectionUtil.getInstance().getCurrentGroup() != null && BlueConnectionUtil.getInstance().getCurrentGroup().grouptype==1003){
                syncLightDisposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS).take(5)
                    .subscribeOn(
                        Schedulers.io()
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                    }, {

                    }, {

                    }, {
                    })
            }
        }
    }

    /**
     * Assigned only when initDebounceListener subscribes. Calling onNext before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDebounceSubscriber: ObservableEmitter<() -> Unit>

    private var debounceDisposable: Disposable? = null

    private fun initDebounceListener() {
        debounceDisposable?.dispose()

        // Each emitted lambda is a pending command. throttleLast runs only the newest one per 150
        // ms window, on the main thread. For example, commands queued at 20, 90 and 140 ms result
        // in just the 140 ms one running at the end of the window.
        debounceDisposable = Observable.create<() -> Unit> { mDebounceSubscriber = it }
            // it作为throttleLast的事件源;即mDebounceSubscriber.onNext();
            .throttleLast(150, TimeUnit.MILLISECONDS) // 每150ms只执行最后一次
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it() }
    }


    private fun initListener() {
        // Tab 1 stores index 1, sets and sends mode 160, stops the rhythm and hides the notice.
        // Tab 0 stores index 0, checks the notice, then sets and sends mode 161.
        tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 1) {
                    GlobalLight.instance.recordMicIndex = 1
                    GlobalLight.instance.light.mode = 160 //麦克风
                    CommandUtil.sendLightMode(
                        160,
                        GlobalLight.instance.subMusicMode
                    )
                    stopLightRhythm()
                    mBinding.tvOnlySupportBle.visibility = View.GONE
                    mBinding.layoutSensitivity.visibility = View.VISIBLE
                } else {
                    GlobalLight.instance.recordMicIndex = 0
                    checkOnlySupportView()
                    GlobalLight.instance.light.mode = 161 //录音
                    CommandUtil.sendLightMode(
                        161,
                        GlobalLight.instance.subMusicMode
                    )
                }
                // Either switch ends any recording, so the user has to press record again.
                mRecordingThread.stopRecording()
                RecordServiceUtil.instance.unBindRecord(requireContext())
                mBinding.micRecord.recordState = false
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }
        mBinding.tabLayout.addOnTabSelectedListener(tabListener)
        mBinding.sbSensitivity.setOnChangeListener { current, actionUpPropagate ->
            mBinding.tvSensitivity.text = current.toString() + "%"
        }

        // Toggles the button and sends the rhythm start or stop command on either tab. Only on tab
        // 0 does it also reset the dial and ask for the microphone permission before starting or
        // stopping the thread.
        ClickUtils.applyGlobalDebouncing(mBinding.micRecord) {
            mBinding.micRecord.recordState = !mBinding.micRecord.recordState
            CommandUtil.sendLightRhythmStart(mBinding.micRecord.recordState)
            if (mBinding.tabLayout.selectedTabPosition == 0) {
                mBinding.seekbar.setChange(0f)
                recordPermission {
                    if (mBinding.micRecord.recordState) {
                        mRecordingThread.startRecording()
                    } else {
                        mRecordingThread.stopRecording()
                    }
                }
            }
        }
        mBinding.sbSensitivity.setActionUpPropagate(true)
        // The stored sensitivity and its label follow every change. The command is sent only when
        // actionUpPropagate is true, and through the throttle, so a burst of values sends just the
        // last one.
        mBinding.sbSensitivity.setOnChangeListener { current, actionUpPropagate ->
            //更新UI
            GlobalLight.instance.light.sensitivity = current
            mBinding.tvSensitivity.text = current.toString() + "%"
            if(actionUpPropagate) {
                mDebounceSubscriber.onNext { CommandUtil.sendLightSensitivity(current) }
            }
        }
        mBinding.llPattern.clickNoRepeat {
            MicModelDialog().show(childFragmentManager, MicModelDialog::class.simpleName)
        }

    }

    /**
     * Removes all tabs, then adds the phone tab, plus the device tab when the light supports a
     * device mic. Mode 160 selects tab 1 and mode 161 selects tab 0; any other mode keeps the
     * selection TabLayout made while adding.
     */
    private fun refreshSupportDeviceMic() {
        mBinding.tabLayout.removeAllTabs()
        if (GlobalLight.instance.light.isSupportDeviceMic) {
            arrayOf(getString(R.string.phonesold), getString(R.string.equipsold)).forEach {
                mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(it))
            }
            if (GlobalLight.instance.light.mode == 160) {
                //麦克风
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(1))

            } else if (GlobalLight.instance.light.mode == 161) {
                //录音
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0))

            }
        } else {
            arrayOf(getString(R.string.phonesold)).forEach {
                mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(it))
            }
        }
    }

    /**
     * Stopping the rhythm is sent as a rhythm-start command with false.
     */
    internal fun stopLightRhythm() {

        CommandUtil.sendLightRhythmStart(false)
    }

    override fun onDestroy() {
        super.onDestroy()

        debounceDisposable?.dispose()
        // The thread and the record service are released together, as on every other stop path.
        mRecordingThread.stopRecording()

        RecordServiceUtil.instance
            .unBindRecord(requireContext())
    }

    /**
     * A return value of -1 drops the sample. Otherwise the level is clamped to 1..100: 0 becomes 1
     * and 150 becomes 100. It is sent only when it differs from the last sent level by more than
     * 10. With a last level of 40, a reading of 48 is ignored, while 55 turns the dial to 55 × 3.6
     * = 198 degrees and queues brightness 55.
     */
    override fun onAudioDataReceived(data: ShortArray) {
        val i = CannelDataUtil.setColorAudio(data)
        Log.d("TAG", "onAudioDataReceived: " + i)
        if (-1 != i) {
            val current =  when {
                i < 1 -> 1
                i >= 100 -> 100
                else -> i
            }
            if (Math.abs(current - lastBrightness) > 10f) {
                lastBrightness = current.toFloat()
                // 百分比换算成角度
                mBinding.seekbar.setChange(current * 3.6f)
                mDebounceSubscriber.onNext { CommandUtil.sendRhythmBright(current) }
            }
        }
    }

    /**
     * Of the four lambdas, the first dismisses the tips and runs call. The second shows the denial
     * dialog in the activity's manager. The third shows a first-denial dialog whose confirm action
     * asks again. The fourth shows the tips dialog explaining the microphone request.
     */
    @SuppressLint("CheckResult")
    private fun recordPermission(call: () -> Unit) {
        // A detached fragment returns here, so call never runs.
        val activity = activity ?: return
        RxPermissionsUtils.getInstance().requestPermissions(this,
            {
                permissionTipsDialog.safeDismiss()
                call()
            },
            {
                permissionTipsDialog.safeDismiss()
                permissionDenialTipsDialog.showPermission(
                    activity.supportFragmentManager,
                    activity.getString(R.string.permission_mic)
                )

            },
            {
                permissionTipsDialog.safeDismiss()
                permissionFirstDenialTipsDialog.showPermission(
                    childFragmentManager,
                    activity.getString(R.string.permission_mic), true
                ) {
                    permissionTipsDialog.show(
                        childFragmentManager,
                        activity.getString(R.string.request_mic_permission),
                        activity.getString(R.string.record_audio_desc)
                    )
                    // On confirm, RECORD_AUDIO is requested again directly; a grant runs call, and
                    // a refusal shows the denial dialog.
                    RxPermissionsUtils.getInstance()
                        .with(this)
                        .request(android.Manifest.permission.RECORD_AUDIO)
                        .subscribe {
                            if (it) {
                                permissionTipsDialog.safeDismiss()
                                call()
                            } else {
                                permissionTipsDialog.safeDismiss()
                                permissionDenialTipsDialog.showPermission(
                                    activity.supportFragmentManager,
                                    activity.getString(R.string.permission_mic)
                                )
                            }
                        }
                }

            },
            {
                permissionTipsDialog.show(
                    childFragmentManager,
                    activity.getString(R.string.request_mic_permission),
                    activity.getString(R.string.record_audio_desc)
                )
            }, android.Manifest.permission.RECORD_AUDIO
        )
    }

}
