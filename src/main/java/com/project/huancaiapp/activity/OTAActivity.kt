/*
 * Runs a firmware update screen for the current device, using the update package and current
 * version passed in the launching intent to show either an update button or a no-update message.
 * Tapping update follows one of two paths. Wi-Fi devices ask WifiControlManager to run the update
 * remotely and report back through EventBusMessage events. Bluetooth devices download the package
 * file and hand it to OTAManager, which sends chunks through executeOTASend and receives device
 * replies relayed from onEvent. Both paths end in the shared onOTAStart, onOTAProgress,
 * onOTASuccess and onOTAError handlers, and the isOtaStart and isOtaSuccess flags steer redraws,
 * failure handling and leaving.
 */
package com.project.huancaiapp.activity

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.clj.fastble.utils.HexUtil
import com.hjq.http.listener.OnDownloadListener
import com.hjq.toast.ToastUtils
import com.project.huancaiapp.R
import com.project.huancaiapp.databinding.ActivityOtaBinding
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.bean.EventBusMessage
import com.th.common.command.AppCommandUtils
import com.th.common.interfaces.RequestCallback
import com.th.common.request.OTAApi.OTABean
import com.th.common.request.OTARequest
import com.th.common.utils.BlueConnectionUtil
import com.th.common.utils.ClickUtils
import com.th.common.utils.DialogUtils
import com.th.common.utils.SharedPreferencesUtility
import com.th.common.utils.wifi.WifiControlManager
import com.th.ota.callback.OTACallBack
import com.th.ota.core.OTAManager
import java.io.File
import org.greenrobot.eventbus.EventBus

class OTAActivity : BaseBindingActivity<ActivityOtaBinding>(), OTACallBack {

    /**
     * Update package offered for the device; null selects the no-update layout in initView and
     * makes the update button do nothing.
     */
    private var mOtaBean: OTABean? = null
    /**
     * Version currently on the device; while it is null initView writes no version text, and a
     * FIRMWARE_VERSION event replaces it without redrawing.
     */
    private var firmwareVer: String? = null

    /**
     * True from onOTAStart until success, error, cancel or a Bluetooth disconnect; it decides
     * whether disconnect or offline events count as failures and whether leaving needs
     * confirmation.
     */
    private var isOtaStart = false
    /**
     * Once set, later version and online events no longer call initView, so the finished screen is
     * not reset while the success dialog is up; onOTAError clears it.
     */
    private var isOtaSuccess = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData must run first because initView reads both fields it fills.
        initData()
        initView()
        addListener()
    }

    private fun initData() {
        // A missing extra casts to null, which leads to the no-update layout.
        mOtaBean = intent.getSerializableExtra("otaBean") as OTABean?
        firmwareVer = intent.getStringExtra("firmwareVer")
    }

    private fun initView() {
        mBinding.rlCurrentVer.visibility = View.VISIBLE
        mBinding.rlUpdate.visibility = View.GONE
        // If the bean is present but firmwareVer is null, the inner let yields null so the run
        // branch also executes, but it does nothing because it checks firmwareVer too.
        mOtaBean?.let { bean ->
            firmwareVer?.let {
                mBinding.tvCurrentVersion.text = String.format(
                    getString(R.string.current_firmware_ver, firmwareVer),
                )
                // Shown here, but the branch below may hide it again for a Wi-Fi device that is
                // offline.
                mBinding.tvUpdate.visibility = View.VISIBLE
                mBinding.tvNewVersion.text = String.format(
                    getString(R.string.new_firmware_ver, bean.otaNumber),
                )
                // Only type 0 inspects the stored device record; any other type hides the Wi-Fi
                // tip and keeps the button shown.
                when (SharedPreferencesUtility.getEquiptype()) {
                    0 -> {
                        val bleEqui = BlueConnectionUtil.getInstance().currentDbBle
                        // With no current device record, the button stays visible from above and
                        // the tip keeps its previous state.
                        bleEqui?.let {
                            if (it.isWifiDevice) {
                                //WIFI设备的OTA升级需要判断设备是否在线
                                if (it.isWifiOnline) {
                                    mBinding.tvWifiOtaTip.visibility = View.GONE
                                    mBinding.tvUpdate.visibility = View.VISIBLE
                                } else {
                                    mBinding.tvWifiOtaTip.visibility = View.VISIBLE
                                    mBinding.tvUpdate.visibility = View.GONE
                                }
                            } else {
                                mBinding.tvWifiOtaTip.visibility = View.GONE
                                mBinding.tvUpdate.visibility = View.VISIBLE
                            }
                        }
                    }
                    else -> {
                        mBinding.tvWifiOtaTip.visibility = View.GONE
                    }
                }
            }
        } ?: run {
            firmwareVer?.let {
                mBinding.tvCurrentVersion.text = String.format(
                    getString(R.string.current_firmware_ver, firmwareVer),
                )
                mBinding.tvUpdate.visibility = View.GONE
                mBinding.tvNewVersion.text = String.format(
                    getString(R.string.no_firmware_ver),
                )
                mBinding.tvWifiOtaTip.visibility = View.GONE
            }
        }
    }

    private fun addListener() {
        ClickUtils.applySingleDebouncing(mBinding.tvUpdate) {
            mOtaBean?.let { bean ->
                val bleEqui = BlueConnectionUtil.getInstance().currentDbBle
                bleEqui?.let {
                    // The progress display is reset before either path starts, so a previous
                    // attempt leaves no stale percentage.
                    mBinding.waveView.percent = 0.0
                    mBinding.tvPercent.setTextColor(getResColor(R.color.color_00A3F8))
                    mBinding.tvPercent.text = "0%"
                    if (it.isWifiDevice) {
                        //WIFI设备的OTA升级
                        if (it.isWifiConfig) {
                            if (it.isWifiOnline) {
                                // The loading indicator stays until the callback returns; only
                                // true (the request succeeded) switches to the progress layout,
                                // while false leaves the update button in place.
                                showLoading("")
                                WifiControlManager.getInstance().wifiDeviceOta(it.cloudName,
                                    it.filter.deviceId,
                                    object : RequestCallback<Boolean?> {
                                        override fun result(data: Boolean?) {
                                            dismissLoading()
                                            if (data == true) {
                                                mBinding.tvUpdate.visibility = View.GONE
                                                mBinding.rlCurrentVer.visibility = View.GONE
                                                mBinding.rlUpdate.visibility = View.VISIBLE
                                                mBinding.tvUpdateState.text =
                                                    getString(R.string.preparing)
                                                // Marks the update as started so that a later
                                                // offline event is treated as a failure.
                                                onOTAStart()
                                            }
                                        }
                                    })
                            } else {
                                // An offline device gets only a toast and no request is sent.
                                ToastUtils.show(getString(R.string.net_error_tip_1031))
                            }
                        } else {
                            DialogUtils.showKnowDialog(this, getString(R.string.wifi_device_must_config))
                        }
                    } else {
                        //蓝牙设备的OTA升级
                        OTARequest.getInstance()
                            .downloadOTAFile(this, bean.getOtaSrc(), bean.getOtaMD5(),
                                object : OnDownloadListener {
                                    // The layout switches as soon as the download begins, but
                                    // isOtaStart stays false until onOTAStart, so leaving during
                                    // the download skips the confirm dialog.
                                    override fun onStart(file: File) {
                                        mBinding.tvUpdate.visibility = View.GONE
                                        mBinding.tvWifiOtaTip.visibility = View.GONE
                                        mBinding.rlCurrentVer.visibility = View.GONE
                                        mBinding.rlUpdate.visibility = View.VISIBLE
                                        mBinding.tvUpdateState.text = getString(R.string.preparing)
                                    }

                                    // Download progress is not shown; waveView reflects only
                                    // update progress.
                                    override fun onProgress(file: File, progress: Int) {}
                                    // The file path and BleManager's split write size go to
                                    // OTAManager, which reports back through this activity's
                                    // OTACallBack methods.
                                    override fun onComplete(file: File) {
                                        //下载成功，开始OTA
                                        OTAManager.getInstance().startOTA(file.absolutePath,
                                            BleManager.getInstance().splitWriteNum,
                                            this@OTAActivity)
                                    }

                                    // Restores the idle layout first, then onOTAError with message
                                    // -1 shows the generic failure text.
                                    override fun onError(file: File, e: Exception) {
                                        e.printStackTrace()
                                        mBinding.tvUpdate.visibility = View.VISIBLE
                                        mBinding.tvWifiOtaTip.visibility = View.GONE
                                        mBinding.rlCurrentVer.visibility = View.VISIBLE
                                        mBinding.rlUpdate.visibility = View.GONE
                                        mBinding.waveView.percent = 0.0
                                        onOTAError(-1, -1)
                                    }

                                    override fun onEnd(file: File) {}
                                })
                    }
                }
            }
        }
    }

    override fun initViewBinding()= ActivityOtaBinding.inflate(layoutInflater)

    override fun titleResId() = R.string.firmware_update

    override fun showTitleRightView() = false

    override fun rightImgResId() = R.drawable.hao

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        blueMessage.type?.let {
            // The three OTA-B replies are forwarded to OTAManager.receiveOTAData, each tagged with
            // its own leading byte.
            when (it) {
                "NEW_FIRMWARE_VERSION" -> {
                    // Replaces the offered package and redraws unless the update is running or
                    // has already succeeded.
                    mOtaBean = blueMessage.value as OTABean?
                    if (!isOtaSuccess && !isOtaStart) {
                        initView()
                    }
                }
                "FIRMWARE_NO_NEW_VERSION" -> {
                    mOtaBean = null
                    if (!isOtaSuccess && !isOtaStart) {
                        initView()
                    }
                }
                "FIRMWARE_VERSION" -> {
                    // Stored without calling initView, so the shown version changes only on the
                    // next redraw.
                    firmwareVer = blueMessage.value as String
                }
                "OTA-B1" -> OTAManager.getInstance().receiveOTAData((-0x4f).toByte(),
                    blueMessage.value as ByteArray)
                "OTA-B2" -> OTAManager.getInstance().receiveOTAData((-0x4e).toByte(),
                    blueMessage.value as ByteArray)
                "OTA-B3" -> OTAManager.getInstance().receiveOTAData(
                    (-0x4d).toByte(), (blueMessage.value as ByteArray))
                "MSG_EVENT_WIFI_ONLINE" -> {
                    //WIFI设备的OTA升级，设备在线
                    if (!isOtaSuccess && !isOtaStart) {
                        initView()
                    }
                }
                "MSG_EVENT_WIFI_OFFLINE" -> {
                    //WIFI设备的OTA升级，设备离线
                    if (isOtaStart) {
                        // Going offline mid-update is reported with the network tip text;
                        // onOTAError clears isOtaSuccess, so the initView below always runs in
                        // that case.
                        onOTAError(-1, R.string.net_error_tip_1031)
                    }
                    if (!isOtaSuccess) {
                        initView()
                    }
                }
                "MSG_DISCONNECTED" -> {
                    //蓝牙设备的OTA升级，蓝牙断开连接
                    when (SharedPreferencesUtility.getEquiptype()) {
                        // Only a non-Wi-Fi device under type 0 reacts to a disconnect, and only
                        // while an update is running.
                        0 -> {
                            val bleEqui = BlueConnectionUtil.getInstance().currentDbBle
                            bleEqui?.let {
                                if (!it.isWifiDevice) {
                                    if (isOtaStart) {
                                        // Cleared before release and redraw so the update no
                                        // longer counts as running. The dialog's key listener
                                        // returns true for the back key, consuming it, so only the
                                        // dialog's button closes it, and that button finishes the
                                        // activity.
                                        isOtaStart = false
                                        OTAManager.getInstance().release()
                                        initView()
                                        DialogUtils.showKnowDialogWithAction(this,
                                            getString(R.string.connect_fail_tip)
                                        ) { finish() }.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK })
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Wi-Fi update progress arrives here and is mapped onto the same handlers the Bluetooth path
     * uses.
     */
    override fun onEvent(message: EventBusMessage) {
        super.onEvent(message)
        message.getMessage()?.let {
            // The progress value must be an Int or the cast throws.
            when (it) {
                "MSG_EVENT_WIFI_OTA_START" -> onOTAStart()
                "MSG_EVENT_WIFI_OTA_PROGRESS" ->
                    onOTAProgress(message.getValue() as Int)
                "MSG_EVENT_WIFI_OTA_FAIL" -> onOTAError(-1, -1)
                "MSG_EVENT_WIFI_OTA_END" -> onOTASuccess()
            }
        }
    }

    /**
     * Writes one chunk from OTAManager to the device's write characteristic through BleManager;
     * success and failure both only log the data as hex, so nothing is retried or reported back
     * here.
     */
    private fun sendOTAData(data: ByteArray) {
        val bleDevice = BlueConnectionUtil.getInstance().currentDbBle
        BleManager.getInstance().write(
            BlueConnectionUtil.getInstance().createBleDevice(bleDevice),
            bleDevice.filter.serviceUUID,
            bleDevice.filter.writeUUID,
            data,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                    Log.e("OTA", "--> sendOTAData: " + HexUtil.encodeHexStr(data))
                }

                override fun onWriteFailure(exception: BleException) {
                    Log.e("OTA", "--> sendOTAData: " + HexUtil.encodeHexStr(data))
                }
            })
    }

    override fun onOTAStart() {
        isOtaStart = true
        mBinding.tvUpdateState.text = getString(R.string.updating)
    }

    override fun onOTAProgress(progress: Int) {
        Log.e("JoyLight", "----ota--progress=$progress")
        // Progress is a percentage scaled to 0..1 for waveView; for example, 75 becomes 0.75.
        mBinding.waveView.percent = progress * 0.01
        // Above 50 the percent text turns white, otherwise it uses color_00A3F8; 51 is white, 50
        // is not.
        if (progress > 50) {
            mBinding.tvPercent.setTextColor(getResColor(R.color.white))
        } else {
            mBinding.tvPercent.setTextColor(getResColor(R.color.color_00A3F8))
        }
        mBinding.tvPercent.text = "$progress%"
    }

    override fun onOTASuccess() {
        isOtaStart = false
        isOtaSuccess = true
        mBinding.tvUpdateState.text = getString(R.string.firmware_update_success)
        DialogUtils.showKnowDialogWithAction(this,
            getString(R.string.firmware_update_success)
        ) {
            // Posts MSG_OTA_COMPLETE for other listeners before closing.
            EventBus.getDefault().post(BlueMessage("MSG_OTA_COMPLETE"))
            finish()
        }
    }

    /**
     * code is ignored; message is a string resource id, and any negative value selects the generic
     * failure text, while onOTAError(-1, R.string.net_error_tip_1031) shows the network tip
     * instead.
     */
    override fun onOTAError(code: Int, message: Int) {
        isOtaStart = false
        isOtaSuccess = false
        mBinding.tvUpdateState.text = getString(R.string.preparing)
        mBinding.waveView.percent = 0.0
        mBinding.tvPercent.setTextColor(getResColor(R.color.color_00A3F8))
        mBinding.tvPercent.text = "0%"
        val tip: String = if (message < 0) {
            getString(R.string.firmware_upgrade_fail)
        } else {
            getString(message)
        }
        // Cancels any Wi-Fi update and its timer on every failure, Bluetooth ones included;
        // cancelWiFiDeviceOta does nothing for non-Wi-Fi or unconfigured devices.
        cancelWiFiDeviceOta()
        WifiControlManager.getInstance().cancelWiFiDeviceOtaTimer()
        // The idle layout returns only when the dialog's action runs.
        DialogUtils.showKnowDialogWithAction(this, tip) {
            mBinding.tvUpdate.visibility = View.VISIBLE
            mBinding.tvWifiOtaTip.visibility = View.GONE
            mBinding.rlCurrentVer.visibility = View.VISIBLE
            mBinding.rlUpdate.visibility = View.GONE
            mBinding.waveView.percent = 0.0
        }
    }

    override fun executeOTASend(data: ByteArray) {
        sendOTAData(data)
    }

    override fun onBackPressed() {
        // The back key goes through the same confirm path as the title bar's left button.
        leftClick()
    }

    override fun leftClick() {
        if (isOtaStart) {
            // The first lambda is the cancel action and does nothing, so the update keeps running;
            // the second releases OTAManager, cancels a Wi-Fi update and closes.
            DialogUtils.showConfirmDialog(this, getString(R.string.cancel_ota_tip), {}) {
                OTAManager.getInstance().release()
                cancelWiFiDeviceOta()
                isOtaStart = false
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // Released on every destroy, including after success or an earlier release.
        OTAManager.getInstance().release()
        super.onDestroy()
    }

    /**
     * Sends the cancel command only for a Wi-Fi device that is configured.
     */
    private fun cancelWiFiDeviceOta() {
        val bleEqui = BlueConnectionUtil.getInstance().currentDbBle
        bleEqui?.let {
            if (it.isWifiDevice) {
                if (it.isWifiConfig) {
                    AppCommandUtils.cancelWifiDeviceOta()
                }
            }
        }
    }
}
