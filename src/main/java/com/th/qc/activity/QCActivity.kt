/*
 * Runs the control screen for either one light or a light group. The field equipType picks the
 * target: 2 uses BlueConnectionUtil.currentGroup, and other values use currentDbBle. onCreate
 * reads equipType, builds four tab fragments, sends the system time and sets the BLE scan rule.
 * onResume then polls the light state. Link changes over BLE and Wi-Fi arrive as EventBus
 * messages, and the handlers turn them into three UI effects: refreshLight sets the mask and
 * fragment visibility, operationTabLayout sets whether tabs can be clicked, and
 * show/hideDisconnectView combine both. Leaving through back or the left title button runs
 * disconnectDevice, which tears down the links, the polling and the shared light state.
 */
package com.th.qc.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig
import com.hjq.toast.ToastUtils
import com.th.common.CaiApplication
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueEqui
import com.th.common.bean.BlueMessage
import com.th.common.bean.CheckWifiDeviceBean
import com.th.common.bean.EquipeGroupBean
import com.th.common.bean.EventBusMessage
import com.th.common.command.AppCommandUtils
import com.th.common.interfaces.RequestCallback
import com.th.common.protocol.ProtocolManager
import com.th.common.protocol.hc.MagicLightProtocol
import com.th.common.protocol.qc.QCLightProtocol
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.protocol.qc.model.Light
import com.th.common.service.AudioPlayer
import com.th.common.storage.DBManager
import com.th.common.utils.BlueConnectionUtil
import com.th.common.utils.ClickUtils
import com.th.common.utils.DialogUtils
import com.th.common.utils.RouterUtil
import com.th.common.utils.ScanRecordUtil
import com.th.common.utils.SharedPreferencesUtility
import com.th.common.utils.wifi.WifiControlManager
import com.th.qc.R
import com.th.qc.command.CommandUtil
import com.th.qc.databinding.ActivityQcBinding
import com.th.qc.fragment.LightFragment
import com.th.qc.fragment.ModeFragment
import com.th.qc.fragment.MusicFragment
import com.th.qc.fragment.TimeFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * The base activity uses the titleResId, showTitleRightView, rightImgResId and initViewBinding
 * hooks for its title bar and binding. Every handler reaches views through mBinding with !!, so
 * each one needs the binding to exist when it runs.
 */
class QCActivity : BaseBindingActivity<ActivityQcBinding>() {
    /**
     * Holds the fragment shown in main_fragment. switchCenter hides it before showing another
     * fragment and then replaces it.
     */
    var mCurFragment: Fragment? = null
    /**
     * Copied once from preferences in onCreate. Branches test "== 2" or "== 0", so any other value
     * takes the group path in disconnectDevice but the single-device path in refreshLight and
     * operationTabLayout.
     */
    private var equipType = 0
    /**
     * Holds the read-light polling started in onResume. It is disposed by the first
     * MSG_EVENT_READ_LIGHT reply and by disconnectDevice, so an early reply cancels the remaining
     * polls.
     */
    private var syncLightDisposable: Disposable? = null

    /**
     * Positions 0 to 3 hold the light, mode, music and time fragments. These positions are the
     * indices used by the tab callback and by tabLayout.tempIndex.
     */
    var fragmentList: MutableList<Fragment> = ArrayList()

    override fun titleResId(): Int {
        // Defaults to the device title; only a stored equip type of exactly 2 switches it to the
        // group title.
        var title: Int = R.string.device_control
        if (SharedPreferencesUtility.getEquiptype() != null) {
            if (SharedPreferencesUtility.getEquiptype() == 2) {
                title = R.string.group_control
            }
        }
        return title
    }

    override fun showTitleRightView(): Boolean {
        return true
    }

    override fun rightImgResId(): Int {
        return R.drawable.fill
    }

    override fun leftClick() {
        // Disconnecting runs before the base handling, so EventBus is unregistered and links are
        // dropped first.
        disconnectDevice()
        super.leftClick()
    }


    override fun rightClick() {
        val bundle = Bundle()
        // A group sends an empty MAC, its name and its numeric id. A single device sends its MAC
        // and name but no id.
        if (equipType == 2) {
            bundle.putString("equipMac", "")
            bundle.putString("equipName", BlueConnectionUtil.getInstance().currentGroup.name)
            bundle.putLong("id", BlueConnectionUtil.getInstance().currentGroup.getId())

        } else {
            bundle.putString("equipMac", BlueConnectionUtil.getInstance().currentDbBle.mac)
            bundle.putString("equipName", BlueConnectionUtil.getInstance().currentDbBle.name)
        }
        RouterUtil.instance.routerActivity(this, "qc/deviceInfo", bundle)
    }

    override fun initViewBinding(): ActivityQcBinding {
        return ActivityQcBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // equipType must be set before initView, because initView, the tab callback and
        // refreshLight branch on it. setScanRule runs last and only matters for later startScan
        // calls.
        equipType = SharedPreferencesUtility.getEquiptype()
        initView()
        initListener()
        syncSystemTime()
        setScanRule()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so the name shown always follows the current group
        // or device record.
        if (equipType == 2) {
            mBinding!!.tvDeviceName.text = BlueConnectionUtil.getInstance().currentGroup.getName()
        }else {
            mBinding!!.tvDeviceName.text = BlueConnectionUtil.getInstance().currentDbBle.getName()
            // Only the second callback given to judgeType does any work; the first is empty.
            ProtocolManager.instance.judgeType({

            }, {
                // The interval emits at 0, 500, 1000, 1500 and 2000 ms and then stops after five
                // reads. The fourth subscribe argument is the onSubscribe consumer, so
                // readSupportFunction runs once, right at subscription, before any readLight.
                val observable: Observable<Long> = Observable.interval(0, 500, TimeUnit.MILLISECONDS).take(5).observeOn(AndroidSchedulers.mainThread())
                syncLightDisposable = observable.subscribe({
                    CommandUtil.readLight()
                }, {}, {}, {
                    CommandUtil.readSupportFunction()
                })
            })
            // The wait dialog is prepared only for a device that both supports Wi-Fi and has Wi-Fi
            // configured.
            if (BlueConnectionUtil.getInstance().currentDbBle.isWifiDevice && BlueConnectionUtil.getInstance().currentDbBle.isWifiConfig) {
                WifiControlManager.getInstance().initWaitDialog(this)
            }
        }
    }

    override fun onBackPressed() {
        disconnectDevice()
        super.onBackPressed()
    }

    private fun disconnectDevice() {
        // Unregistering first keeps this activity from reacting to the finish message it posts
        // next, and to any events caused by the teardown.
        unregisterEventBus()
        EventBus.getDefault().post(BlueMessage("EVENT_FINISH_AND_DISCONNECTED"))
        BleManager.getInstance().cancelScan()
        // Resets the shared light model, so the next screen does not start from this device's
        // switch, colour or mode state.
        GlobalLight.instance.reset()
        syncLightDisposable?.dispose()
        // Clears the flag that initView set to true while this screen was open.
        SharedPreferencesUtility.saveBoolean("establishJump", false)
        // Only equipType 0 takes the single-device path; every other value tears down the group's
        // addresses.
        if (equipType ==0){
            BlueConnectionUtil.getInstance().currentDbBle?.let { currentDevice ->
                if (currentDevice.isWifiDevice) {
                    // The cloud link is closed only for a configured Wi-Fi device. The wait dialog
                    // and timers are released for any Wi-Fi device.
                    if (currentDevice.isWifiConfig) {
                        WifiControlManager.getInstance().disconnectDevice(currentDevice.cloudName)
                    }
                    WifiControlManager.getInstance().releaseWaitDialog()
                    WifiControlManager.getInstance().stopAllTimer()
                }
                // A pending connect is cancelled before disconnect, so an attempt still in
                // progress cannot complete after the screen has gone.
                if (BleManager.getInstance().isDeviceConnecting(currentDevice.mac)) {
                    BleManager.getInstance().cancelConnect(currentDevice.mac)
                }
                BleManager.getInstance().disconnect(currentDevice.mac)
            }
        }else {
            BlueConnectionUtil.getInstance().currentGroup?.let {
                if (it.mBlueEqui != null) {
                    // Every member address gets the same cancel-then-disconnect sequence as a
                    // single device.
                    for (address in it.mBlueEqui) {
                        if (BleManager.getInstance().isDeviceConnecting(address)) {
                            BleManager.getInstance().cancelConnect(address)
                        }
                        BleManager.getInstance().disconnect(address)
                    }
                }
            }
        }

    }

    /**
     * aTask runs synchronously in doOnSubscribe, on the caller's thread. bTask runs after the 300
     * ms timer completes, on the timer's scheduler. Errors are swallowed by the empty handlers.
     * Disposing the returned Disposable within the 300 ms prevents bTask from running.
     */
    private fun taskDispatch(aTask: () -> Unit, bTask: () -> Unit): Disposable {
        return Observable.timer(300, TimeUnit.MILLISECONDS)
                .doOnSubscribe {
                    aTask()
                }
                .doOnComplete {
                    bTask()
                }
                .subscribe({}, {}, {}, { })
    }

    override fun onEvent(message: EventBusMessage) {
        when (message.message) {
            "MSG_EVENT_READ_LIGHT" -> {
                // The first state reply ends the onResume polling, so no further read-light
                // commands are sent.
                syncLightDisposable?.dispose()
                val light: Light = GlobalLight.instance.light
                // The switch icon, tab clickability and the mask all follow the switch value just
                // read into GlobalLight.
                mBinding!!.ivSwitch.setImageResource(if (light.switch) R.drawable.iv_open else R.drawable.iv_close)
                operationTabLayout(light.switch)
                refreshLight()
            }

            "EVENT_WIFI_BIND_USER" -> {
                //设备是否绑定用户
                val isBind = message.value?.let {
                    // A null value counts as unbound; a non-Boolean value throws
                    // ClassCastException here.
                    it as Boolean
                } ?: false
                Log.e("JoyLight", "设备绑定用户状态---$isBind")
                // Only an unbound single device is handled; groups and bound devices change
                // nothing.
                if (!isBind && equipType == 0) {
                    BlueConnectionUtil.getInstance().currentDbBle?.let {
                        // The prompt shows once per MAC: it needs an unconfigured device and the
                        // first-use flag, and the flag is set before the dialog opens. The
                        // clearing below runs on every unbound report.
                        if (!it.isWifiConfig && SharedPreferencesUtility.isFirstUseWifiDevice(it.mac)) {
                            SharedPreferencesUtility.setFirstUseWifiDevice(it.mac)
                            DialogUtils.showConfirmDialog(this, getString(R.string.wifi_support_config_tip), getString(R.string.cancel), getString(R.string.go_connect), {}, { RouterUtil.instance.routerActivity(this, "app/wifiConfig") })
                        }
                        it.isWifiOnline = false
                        it.isWifiConfig = false
                        it.isSubscribe = false
                        // The cleared online, configured and subscribed flags are written to the
                        // database, so the unbound state survives leaving the screen.
                        DBManager.get().blueEquiDao.update(it)
                        mBinding!!.ivWifiConnectState.connectedState = false
                        WifiControlManager.getInstance().resetWifiDevice(it.mac)
                    }
                }
            }
        }


    }

    override fun onEvent(blueMessage: BlueMessage) {
        // The base class handles the message first, then this screen reacts.
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "reconnection" -> {
                dismissConnectLoading()
                // A reconnection message means the BLE link dropped. The Wi-Fi icon still shows
                // the device as connected only while it is both online and configured.
                mBinding!!.ivBleConnectState.connectedState = false
                val currentDevice = BlueConnectionUtil.getInstance().currentDbBle
                if (currentDevice != null) {
                    mBinding!!.ivWifiConnectState.connectedState = currentDevice.isWifiOnline && currentDevice.isWifiConfig
                } else {
                    mBinding!!.ivWifiConnectState.connectedState = false
                }
                if (equipType == 0) {
                    AudioPlayer.get().stopPlayer()
                    BlueConnectionUtil.getInstance().currentDbBle?.let {
                        // A Wi-Fi device that is still online stays controllable over Wi-Fi. A
                        // scan is started to find it over BLE again, but only when Bluetooth is on
                        // and the device is not connected. Any other single device shows the
                        // disconnected view.
                        if (it.isWifiDevice && it.isWifiOnline) {
                            if (it.isWifiDevice && BleManager.getInstance().isBlueEnable && !BleManager.getInstance().isConnected(it.mac)) {
                                startScan()
                            }
                        } else {
                            showDisconnectView()
                        }
                        // Posted for every current single device, whether or not it supports
                        // Wi-Fi.
                        EventBus.getDefault().post(EventBusMessage("MSG_CHECK_ONLY_SUPPORT_BLE"))
                    }
                }
            }
            "MSG_EVENT_WIFI_OFFLINE" -> {
                // Both loading indicators are dismissed, because an offline report ends any
                // pending Wi-Fi attempt.
                dismissConnectLoading()
                WifiControlManager.getInstance().dismissLoading()
                val device = BlueConnectionUtil.getInstance().currentDbBle
                device?.let {
                    //蓝牙是否已连接
                    val isConnected = BleManager.getInstance().isConnected(it.mac)
                    mBinding!!.ivBleConnectState.connectedState = isConnected
                    mBinding!!.ivWifiConnectState.connectedState = false
                    Log.e("TAG", "MSG_EVENT_WIFI_OFFLINE: ")
                    // Controls are disabled only when BLE is also down; a device still linked over
                    // BLE stays usable.
                    if (!isConnected) {
                        operationTabLayout(false)
                        refreshLight()
                        AudioPlayer.get().stopPlayer()
                    }
                }
            }
            "MSG_REFRESH_WIFI_STATE" -> {
                // Group mode ignores this message. The value must be a Boolean, or the cast
                // throws.
                if (equipType != 0) {
                    return
                }
                val isOnline = blueMessage.value as Boolean
                mBinding!!.ivWifiConnectState.connectedState = isOnline
                // Coming online re-reads light, alarm and capabilities, resends the time and
                // re-enables the controls.
                if (isOnline) {
                    CommandUtil.readLight()
                    CommandUtil.readAlarm()
                    syncSystemTime()
                    CommandUtil.readSupportFunction()
                    hideDisconnectView()
                }
                val device = BlueConnectionUtil.getInstance().currentDbBle
                // Whatever the online value, the BLE link is also re-attempted when Bluetooth is
                // on and the device is not connected.
                if (device != null && !BleManager.getInstance().isConnected(device.mac) && BleManager.getInstance().isBlueEnable) {
                    BlueConnectionUtil.getInstance().connect(BlueConnectionUtil.getInstance().createBleDevice(device))
                }
            }
            "DELETE_DEVICE" -> {
                disconnectDevice()
                finish()
            }
            "MSG_EVENT_LIGHT_MODE" -> {
                with(mBinding!!.tabLayout) {
                    // The screen switches only when tempIndex differs from the selected tab and is
                    // not -1. Example: tempIndex 2 with selectedIndex 0 selects tab 2 and shows
                    // the music fragment.
                    if (tempIndex != selectedIndex) {
                        if (tempIndex != -1) {
                            selected = tempIndex
                            switchCenter(fragmentList[tempIndex])
                        }
                    }
                }
            }
            "MSG_INIT_WIFI_LOADING_DIALOG"->{
                WifiControlManager.getInstance().initWaitDialog(this)
            }
            "MSG_EVENT_SUBSCRIBE_FAIL"->{
                // For a single device: with BLE connected and network available, the cloud
                // connection is retried by cloudName. With no network, a toast is shown. With BLE
                // down, the screen goes fully to the disconnected state.
                if (equipType != 0) {
                    return
                }
                BlueConnectionUtil.getInstance().currentDbBle?.let {
                    if (BleManager.getInstance().isBlueEnable && BleManager.getInstance().isConnected(it.mac)) {
                        if (CaiApplication.getInstance().netAvailable) {
                            WifiControlManager.getInstance().establishConnection(it.cloudName)
                        } else {
                            dismissConnectLoading()
                            ToastUtils.show(R.string.warning_net_off)
                        }
                    } else {
                        dismissConnectLoading()
                        ToastUtils.show(R.string.wifi_device_disconnect_tip)
                        mBinding!!.ivBleConnectState.connectedState = false
                        mBinding!!.ivWifiConnectState.connectedState = false
                        Log.e("TAG", "MSG_EVENT_SUBSCRIBE_FAIL")
                        operationTabLayout(false)
                        refreshLight()
                        AudioPlayer.get().stopPlayer()
                    }
                }
            }
            "MSG_ESTABLISH_SUCCESS" -> {
                dismissConnectLoading()
            }
            "NOTIFY_FAIL", "CONNECTION_FAIL" ->{
                dismissConnectLoading()
                if (equipType == 0) {
                    // The value is either null or a BleDevice; any other type throws on the cast.
                    val connectFailDevice =
                        if (blueMessage.value == null) null else blueMessage.value as BleDevice
                    connectFailDevice?.let {
                        val currentDbEquip: BlueEqui? = BlueConnectionUtil.getInstance().currentDbBle
                        // Only a configured Wi-Fi device whose MAC matches the failed one is
                        // handled. For any other device, this message just dismisses the loading
                        // indicator.
                        if (currentDbEquip?.isWifiDevice == true && currentDbEquip.isWifiConfig && currentDbEquip.mac == connectFailDevice.mac) {
                            // With Bluetooth on and a subscribed device, an offline device shows
                            // the disconnected view, while an online one is rescanned so BLE can
                            // recover.
                            if (BleManager.getInstance().isBlueEnable && currentDbEquip.isSubscribe) {
                                if (!currentDbEquip.isWifiOnline) {
                                    showDisconnectView()
                                } else {
                                    startScan()
                                }
                            }
                        }

                    }
                }
            }
            "reconnectionScu", "MSG_EVENT_WIFI_ONLINE" -> {
                dismissConnectLoading()
                // For a group, only the view refresh and the reads below run, not the icon update.
                if (equipType == 0) {
                    mBinding!!.ivBleConnectState.connectedState =
                        BleManager.getInstance().isConnected(BlueConnectionUtil.getInstance().currentDbBle.mac)
                    val currentDevice = BlueConnectionUtil.getInstance().currentDbBle
                    if (currentDevice != null) {
                        mBinding!!.ivWifiConnectState.connectedState = currentDevice.isWifiOnline && currentDevice.isWifiConfig
                    } else {
                        mBinding!!.ivWifiConnectState.connectedState = false
                    }
                }
                // Both messages re-enable the controls, then re-read state and resend the time, as
                // MSG_REFRESH_WIFI_STATE does when online.
                hideDisconnectView()
                CommandUtil.readLight()
                CommandUtil.readAlarm()
                syncSystemTime()
                CommandUtil.readSupportFunction()
                BlueConnectionUtil.getInstance().currentDbBle?.let {
                    // When Wi-Fi comes online, BLE is reconnected if it is on but not linked. When
                    // BLE reconnects, the Wi-Fi bind state is requested instead.
                    if (blueMessage.type == "MSG_EVENT_WIFI_ONLINE") {
                        //蓝牙是否开
                        if (BleManager.getInstance().isBlueEnable) {
                            //蓝牙是否连接
                            if (!BleManager.getInstance().isConnected(it.mac)) {
                                BlueConnectionUtil.getInstance().connect(BlueConnectionUtil.getInstance().createBleDevice(it))
                            }
                        }
                    }else {
                        AppCommandUtils.readWifiDeviceBindState()
                    }
                    // Unlike the reconnection branch, this repost is limited to Wi-Fi devices.
                    if(it.isWifiDevice){
                        EventBus.getDefault().post(EventBusMessage("MSG_CHECK_ONLY_SUPPORT_BLE"))
                    }
                }
            }
            "EVENT_WIFI_CHECK_SUBSCRIBE"->{
                checkSubScribe()
            }
            "MSG_EVENT_LIGHT_SWITCH" -> {
                //开关灯
                mBinding!!.ivSwitch.setImageResource(if (GlobalLight.instance.light.switch) R.drawable.iv_open else R.drawable.iv_close)
                // The mask is refreshed and the tabs are enabled or disabled from the new switch
                // value.
                refreshLight()
                operationTabLayout(GlobalLight.instance.light.switch)
                if (!GlobalLight.instance.light.switch) {
                    // Turning the light off is announced so other listeners can react to it.
                    EventBus.getDefault().post(EventBusMessage("MSG_EVENT_LIGHT_OFF"))
                }
            }

            "BLE_ON" -> {
                // Only a single Wi-Fi device is reconnected when Bluetooth turns on; other single
                // devices are left alone here.
                if (equipType != 0) {
                    return
                }
                val connectFailDevice = BlueConnectionUtil.getInstance().currentDbBle
                connectFailDevice?.let {
                    if (connectFailDevice.isWifiDevice && !BleManager.getInstance().isConnected(connectFailDevice.mac)) {
                        if (BleManager.getInstance().isBlueEnable) {
                            BlueConnectionUtil.getInstance().connect(BlueConnectionUtil.getInstance().createBleDevice(connectFailDevice))
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the equip type from preferences again rather than using equipType. A cloud connection
     * starts only for a configured Wi-Fi device that is not yet subscribed and has a non-empty
     * cloudName. The loading indicator appears only when BLE is not connected.
     */
    private fun checkSubScribe() {
        if (SharedPreferencesUtility.getEquiptype() != null && SharedPreferencesUtility.getEquiptype() == 0) {
            BlueConnectionUtil.getInstance().currentDbBle?.let {
                if (it.isWifiDevice && it.isWifiConfig) {
                    if (!it.isSubscribe && !TextUtils.isEmpty(it.cloudName)) {
                        if(!BleManager.getInstance().isConnected(it.mac)){
                            showConnectLoading()
                        }
                        WifiControlManager.getInstance().establishConnection(it.cloudName)
                    }
                }
            }
        }
    }

    /**
     * Disables tabs, refreshes the mask and stops audio. For a single device, a BLE connect still
     * pending is cancelled when the device is not connected.
     */
    private fun showDisconnectView() {
        operationTabLayout(false)
        refreshLight()
        AudioPlayer.get().stopPlayer()
        if (equipType == 0) {
            BlueConnectionUtil.getInstance().currentDbBle?.let {
                if (!BleManager.getInstance().isConnected(it.mac)) {
                    BleManager.getInstance().cancelConnect(it.mac)
                }
            }
        }
    }

    private fun hideDisconnectView() {
        // For a group, the tabs are clickable whatever value is passed.
        operationTabLayout(true)
        dismissConnectLoading()
        refreshLight()
    }

    private fun initView() {
        // Set while this screen is open; disconnectDevice sets it back to false.
        SharedPreferencesUtility.saveBoolean("establishJump",true)
        if (!BleManager.getInstance().isBlueEnable) {
            showWarningView(WARNING_TYPE_BLE)
        }
        if (equipType == 0) {
            BlueConnectionUtil.getInstance().currentDbBle?.let {
                // For a Wi-Fi device: if it is configured but not subscribed, a cloud connection
                // starts. If BLE is connected, the bind state is read; otherwise BLE connects when
                // Bluetooth is on and no attempt is already running. The time zone is sent in
                // every case.
                if (it.isWifiDevice) {
                    mBinding!!.maskDeviceState.setDisconnectTip(R.string.wifi_device_disconnect_tip)
                    mBinding!!.ivWifiConnectState.visibility = View.VISIBLE
                    if (it.isWifiConfig) {
                        if (!it.isSubscribe) {
                            WifiControlManager.getInstance().establishConnection(it.cloudName)
                        }
                    }
                    if (BleManager.getInstance().isConnected(it.mac)) {
                        AppCommandUtils.readWifiDeviceBindState()
                    } else {
                        BlueConnectionUtil.getInstance().currentDbBle?.let { currentBle ->
                            val bluetoothDevice = BlueConnectionUtil.getInstance().createBleDevice(currentBle)
                            if (BleManager.getInstance().isBlueEnable && !BleManager.getInstance().isDeviceConnecting(bluetoothDevice)) {
                                BlueConnectionUtil.getInstance().connect(bluetoothDevice)
                            }
                        }
                    }
                    CommandUtil.sendTimeZone()
                } else {
                    mBinding!!.maskDeviceState.setDisconnectTip(R.string.disconnected_check_device_tip)
                }
                // The BLE icon starts from the live connection state of the current device.
                mBinding!!.ivBleConnectState.connectedState =
                    BleManager.getInstance().isConnected(it.mac)
            }
        }else {
            // For a group, the BLE icon is always shown as connected.
            mBinding!!.ivBleConnectState.connectedState = true
        }
        val currentDevice = BlueConnectionUtil.getInstance().currentDbBle
        if (currentDevice != null) {
            mBinding!!.ivWifiConnectState.connectedState = currentDevice.isWifiOnline && currentDevice.isWifiConfig
        } else {
            mBinding!!.ivWifiConnectState.connectedState = false
        }
        // Each newInstance index equals the fragment's position in fragmentList.
        val lightFragment = LightFragment().newInstance(0)
        val modeFragment = ModeFragment().newInstance(1)
        val musicFragment = MusicFragment().newInstance(2)
        val timeFragment = TimeFragment().newInstance(3)
        fragmentList.add(lightFragment)
        fragmentList.add(modeFragment)
        fragmentList.add(musicFragment)
        fragmentList.add(timeFragment)


        // For tabs 0 to 2, when the light is on, the command for that tab is sent first. The tab
        // and fragment then change only inside judgeType's second callback, so the first path
        // leaves the selection as it was. Tab 3 switches directly and sends nothing.
        mBinding!!.tabLayout.callback = { index ->
            val light = GlobalLight.instance.light
            when (index) {
                0 -> {
                    // The apply block sends the stored r, g and b colour right after the mode
                    // command.
                    if (light.switch) CommandUtil.sendLightMode(1, 0).apply { CommandUtil.sendLightColor(light.r, light.g, light.b, 0xFF) }
                    ProtocolManager.instance.judgeType({ }, {
                        mBinding!!.tabLayout.selected = index
                        switchCenter(fragmentList[index])
                    })
                }
                1 -> {
                    if (light.switch) {
                        // A recordSceneIndex of 0 sends the built-in mode; any other value sends
                        // the scene mode.
                        if (GlobalLight.instance.recordSceneIndex == 0) {
                            CommandUtil.sendLightMode(GlobalLight.instance.builtinMode, 0xFF)
                        } else {
                            CommandUtil.sendLightMode(GlobalLight.instance.sceneMode, 0xFF)
                        }
                    }
                    ProtocolManager.instance.judgeType({ }, {
                        mBinding!!.tabLayout.selected = index
                        switchCenter(fragmentList[index])
                    })
                }
                2 -> {
                    if (light.switch) {
                        // A recordMusicIndex of 0 sends one fixed mode code with 0. Otherwise
                        // recordMicIndex chooses between two codes, and both carry
                        // subMusicMode.
                        if (GlobalLight.instance.recordMusicIndex == 0) {
                            CommandUtil.sendLightMode(0xb0, 0)
                        } else {
                            if (GlobalLight.instance.recordMicIndex == 0) {
                                CommandUtil.sendLightMode(0xa1, GlobalLight.instance.subMusicMode)
                            } else {
                                CommandUtil.sendLightMode(0xa0, GlobalLight.instance.subMusicMode)
                            }
                        }
                    }
                    ProtocolManager.instance.judgeType({ }, {
                        mBinding!!.tabLayout.selected = index
                        switchCenter(fragmentList[index])
                    })
                }
                3 -> {
                    mBinding!!.tabLayout.selected = index
                    switchCenter(fragmentList[index])
                }
            }
        }
        // The light tab is shown first, without sending any command.
        switchCenter(fragmentList[0])
    }





    private fun initListener() {
        ClickUtils.applyGlobalDebouncing(mBinding!!.ivSwitch) {
            // Debounced toggle, allowed when the BLE icon shows connected or the device is online
            // over Wi-Fi. The shared switch is flipped and sent before any reply arrives. The
            // icon, mask and tabs update here only for groups or a BLE-connected device; in other
            // cases the MSG_EVENT_LIGHT_SWITCH handler refreshes them.
            if (mBinding!!.ivBleConnectState.connectedState || BlueConnectionUtil.getInstance().currentDbBle?.isWifiOnline == true) {
                GlobalLight.instance.light.switch = !GlobalLight.instance.light.switch
                CommandUtil.sendLightSwitch(GlobalLight.instance.light.switch)
                if (equipType == 2 ||
                        BleManager
                                .getInstance().isConnected(
                                        BlueConnectionUtil.getInstance().currentDbBle?.mac)) {
                    mBinding!!.ivSwitch.setImageResource(if (GlobalLight.instance.light.switch) R.drawable.iv_open else R.drawable.iv_close)
                    refreshLight()
                    operationTabLayout(GlobalLight.instance.light.switch)
                    if (!GlobalLight.instance.light.switch) {
                        EventBus.getDefault().post(EventBusMessage("MSG_EVENT_LIGHT_OFF"))
                    }
                }
            }
        }
        // Always turns the light on, with the same link check as the toggle, and then re-reads
        // alarms.
        mBinding!!.maskDeviceState.clickOpenLight = {

            if (mBinding!!.ivBleConnectState.connectedState || BlueConnectionUtil.getInstance().currentDbBle?.isWifiOnline == true) {
                GlobalLight.instance.light.switch = true
                CommandUtil.sendLightSwitch(true)
                if (equipType == 2) {
                    mBinding!!.ivSwitch.setImageResource(R.drawable.iv_open)
                    refreshLight()
                    operationTabLayout(GlobalLight.instance.light.switch)
                } else if (BleManager.getInstance().isConnected(BlueConnectionUtil.getInstance().currentDbBle?.mac)) {
                    mBinding!!.ivSwitch.setImageResource(R.drawable.iv_open)
                    refreshLight()
                    operationTabLayout(GlobalLight.instance.light.switch)
                }
                CommandUtil.readAlarm()
            }
        }
        // For a group with Bluetooth on, all members reconnect. For a single device with Bluetooth
        // on, BLE reconnects. With Bluetooth off, a configured Wi-Fi device is checked through the
        // server. Each failing branch ends in a dialog.
        mBinding!!.maskDeviceState.clickReconnected = {

            if (equipType == 2) {
                if (!BleManager.getInstance().isBlueEnable) {
                    DialogUtils.showKnowDialog(this, getString(com.th.common.R.string.please_open_blue))
                } else {
                    showConnectLoading()
                    connectGroup()
                }
            } else {
                BlueConnectionUtil.getInstance().currentDbBle?.let {
                    //蓝牙是否开
                    if (BleManager.getInstance().isBlueEnable) {
                        showConnectLoading()
                        BlueConnectionUtil.getInstance().connect(BlueConnectionUtil.getInstance().createBleDevice(it))
                    } else {
                        if (it.isWifiDevice && it.isWifiConfig) {
                            if (CaiApplication.getInstance().netAvailable) {
                                showConnectLoading()
                                WifiControlManager.getInstance().enableConfigDevice(this, it.mac, object : RequestCallback<CheckWifiDeviceBean> {
                                    override fun result(data: CheckWifiDeviceBean?) {
                                        data?.let {
                                            // Only isOwn == 1 starts the cloud connection; any
                                            // other value shows an error. A null result shows the
                                            // disconnect tip.
                                            if (it.isOwn == 1) {
                                                WifiControlManager.getInstance().establishConnection(BlueConnectionUtil.getInstance().currentDbBle.cloudName)
                                            } else {
                                                dismissConnectLoading()
                                                DialogUtils.showKnowDialog(this@QCActivity, getString(com.th.common.R.string.net_error_tip_1020))
                                            }

                                        } ?: run {
                                            dismissConnectLoading()
                                            DialogUtils.showKnowDialog(this@QCActivity, getString(com.th.common.R.string.wifi_device_disconnect_tip))
                                        }
                                    }
                                })
                            } else {
                                DialogUtils.showKnowDialog(this, getString(com.th.common.R.string.warning_net_off))
                            }
                        } else {
                            DialogUtils.showKnowDialog(this, getString(com.th.common.R.string.please_open_blue))
                        }

                    }
                }
            }
        }
    }

    /**
     * For each member that is not connected and has a database record, a BleDevice is built with
     * QCLightProtocol and the stored filter. Members with no record are skipped, and startScan's
     * choice between protocols does not apply here.
     */
    private fun connectGroup() {
        val equipeGroupBean: EquipeGroupBean = BlueConnectionUtil.getInstance().currentGroup
        for (address in equipeGroupBean.mBlueEqui) {
            Log.e("tag", "position1111===$address")
            if (!BleManager.getInstance().isConnected(address)) {
                val scanResult = DBManager.get().queryDevice(address)
                if (scanResult != null) {
                    // Wraps the adapter's remote device with rssi 0, a null scan record and
                    // timestamp 0, because no scan result exists for it here.
                    val bleDevice = BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(address), 0, null, 0)
                    bleDevice.setProtocol(QCLightProtocol.instance)
                    bleDevice.setFilter(scanResult.getFilter())
                    BlueConnectionUtil.getInstance().connect(bleDevice)
                }
            }
        }
    }

    private fun refreshLight() {
        // A group always shows the mask as connected and on, with the fragments visible.
        if (equipType == 2) {
            mBinding!!.maskDeviceState.setDeviceConnected(true)
            mBinding!!.maskDeviceState.setDeviceSwitch(true)
            mBinding!!.mainFragment.visibility = View.VISIBLE
        } else {
            BlueConnectionUtil.getInstance().currentDbBle?.let {
                mBinding!!.maskDeviceState.setDeviceSwitch(
                    GlobalLight.instance.light.switch)
                // The expression reduces to (Wi-Fi device and online) or BLE connected. Example: a
                // Wi-Fi device offline but BLE-connected with the light off gives connected true
                // and hides main_fragment.
                mBinding!!.maskDeviceState.setDeviceConnected(it.isWifiDevice && it.isWifiOnline || it.isWifiDevice && BleManager.getInstance().isConnected(it.mac) || !it.isWifiDevice && BleManager.getInstance().isConnected(it.mac))
                mBinding!!.mainFragment.visibility = if (GlobalLight.instance.light.switch && (it.isWifiDevice && it.isWifiOnline || it.isWifiDevice && BleManager.getInstance().isConnected(it.mac) || !it.isWifiDevice && BleManager.getInstance().isConnected(it.mac)))android.view.View.VISIBLE else android.view.View.GONE
            }
        }
    }


    /**
     * Tabs are clickable only when operation is true, except for groups, which are always
     * clickable.
     */
    private fun operationTabLayout(operation: Boolean) {
        if (equipType == 2) {
            mBinding!!.tabLayout.enableClick = true
        } else {
            mBinding!!.tabLayout.enableClick = operation
        }
    }

    fun switchCenter(userFragment: Fragment) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // The previous fragment is hidden rather than removed, so each tab keeps its state.
        if (mCurFragment != null && mCurFragment !== userFragment) {
            ft.hide(mCurFragment!!)
        }
        if (!userFragment.isAdded) {
            // A fragment is added on first use, tagged with its simple class name, and only shown
            // afterwards.
            ft.add(R.id.main_fragment, userFragment, userFragment.javaClass.simpleName)
        } else {
            ft.show(userFragment)
        }
        // Allowing state loss lets EventBus handlers switch tabs even after the activity's state
        // has been saved.
        ft.commitAllowingStateLoss()
        mCurFragment = userFragment
    }

    override fun doSomethingWhenNetAvailable() {
        super.doSomethingWhenNetAvailable()
        // Whenever the network returns, the Wi-Fi control WebSocket is reconnected.
        WifiControlManager.getInstance().connectWebSocket()
    }

    /**
     * Uses the rule from setScanRule. Its only result is a connect to the device whose MAC matches
     * currentDbBle, after which the scan is cancelled.
     */
    private fun startScan() {
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {}
            override fun onLeScan(bleDevice: BleDevice) {
                super.onLeScan(bleDevice)
            }

            override fun onScanning(bleDevice: BleDevice) {
                // Advertisers with no name, or with a name no filter accepts, are ignored.
                if (!TextUtils.isEmpty(bleDevice.name)) {
                    val lastBleFilter = BlueConnectionUtil.getInstance().containNameFilter(bleDevice.name) ?: return

                    //根据广播获取服务UUID，以区分不同蓝牙协议
                    val scanRecordUtil = ScanRecordUtil.parseFromBytes(bleDevice.scanRecord)
                    val uuids = scanRecordUtil.serviceUuids
                    if (uuids != null && uuids.isNotEmpty()) {
                        // The UUID list's toString output, such as "[uuid1, uuid2]", is lowercased
                        // and matched together with the name against the stored filters.
                        val filter = BlueConnectionUtil.getInstance().containScanUUidAndNameFilter(bleDevice.name, uuids.toString().lowercase(Locale.getDefault()))
                        if (filter != null) {
                            // deviceClass 2 on the name filter selects MagicLightProtocol; every
                            // other class uses QCLightProtocol.
                            if (lastBleFilter.deviceClass == 2) {
                                bleDevice.setProtocol(MagicLightProtocol.getInstance())
                            } else {
                                bleDevice.setProtocol(QCLightProtocol.instance)
                            }
                            bleDevice.setFilter(filter)
                            if (BlueConnectionUtil.getInstance().currentDbBle != null && TextUtils.equals(bleDevice.mac, BlueConnectionUtil.getInstance().currentDbBle.mac)) {
                                Log.e("TAG", "onScanning: 发现匹配设备$bleDevice")
                                BlueConnectionUtil.getInstance().connect(bleDevice)
                                BleManager.getInstance().cancelScan()
                            }
                        }
                    }
                }
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {}
        })
    }

    /**
     * The rule is installed on the BleManager singleton, so it applies to every later scan. Only
     * the timeout is set, with a value of 0.
     */
    private fun setScanRule() {
        val scanRuleConfig = BleScanRuleConfig.Builder()
                .setScanTimeOut(0)
                .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
    }

    /**
     * Called at creation and again after every reconnect or online event, so the device time is
     * re-sent each time a link returns.
     */
    private fun syncSystemTime() {
        CommandUtil.sendSystemTime()
    }
}
