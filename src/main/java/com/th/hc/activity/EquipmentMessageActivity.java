/*
 * Controls one stored BLE light, or a group of them, from a five-tab screen. onCreate reads the
 * stored equipment type and sends the time sync and, for a single device, the timing query. It
 * then builds the tab fragments, which switchCenter swaps by hiding and showing them, and requests
 * rhythm modes. BlueMessage events from EventBus drive the connection and light-on/off layout and
 * keep the shared connectState flag, which gates the on/off toggle and the device-info button.
 * Leaving through back or the title's left button unregisters the activity, posts a finish event
 * and drops or cancels the BLE links.
 */
package com.th.hc.activity;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.gyf.immersionbar.ImmersionBar;
import com.th.common.CaiApplication;
import com.th.common.base.BaseBindingActivity;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.EquipeGroupBean;
import com.th.common.protocol.hc.MagicLightProtocol;
import com.th.common.service.AudioPlayer;
import com.th.common.storage.DBManager;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.Content;
import com.th.common.utils.DialogUtils;
import com.th.common.utils.PidUtil;
import com.th.common.utils.RouterUtil;
import com.th.common.utils.ScreenUtils;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.widget.HCMainTab;
import com.th.hc.R;
import com.th.hc.command.HCCommandUtil;
import com.th.hc.databinding.ActivityEquipmentmessageBinding;
import com.th.hc.fragemnts.DiyFragment;
import com.th.hc.fragemnts.LigthFragment;
import com.th.hc.fragemnts.MuiseFragment;
import com.th.hc.fragemnts.ModelFragment;
import com.th.hc.fragemnts.TimeFragment;
import com.th.hc.request.ModelUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquipmentMessageActivity extends BaseBindingActivity<ActivityEquipmentmessageBinding> {

    /**
     * Fragment now shown in main_fragment, or null before the first switchCenter call;
     * switchCenter hides it when another fragment is chosen.
     */
    private Fragment mCurFragment;
    /**
     * Filled in the same order as the tab types, so a tab index is used directly as a list
     * position (0 light, 1 scene, 2 music, 3 DIY, 4 timer).
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * A value of 2 selects group mode, which works on the current group instead of the current
     * stored device record.
     */
    private int equiptype = 0;
    /**
     * Starts true; the reconnection event clears it and reconnectionScu sets it again. While it is
     * false, the on/off icon and the title's right button do nothing.
     */
    private boolean connectState = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be assigned before initView, which branches on it several times.
        equiptype = SharedPreferencesUtility.getEquiptype();
        initView();
        initRhythmModel();
    }


    @Override
    public ActivityEquipmentmessageBinding initViewBinding() {
        return ActivityEquipmentmessageBinding.inflate(getLayoutInflater());
    }

    @Override
    public int titleResId() {
        // Reads the stored type directly rather than the field.
        return SharedPreferencesUtility.getEquiptype() == 2 ? R.string.group_control : R.string.device_control;
    }

    @Override
    public boolean showTitleRightView() {
        return true;
    }

    @Override
    public void leftClick() {
        // Runs the disconnect, including the EventBus unregister, before the base class handles
        // the click.
        disconnectDevice();
        super.leftClick();
    }


    @Override
    public void rightClick() {
        // Group mode passes an empty mac plus the group name and id; a single device passes its
        // mac and name and no id.
        if (connectState) {
            Bundle bundle = new Bundle();
            if (equiptype == 2) {
                bundle.putString("equipMac", "");
                bundle.putString("equipName", BlueConnectionUtil.getInstance().getCurrentGroup().getName());
                bundle.putLong("id", BlueConnectionUtil.getInstance().getCurrentGroup().getId());
            } else {
                bundle.putString("equipMac", BlueConnectionUtil.getInstance().getCurrentDbBle().getMac());
                bundle.putString("equipName", BlueConnectionUtil.getInstance().getCurrentDbBle().getName());
            }
            RouterUtil.Companion.getInstance().routerActivity(this, "hc/deviceInfo", bundle);
        }
    }

    @Override
    public int rightImgResId() {
        return R.drawable.fill;
    }

    private void initView() {
        BlueConnectionUtil.getInstance().setEquipType(1);
        //设备连接后需要去同步时间
        HCCommandUtil.INSTANCE.syncTime();
        // The timing query is sent only for a single device, never for a group.
        if (equiptype != 2) {
            HCCommandUtil.INSTANCE.getDeviceTiming();
        }

        //蓝牙连接状态初始化
        if (BlueConnectionUtil.getInstance().getCurrentDbBle() != null) {
            // The state icon follows whether BleManager reports the stored mac as connected; this
            // is skipped when there is no stored device.
            if (BleManager.getInstance().isConnected(BlueConnectionUtil.getInstance().getCurrentDbBle().getMac())) {
                mBinding.ivBleConnectState.setConnectedState(true);
            } else {
                mBinding.ivBleConnectState.setConnectedState(false);
            }
        }

        // Group mode always shows the connected state, overriding the check above.
        if (equiptype == 2) {
            mBinding.tvBluname.setText(BlueConnectionUtil.getInstance().getCurrentGroup().getName());
            mBinding.ivBleConnectState.setConnectedState(true);
        } else {
            mBinding.tvBluname.setText(BlueConnectionUtil.getInstance().getCurrentDbBle().getName());
        }

        //打开灯带
        mBinding.llOpenlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when the stored light type is 0; any other value leaves the layout as
                // it is.
                int type = SharedPreferencesUtility.getLightType();
                if (type == 0) {
                    HCCommandUtil.INSTANCE.turnOnOffLight(type);
                    mBinding.ivOpenclose.setImageResource(R.drawable.iv_open);
                    mBinding.llCloselight.setVisibility(View.GONE);
                    mBinding.mainFragment.setVisibility(View.VISIBLE);
                    OperationLayout(true);
                }
            }
        });

        //开关灯带
        mBinding.ivOpenclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (connectState) {
                    int type = SharedPreferencesUtility.getLightType();
                    // The stored type is sent first. Type 0 then switches to the open layout and
                    // enables the tabs. Any other value shows the closed layout, disables the
                    // tabs, stops the audio player and stops the mic.
                    HCCommandUtil.INSTANCE.turnOnOffLight(type);
                    if (type == 0) {
                        mBinding.ivOpenclose.setImageResource(R.drawable.iv_open);
                        mBinding.llCloselight.setVisibility(View.GONE);
                        mBinding.mainFragment.setVisibility(View.VISIBLE);
                        OperationLayout(true);
                    } else {
                        mBinding.ivOpenclose.setImageResource(R.drawable.iv_close);
                        mBinding.llCloselight.setVisibility(View.VISIBLE);
                        mBinding.mainFragment.setVisibility(View.GONE);
                        OperationLayout(false);
                        AudioPlayer.Companion.get().stopPlayer();
                        HCCommandUtil.INSTANCE.stopMic();
                    }
                }
            }
        });

        //Fragment选项卡
        mBinding.tabLayout.setTypes(HCMainTab.TAB_TYPE.LIGHT, HCMainTab.TAB_TYPE.MODE, HCMainTab.TAB_TYPE.MUSIC, HCMainTab.TAB_TYPE.DIY, HCMainTab.TAB_TYPE.TIMER);
        //灯光模式
        mFragmentList.add(new LigthFragment().newInstance(0));
        //场景模式
        mFragmentList.add(new ModelFragment().newInstance(1));
        //音乐模式
        mFragmentList.add(new MuiseFragment().newInstance(2));
        //DIY模式
        mFragmentList.add(new DiyFragment().newInstance(3));
        //定时
        mFragmentList.add(new TimeFragment().newInstance(4));

        // Marks the tab, swaps in the fragment at the same index, then asks the container to lay
        // out again; the callback returns null to satisfy its return type.
        mBinding.tabLayout.setCallback(index -> {
            mBinding.tabLayout.setSelected(index);
            switchCenter(mFragmentList.get(index));
            mBinding.mainFragment.requestLayout();
            return null;
        });

        //获取设备上次开启的模式，此处仅仅作为P01A
        if (PidUtil.INSTANCE.isP01A()) {
            // P01A devices read the last property and open on the scene tab at index 1; others
            // open on index 0 without calling setSelected.
            HCCommandUtil.INSTANCE.readProperty();
            //显示场景模式
            switchCenter(mFragmentList.get(1));
            mBinding.tabLayout.setSelected(1);
        } else {
            switchCenter(mFragmentList.get(0));
        }

        //重新连接设备
        mBinding.llReconnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With Bluetooth off, only a dialog is shown on the top activity and no connection
                // is attempted.
                if (!BleManager.getInstance().isBlueEnable()) {
                    Activity activity = CaiApplication.getInstance().getTopActivity();
                    DialogUtils.INSTANCE.showKnowDialog(activity, activity.getString(com.th.common.R.string.please_open_blue)).show();
                    return;
                }
                // The loading indicator shown here is dismissed by the reconnection,
                // reconnectionScu or CONNECTION_FAIL events.
                if (equiptype == 2) {
                    /* 连接群组内的设备 */
                    showConnectLoading();
                    connectGroup();
                } else if (BlueConnectionUtil.getInstance().getCurrentDbBle() != null) {
                    showConnectLoading();
                    BlueConnectionUtil.getInstance().connect(BlueConnectionUtil.getInstance().createBleDevice(
                            BlueConnectionUtil.getInstance().getCurrentDbBle()));
                }
            }
        });
    }

    private void initRhythmModel() {
        ModelUtil.getInstance().requestRhythmMode(this, equiptype);
    }

    private void connectGroup() {
        // Only members that are not yet connected and have a database record are connected. Each
        // device is built from the adapter by mac, with zero and null for the scan fields, and
        // given MagicLightProtocol plus the record's filter.
        EquipeGroupBean equipeGroupBean = BlueConnectionUtil.getInstance().getCurrentGroup();
        List<String> macs = equipeGroupBean.getMBlueEqui();
        for (String nMac : macs) {
            Log.e("tag", "position1111===" + nMac);
            if (!BleManager.getInstance().isConnected(nMac)) {
                BlueEqui blueEqui = DBManager.get().queryDevice(nMac);
                if (blueEqui != null) {
                    BluetoothDevice bluetoothDevice = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(nMac);
                    BleDevice bleDevice = new BleDevice(bluetoothDevice, 0, null, 0);
                    bleDevice.setProtocol(MagicLightProtocol.getInstance());
                    bleDevice.setFilter(blueEqui.getFilter());
                    BlueConnectionUtil.getInstance().connect(bleDevice);
                }
            }
        }

    }

    //开启控制/不可操作
    private void OperationLayout(boolean operation) {
        // Only enables or disables tab clicks; the content of the shown fragment is not touched.
        mBinding.tabLayout.setEnableClick(operation);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//订阅EventBus
    public void MessageEventBus(final BlueMessage mBlueMessage) {
        String type1 = mBlueMessage.getType();

        // Link lost: hides llGone's siblings and shows llGone, stops audio, marks the state
        // disconnected and locks the tabs.
        if (type1.equals("reconnection")) {
            mBinding.llGone.setVisibility(View.VISIBLE);
            mBinding.llCloselight.setVisibility(View.GONE);
            mBinding.mainFragment.setVisibility(View.GONE);
            AudioPlayer.Companion.get().stopPlayer();

            mBinding.ivBleConnectState.setConnectedState(false);
            connectState = false;
            OperationLayout(false);
            dismissConnectLoading();
        } else if (type1.equals("reconnectionScu")) {
            dismissConnectLoading();
            mBinding.llGone.setVisibility(View.GONE);
            mBinding.mainFragment.setVisibility(View.VISIBLE);
            mBinding.llCloselight.setVisibility(View.GONE);
            mBinding.ivBleConnectState.setConnectedState(true);
            connectState = true;
            OperationLayout(true);
            HCCommandUtil.INSTANCE.syncTime();
        } else if (type1.equals("lighttype")) {
            // Re-reads the stored light type. Here type 0 gives the closed layout, for example
            // with the iv_close icon and the tabs locked, while any other value gives the open
            // layout.
            int type = SharedPreferencesUtility.getLightType();
            Log.e("tag", "type===" + type);
            mBinding.llGone.setVisibility(View.GONE);
            if (type == 0) {
                mBinding.ivOpenclose.setImageResource(R.drawable.iv_close);
                mBinding.llCloselight.setVisibility(View.VISIBLE);
                mBinding.mainFragment.setVisibility(View.GONE);
                OperationLayout(false);
            } else {
                mBinding.ivOpenclose.setImageResource(R.drawable.iv_open);
                mBinding.llCloselight.setVisibility(View.GONE);
                mBinding.mainFragment.setVisibility(View.VISIBLE);
                OperationLayout(true);
            }
        } else if (type1.equals("CONNECTION_FAIL")) {
            dismissConnectLoading();
        }
        /* 删除设备 */
        else if (type1.equals("DELETE_DEVICE")) {
            // The link is dropped before finishing, so the deleted device is not left connected.
            disconnectDevice();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so the label follows the current group or stored device
        // record.
        if (equiptype == 2) {
            mBinding.tvBluname.setText(BlueConnectionUtil.getInstance().getCurrentGroup().getName());
        } else {
            mBinding.tvBluname.setText(BlueConnectionUtil.getInstance().getCurrentDbBle().getName());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Saves the tab container's on-screen Y position into Content.controlPageTabLocationY for
        // other code to read; this runs on every focus change.
        final int[] location = {0, 0};
        mBinding.llTabContainer.getLocationOnScreen(location);
        Log.e("JoyLight", "location-----" + location[0] + "---" + location[1]);
        Log.e("JoyLight", "navBar-----" + ImmersionBar.getNavigationBarHeight(this));
        Log.e("JoyLight", "navBar---show--" + ScreenUtils.isBottomNavigationBarShow(this));
        Content.controlPageTabLocationY = location[1];
    }

    @Override
    public void onBackPressed() {
        disconnectDevice();
        super.onBackPressed();
    }

    private void disconnectDevice() {
        // Unregistering first means this activity's handler no longer receives BlueMessage events,
        // including the one posted on the next line.
        unregisterEventBus();
        EventBus.getDefault().post(new BlueMessage("EVENT_FINISH_AND_DISCONNECTED"));
        // In group mode every member mac is cancelled if it is still connecting and is then
        // disconnected either way; an empty or null group does nothing.
        if (equiptype == 2) {
            EquipeGroupBean currentGroup = BlueConnectionUtil.getInstance().getCurrentGroup();
            if (currentGroup != null && !currentGroup.getMBlueEqui().isEmpty()) {
                for (String s : currentGroup.getMBlueEqui()) {
                    if (BleManager.getInstance().isDeviceConnecting(s)) {
                        BleManager.getInstance().cancelConnect(s);
                    }
                    BleManager.getInstance().disconnect(s);
                }
            }
        } else {
            BlueEqui currentDbBle = BlueConnectionUtil.getInstance().getCurrentDbBle();
            if (currentDbBle != null) {
                // A single device is either cancelled while connecting or disconnected, never
                // both.
                if (BleManager.getInstance().isDeviceConnecting(currentDbBle.getMac())) {
                    BleManager.getInstance().cancelConnect(currentDbBle.getMac());
                } else {
                    BleManager.getInstance().disconnect(currentDbBle.getMac());
                }
            }
        }
    }

    private void switchCenter(Fragment userFragment) {
        // Each fragment is added once, tagged with its class's simple name, and afterwards only
        // shown or hidden, so its state survives tab switches. For example, going 0→1 for the
        // first time hides the light fragment and adds the scene fragment; going back to 0 hides
        // scene and shows light.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (mCurFragment != null && mCurFragment != userFragment) {
            ft.hide(mCurFragment);
        }

        if (!userFragment.isAdded()) {
            ft.add(R.id.main_fragment, userFragment, userFragment.getClass().getSimpleName());
        } else {
            ft.show(userFragment);
        }

        // Allows the switch even after the activity's state has been saved, at the cost of that
        // transaction being lost on restore.
        ft.commitAllowingStateLoss();
        mCurFragment = userFragment;
    }
}
