/*
 * Runs the microphone rhythm page for a Bluetooth light. It has a phone tab, where the phone
 * records audio and streams brightness levels, and a device tab, where the light uses its own
 * microphone. Dialogs return the chosen rhythm mode and direction as EventBus messages. Those
 * messages update per-tab indices, and setPhoneData then writes the chosen entry's hex order
 * string to the connection. The record button asks for RECORD_AUDIO and then starts the mic for
 * the current tab. Visibility changes, destruction and "stopMic" messages all end in stopMic.
 */
package com.th.hc.fragemnts;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.clj.fastble.utils.HexUtil;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.th.common.CaiApplication;
import com.th.common.base.BaseBindingLifeFragment;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.DeviceListBean;
import com.th.common.bean.EquipeGroupBean;
import com.th.common.bean.HuanCaiBlueBean;
import com.th.common.bean.PhoneListBean;
import com.th.common.dialog.PermissionDenialTipsDialog;
import com.th.common.dialog.PermissionTipsDialog;
import com.th.common.interfaces.Callback;
import com.th.common.protocol.hc.MagicLightProtocol;
import com.th.common.recording.AudioDataReceivedListener;
import com.th.common.recording.RecordingThread;
import com.th.common.service.RecordServiceUtil;
import com.th.common.storage.DBManager;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.CannelDataUtil;
import com.th.common.utils.ClickUtils;
import com.th.common.utils.DialogUtils;
import com.th.common.utils.PidUtil;
import com.th.common.utils.RxPermissionsUtils;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.utils.ThreadUtils;
import com.th.common.widget.LineSegmentSeekBar;
import com.th.hc.R;
import com.th.hc.command.HCCommandUtil;
import com.th.hc.databinding.FragmentMicrophoneBinding;
import com.th.hc.dialogs.MicDirectionDialog;
import com.th.hc.dialogs.MicFatternDialog;
import com.th.hc.dialogs.MicSpeedDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 麦克风
 */
public class MicrophoneFragment extends BaseBindingLifeFragment<FragmentMicrophoneBinding> implements AudioDataReceivedListener {
    /**
     * Tab identifiers held in type. type is only ever assigned one of these two constants, so the
     * == comparisons in the click handlers match the same way equals does.
     */
    private final String TYPE_PHONE = "phone";
    private final String TYPE_DEVICE = "device";
    /**
     * Rhythm modes read from DBManager. The phone list is loaded in initView and again in
     * onVisibleFirst; the device list is first loaded in onVisibleFirst.
     */
    private List<PhoneListBean> mPhoneListData;
    private List<DeviceListBean> mDeviceListData;
    /**
     * Selected mode and direction indices, one pair per tab, set from "micfattern" and
     * "micdirection" messages. They are used directly as list indices, so they must lie within the
     * loaded lists; -1 marks a tab where no mode is chosen.
     */
    private int mMicPhoneFattern = 0;
    private int mMicPhoneDirection = 0;
    private int mMicDevicFattern = 0;
    private int mMicDeviceDirection = 0;
    /**
     * Current tab. It decides which index pair the messages update and whether recorded audio is
     * sent at all.
     */
    private String type = TYPE_PHONE;
    /**
     * The recorder gets this fragment as its listener, so captured samples arrive in
     * onAudioDataReceived.
     */
    private final RecordingThread mRecordingThread = new RecordingThread(this);
    /**
     * Last level sent to the light, used to drop changes smaller than 3.
     */
    private float lastBrightness = 0.0f;

    public MicrophoneFragment() {
    }

    /**
     * Builds a new fragment carrying the given position under the "position" argument key.
     */
    public MicrophoneFragment newInstance(int position) {
        MicrophoneFragment fragment = new MicrophoneFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentMicrophoneBinding initViewBinding(LayoutInflater inflater) {
        return FragmentMicrophoneBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Wires every control on the page. It also seeds the labels and the sensitivity and speed rows
     * from the stored rhythm data and the last device state.
     */
    private void initView() {
        // On P01A products the direction row is hidden, so only a mode can be picked.
        if (PidUtil.INSTANCE.isP01A()) {
            mBinding.rlMicdirection.setVisibility(View.GONE);
        } else {
            mBinding.rlMicdirection.setVisibility(View.VISIBLE);
        }
        permissionTipsDialog = new PermissionTipsDialog();
        permissionDenialTipsDialog = new PermissionDenialTipsDialog();
        // Labels show the first stored phone mode, and its first direction, before any selection
        // message arrives.
        mPhoneListData = DBManager.get().getPhoneListBeanDao().loadAll();
        if (mPhoneListData != null && !mPhoneListData.isEmpty()) {
            List<PhoneListBean.RhythmModelDirectionBean> mRhythmModelDirectionData = mPhoneListData.get(0).getRhythmModelDirection();
            mBinding.tvMicfattern.setText(mPhoneListData.get(0).getRhythmName());
            if (mRhythmModelDirectionData == null || mRhythmModelDirectionData.size() == 0) {
                mBinding.tvMicdirection.setText(R.string.no_direction_selection);
            } else {
                mBinding.tvMicdirection.setText(mRhythmModelDirectionData.get(0).getRhythmName());
            }
        }
        // Opens the mode picker with the current tab and that tab's selected index, so the dialog
        // can mark the active entry.
        mBinding.rlMicfattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getChildFragmentManager();
                MicFatternDialog mMicFatternDialog = new MicFatternDialog();
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("name", getString(R.string.rhythm_mode));
                if (TYPE_PHONE.equals(type)) {
                    bundle.putInt("fatterPosition", mMicPhoneFattern);
                } else {
                    bundle.putInt("fatterPosition", mMicDevicFattern);
                }
                mMicFatternDialog.setArguments(bundle);
                mMicFatternDialog.show(fm, "mMicFatternDialog");
            }
        });
        mBinding.rlMicdirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A direction can only be chosen once the current tab has a mode; -1 means none
                // has been picked yet.
                if ((TYPE_PHONE.equals(type) && mMicPhoneFattern == -1) || ((TYPE_DEVICE.equals(type) && mMicDevicFattern == -1))) {
                    ToastUtils.show(getString(R.string.rhythm_mode_choose_first));
                    return;
                }
                // The direction dialog opens only if the selected mode has a non-empty direction
                // list. Otherwise an informational dialog explains that this effect has no
                // directions.
                boolean canShowDialog = false;
                if (type.equals(TYPE_PHONE)) {
                    if (mPhoneListData != null && !mPhoneListData.isEmpty()) {
                        List<PhoneListBean.RhythmModelDirectionBean> data = mPhoneListData.get(mMicPhoneFattern).getRhythmModelDirection();
                        canShowDialog = data != null && !data.isEmpty();
                    }
                } else {
                    if (mDeviceListData != null && !mDeviceListData.isEmpty()) {
                        List<DeviceListBean.RhythmModelDirectionBean> data = mDeviceListData.get(mMicDevicFattern).getRhythmModelDirection();
                        canShowDialog = data != null && !data.isEmpty();
                    }
                }
                if (canShowDialog) {
                    FragmentManager fm = getChildFragmentManager();
                    MicDirectionDialog mMicDirectionDialog = new MicDirectionDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("name", getString(R.string.rhythm_direction));
                    bundle.putString("type", type);
                    if (TYPE_PHONE.equals(type)) {
                        bundle.putInt("fatterPosition", mMicPhoneFattern);
                        bundle.putInt("directionPosition", mMicPhoneDirection);
                    } else {
                        bundle.putInt("fatterPosition", mMicDevicFattern);
                        bundle.putInt("directionPosition", mMicDeviceDirection);
                    }
                    mMicDirectionDialog.setArguments(bundle);
                    mMicDirectionDialog.show(fm, "mMicDirectionDialog");
                } else {
                    DialogUtils.INSTANCE.showKnowDialog(getActivity(), getString(R.string.effect_no_direction_selection));
                }
            }
        });
        // The level bar starts at 0 until recorded audio drives it.
        mBinding.seekbar.setChange(0);
        // Uses the last state held by MagicLightProtocol. BYTE6 feeds both the sensitivity bar and
        // its percent label, so a BYTE6 of 55 shows "55%". If there is no bean, 30 is shown.
        HuanCaiBlueBean mHuanCaiBlueBean = MagicLightProtocol.getInstance().mHuanCaiBlueBean;
        if (mHuanCaiBlueBean != null) {
            Byte BYTE6 = mHuanCaiBlueBean.getBYTE6();
            mBinding.volumeView.setCurrent(BYTE6);
            mBinding.tvBaibi.setText(BYTE6 + "%");
            // The speed row appears only when BYTE92 is 1.
            if (mHuanCaiBlueBean.getBYTE92() == 1) {
                mBinding.rlSpeed.setVisibility(View.VISIBLE);
                // The saved speed is keyed as MicSpeedDialog saves it. Equiptype 0 reads it by the
                // current single device's MAC, and any other value by the current group's id. The
                // default of 1 shows the middle label.
                if (SharedPreferencesUtility.getEquiptype() == 0) {
                    BlueEqui currentDbBle = BlueConnectionUtil.getInstance().getCurrentDbBle();
                    if (currentDbBle != null) {
                        int speedIndex = SharedPreferencesUtility.getInt("micSpeedIndex_" + currentDbBle.getMac(), 1);
                        setSpeed(speedIndex);
                    }
                } else {
                    EquipeGroupBean currentGroup = BlueConnectionUtil.getInstance().getCurrentGroup();
                    if (currentGroup != null) {
                        int speedIndex = SharedPreferencesUtility.getInt("micSpeedIndex_" + currentGroup.getId(), 1);
                        setSpeed(speedIndex);
                    }
                }
            } else {
                mBinding.rlSpeed.setVisibility(View.GONE);
            }
        } else {
            mBinding.volumeView.setCurrent(30);
            mBinding.tvBaibi.setText("30%");
        }
        // Only changes made by the user are sent to the light, not ones set from code. Dragging to
        // 45 shows "45%" and sends setSensitivity with byte 45.
        mBinding.volumeView.setActionUpPropagate(true);
        mBinding.volumeView.setOnChangeListener(new LineSegmentSeekBar.OnChangeListener() {
            @Override
            public void onChange(int Current, boolean fromUser) {
                if (fromUser) {
                    mBinding.tvBaibi.setText(Current + "%");
                    Log.e("JoyLight", "sensitivity====== " + Current);
                    HCCommandUtil.INSTANCE.setSensitivity((byte) Current);
                }
            }
        });
        // The record state is flipped first and then read back. A press that turns it on goes
        // through the permission request (a denial turns it back off), and a press that turns it
        // off stops both the light's mic and local recording.
        ClickUtils.applyGlobalDebouncing(mBinding.micRecord, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.micRecord.setRecordState(!mBinding.micRecord.getRecordState());
                if (mBinding.micRecord.getRecordState()) {
                    // Four callbacks are passed, in this order: start the mic, show the denial
                    // dialog, show the first-denial dialog with a retry action, and show the
                    // permission tips dialog. The first three dismiss the tips dialog before
                    // acting.
                    RxPermissionsUtils.getInstance().requestPermissions(
                            MicrophoneFragment.this,
                            new Callback() {
                                @Override
                                public void invoke() {
                                    permissionTipsDialog.safeDismiss();
                                    // The device tab resends its selected rhythm order. The phone
                                    // tab starts local recording and resends its selection. Both
                                    // then send startMic.
                                    if (type.equals(TYPE_DEVICE)) {
                                        startDeviceMic();
                                    } else if (type.equals(TYPE_PHONE)) {
                                        startRecord();
                                        setPhoneData();
                                    }
                                    HCCommandUtil.INSTANCE.startMic();
                                }
                            },
                            new Callback() {
                                @Override
                                public void invoke() {
                                    permissionTipsDialog.safeDismiss();
                                    // Denied: nothing records, so the button goes back to off.
                                    mBinding.micRecord.setRecordState(false);
                                    permissionDenialTipsDialog.showPermission(getChildFragmentManager(), getString(R.string.permission_mic));
                                }
                            },
                            new Callback() {
                                @Override
                                public void invoke() {
                                    permissionTipsDialog.safeDismiss();
                                    mBinding.micRecord.setRecordState(false);
                                    // The retry action shows the tips dialog and requests
                                    // RECORD_AUDIO directly. When granted it runs the same start
                                    // path as the granted callback; otherwise it shows the denial
                                    // dialog. The tips dialog is dismissed in both cases.
                                    permissionFirstDenialTipsDialog.showPermission(getChildFragmentManager(), getString(R.string.permission_mic), true, new Callback() {
                                        @Override
                                        public void invoke() {
                                            permissionTipsDialog.show(getChildFragmentManager(), getString(R.string.request_mic_permission), getString(R.string.record_audio_desc));
                                            RxPermissionsUtils.getInstance()
                                                    .with(MicrophoneFragment.this)
                                                    .request("android.permission.RECORD_AUDIO")
                                                    .subscribe(granted -> {
                                                        if (granted) {
                                                            mBinding.micRecord.setRecordState(true);
                                                            if (type.equals(TYPE_DEVICE)) {
                                                                startDeviceMic();
                                                            } else if (type.equals(TYPE_PHONE)) {
                                                                startRecord();
                                                                setPhoneData();
                                                            }
                                                            HCCommandUtil.INSTANCE.startMic();
                                                        } else {
                                                            permissionDenialTipsDialog.showPermission(getChildFragmentManager(), getString(R.string.permission_mic));
                                                        }
                                                        permissionTipsDialog.safeDismiss();
                                                    });
                                        }
                                    });

                                }
                            },
                            new Callback() {
                                @Override
                                public void invoke() {
                                    permissionTipsDialog.show(getChildFragmentManager(), getString(R.string.request_mic_permission), getString(R.string.record_audio_desc));
                                }
                            },
                            "android.permission.RECORD_AUDIO");
                } else {
                    stopMic();
                    stopRecode();
                }
            }
        });
        // Any tab switch resets the record button and stops local recording. It then resends the
        // new tab's selection and tells the light to stop its mic, so the user must press record
        // again.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        type = TYPE_PHONE;
                        // Only the phone tab clears the level bar here; stopRecode also posts its
                        // own delayed reset.
                        mBinding.seekbar.setChange(0);
                        mBinding.micRecord.setRecordState(false);
                        stopRecode();
                        break;
                    case 1:
                        type = TYPE_DEVICE;
                        mBinding.micRecord.setRecordState(false);
                        stopRecode();
                        break;
                }
                setPhoneData();
                HCCommandUtil.INSTANCE.stopMic();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clears any custom view from the tab that lost selection.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mBinding.tabLayout.setTabIndicatorFullWidth(false);
        // The speed dialog's choice comes back as a "SET_MIC_SPEED" message, which updates the
        // label through setSpeed.
        ClickUtils.applySingleDebouncing(mBinding.rlSpeed, (v) -> {
            MicSpeedDialog speedDialog = new MicSpeedDialog();
            speedDialog.show(getChildFragmentManager(), MicSpeedDialog.class.getSimpleName());
        });
    }

    /**
     * Both mode lists are reloaded on the first visible pass, and the current tab's selection is
     * sent to the light.
     */
    @Override
    public void onVisibleFirst() {
        super.onVisibleFirst();
        mPhoneListData = DBManager.get().getPhoneListBeanDao().loadAll();
        mDeviceListData = DBManager.get().getDeviceListBeanDao().loadAll();
        setPhoneData();
    }

    /**
     * After 800 ms the mic is stopped only if the app is still in the foreground. Moving to
     * another page in the app ends the mic, while sending the app to the background leaves it
     * running.
     */
    @Override
    public void onInvisible() {
        super.onInvisible();
        ThreadUtils.runOnUiThreadDelayed(() -> {
            if (!CaiApplication.getInstance().isBackground()) {
                stopMic();
            }
        }, 800);
    }

    /**
     * Runs on the main thread, so labels can be updated directly. A mode or direction position
     * goes to the index pair of the tab that is active when the message arrives. The direction
     * index goes back to 0 when the mode changes, so it fits the new mode's direction list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(BlueMessage blueMessage) {
        String action = blueMessage.getType();
        switch (action) {
            case "micfattern":
                if (TYPE_PHONE.equals(type)) {
                    if (mMicPhoneFattern != blueMessage.getPostion()) {
                        mMicPhoneDirection = 0;
                    }
                    mMicPhoneFattern = blueMessage.getPostion();
                } else {
                    if (mMicDevicFattern != blueMessage.getPostion()) {
                        mMicDeviceDirection = 0;
                    }
                    mMicDevicFattern = blueMessage.getPostion();
                }
                setPhoneData();
                break;
            case "micdirection":
                if (TYPE_PHONE.equals(type)) {
                    mMicPhoneDirection = blueMessage.getPostion();
                } else {
                    mMicDeviceDirection = blueMessage.getPostion();
                }
                setPhoneData();
                break;
            case "stopMic":
                stopMic();
                break;
            case "SET_MIC_SPEED":
                // The value is cast to int and only changes the label here: 0 shows high, 2 shows
                // slow, and anything else shows middle.
                int speedIndex = (int) blueMessage.getValue();
                setSpeed(speedIndex);
                break;
        }
    }

    /**
     * Handles both tabs despite its name. It updates the two labels and writes one rhythm order to
     * the connection. If the selected mode has no directions, the mode's own order is sent;
     * otherwise the selected direction's order is sent. For example, phone mode 2 with three
     * directions and direction 1 sends direction 1's order. An empty or missing list returns
     * without writing.
     */
    private void setPhoneData() {
        if (type.equals(TYPE_PHONE)) {
            if (mPhoneListData == null || mPhoneListData.isEmpty()) {
                return;
            }
            List<PhoneListBean.RhythmModelDirectionBean> mRhythmModelDirectionData = mPhoneListData.get(mMicPhoneFattern).getRhythmModelDirection();
            if (mRhythmModelDirectionData == null || mRhythmModelDirectionData.size() == 0) {
                mBinding.tvMicfattern.setText(mPhoneListData.get(mMicPhoneFattern).getRhythmName());
                mBinding.tvMicdirection.setText(R.string.no_direction_selection);
                Log.e("tag", "mMusicListData11111=====" + mPhoneListData.get(mMicPhoneFattern).getRhythmName());
                Log.e("tag", "getRhythmOrder11111=====" + mPhoneListData.get(mMicPhoneFattern).getRhythmOrder());
                byte[] bytes = HexUtil.hexStringToBytes(mPhoneListData.get(mMicPhoneFattern).getRhythmOrder());
                BlueConnectionUtil.getInstance().writeCmd(bytes);
            } else {
                mBinding.tvMicfattern.setText(mPhoneListData.get(mMicPhoneFattern).getRhythmName());
                mBinding.tvMicdirection.setText(mRhythmModelDirectionData.get(mMicPhoneDirection).getRhythmName());
                byte[] bytes = HexUtil.hexStringToBytes(mRhythmModelDirectionData.get(mMicPhoneDirection).getRhythmOrder());
                BlueConnectionUtil.getInstance().writeCmd(bytes);
            }
        } else {
            if (mDeviceListData == null || mDeviceListData.isEmpty()) {
                return;
            }
            List<DeviceListBean.RhythmModelDirectionBean> mRhythmModelDirectionData = mDeviceListData.get(mMicDevicFattern).getRhythmModelDirection();
            if (mRhythmModelDirectionData == null || mRhythmModelDirectionData.size() == 0) {
                mBinding.tvMicfattern.setText(mDeviceListData.get(mMicDevicFattern).getRhythmName());
                mBinding.tvMicdirection.setText(R.string.no_direction_selection);
                byte[] bytes = HexUtil.hexStringToBytes(mDeviceListData.get(mMicDevicFattern).getRhythmOrder());
                BlueConnectionUtil.getInstance().writeCmd(bytes);
            } else {
                mBinding.tvMicfattern.setText(mDeviceListData.get(mMicDevicFattern).getRhythmName());
                mBinding.tvMicdirection.setText(mRhythmModelDirectionData.get(mMicDeviceDirection).getRhythmName());
                byte[] bytes = HexUtil.hexStringToBytes(mRhythmModelDirectionData.get(mMicDeviceDirection).getRhythmOrder());
                BlueConnectionUtil.getInstance().writeCmd(bytes);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        stopMic();
    }

    /**
     * Starts the capture thread and binds the record service, which requireContext requires the
     * fragment to be attached for.
     */
    private void startRecord() {
        mRecordingThread.startRecording();
        RecordServiceUtil.Companion.getInstance().bindRecordService(requireContext());
    }

    /**
     * Stops capture and unbinds the service only while the fragment is added, since requireContext
     * throws when detached. The level bar is set back to 0 after 100 ms.
     */
    private void stopRecode() {
        mRecordingThread.stopRecording();
        if (isAdded()) {
            RecordServiceUtil.Companion.getInstance().unBindRecord(requireContext());
        }
        mBinding.seekbar.postDelayed(() -> mBinding.seekbar.setChange(0), 100);
    }

    /**
     * Sends the same order setPhoneData picks for the device tab, but leaves the labels unchanged.
     */
    private void startDeviceMic() {
        if (mDeviceListData.isEmpty() || mDeviceListData.get(mMicDevicFattern) == null) {
            return;
        }
        byte[] bytes;
        List<DeviceListBean.RhythmModelDirectionBean> mRhythmDeviceListData = mDeviceListData.get(mMicDevicFattern).getRhythmModelDirection();
        if (mRhythmDeviceListData == null || mRhythmDeviceListData.size() == 0) {
            bytes = HexUtil.hexStringToBytes(mDeviceListData.get(mMicDevicFattern).getRhythmOrder());
        } else {
            bytes = HexUtil.hexStringToBytes(mRhythmDeviceListData.get(mMicDeviceDirection).getRhythmOrder());
        }
        BlueConnectionUtil.getInstance().writeCmd(bytes);
    }


    /**
     * Sends stopMic to the light, ends local recording and clears the button and level bar. It is
     * called from onInvisible, onDestroy and the "stopMic" message.
     */
    private void stopMic() {
        HCCommandUtil.INSTANCE.stopMic();
        stopRecode();
        mBinding.micRecord.setRecordState(false);
        mBinding.seekbar.setChange(0);
    }

    /**
     * Index 0 shows high, 2 shows slow, and any other value shows middle, matching the saved
     * default of 1.
     */
    private void setSpeed(int speedIndex) {
        if (speedIndex == 0) {
            mBinding.tvSpeed.setText(R.string.rhythm_velocity_high);
        } else if (speedIndex == 2) {
            mBinding.tvSpeed.setText(R.string.rhythm_velocity_slow);
        } else {
            mBinding.tvSpeed.setText(R.string.rhythm_velocity_middle);
        }
    }

    /**
     * Levels are only sent on the phone tab. CannelDataUtil turns the samples into a level; -1 is
     * passed through as is, and any other value is clamped to 1 through 100.
     */
    @Override
    public void onAudioDataReceived(short[] data) {
        int current = CannelDataUtil.setColorAudio(data);
        if (type.equals(TYPE_PHONE)) {
            if (current != -1) {
                if (current < 1) {
                    current = 1;
                } else if (current >= 100) {
                    current = 100;
                }
            }
            // Changes smaller than 3 are dropped so the light is not flooded. With 40 last sent, a
            // new level of 42 is skipped and 44 is sent and stored. A result of -1 against 40
            // differs by 41, so it is sent as byte -1.
            if (Math.abs(current - lastBrightness) >= 3) {
                lastBrightness = current;
                HCCommandUtil.INSTANCE.setPhoneRhythm((byte) current);
                mBinding.seekbar.setChange(current);
            }
        }
    }
}
