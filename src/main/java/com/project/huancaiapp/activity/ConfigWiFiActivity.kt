/*
 * Guides the user through sending a Wi-Fi name and password to a Bluetooth-connected device, after
 * checking that the device holds a certificate. On create it asks the device for its certificate
 * state, and the reply event either fills in the Wi-Fi fields or opens a BurnCertDialog that is
 * fed certificate reply bytes. Pressing confirm enables configuration for the device, then sends
 * the name, password, group id and connect command one at a time, each sent when the event for the
 * previous step arrives. The shared-preference flag "startWifiConfig" marks a run in progress, and
 * a 60-second timer cancels the run if no result arrives.
 */
package com.project.huancaiapp.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import com.clj.fastble.BleManager
import com.hjq.http.listener.OnHttpListener
import com.project.huancaiapp.R
import com.project.huancaiapp.databinding.ActivityConfigWifiBinding
import com.project.huancaiapp.dialogs.BurnCertDialog
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.bean.CheckWifiDeviceBean
import com.th.common.bean.EventBusMessage
import com.th.common.command.AppCommandUtils
import com.th.common.dialog.PermissionDenialTipsDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.http.model.HttpData
import com.th.common.utils.AppUtils
import com.th.common.utils.BlueConnectionUtil
import com.th.common.utils.Content
import com.th.common.utils.DialogUtils
import com.th.common.utils.NetworkUtils
import com.th.common.utils.RxPermissionsUtils
import com.th.common.utils.SharedPreferencesUtility
import com.th.common.utils.wifi.WifiControlManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import com.hjq.toast.ToastUtils
import java.util.concurrent.TimeUnit

class ConfigWiFiActivity : BaseBindingActivity<ActivityConfigWifiBinding>() {

    /**
     * Holds the current certificate dialog so that incoming certificate events and a disconnect
     * can reach it; it is replaced each time a certificate state event reports no usable
     * certificate.
     */
    private var mCertDialog: BurnCertDialog? = null
    /**
     * Timeout subscription started by startConfig; it is disposed on a result, on a Wi-Fi drop, on
     * Bluetooth disconnect and in onDestroy.
     */
    private var mConfigTimeOver: Disposable? = null

    private var isPwdVisible = false
    /**
     * Assigned in initView, so it is set before any listener or event can run.
     */
    private lateinit var permissionDenialTipsDialog: PermissionDenialTipsDialog
    /**
     * Request code for the location settings screen, matched in onActivityResult.
     */
    private val REQUEST_CODE_OPEN_GPS = 1
    override fun initViewBinding(): ActivityConfigWifiBinding {
        return ActivityConfigWifiBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    private fun initView() {
        permissionDenialTipsDialog = PermissionDenialTipsDialog()
        // The device's reply comes back as the EVENT_WIFI_CERTIFICATE_STATE event, which decides
        // whether the form is filled or the certificate dialog is shown.
        AppCommandUtils.readWifiDeviceCertificateState()
    }

    private fun addListener() {
        mBinding.tvWifiType.clickNoRepeat {
        }
        mBinding.ivChangeWifi.clickNoRepeat {
            // The flag survives the trip to the system Wi-Fi picker; onResume reads it, clears it
            // and refills the name from the current SSID.
            SharedPreferencesUtility.saveBoolean("pickWifi", true)
            AppUtils.pickWifi(this)
        }
        // Both fields must be non-empty, and the saved device must still be connected over BLE,
        // before anything is sent.
        mBinding.tvSure.clickNoRepeat {
            if (mBinding.etName.text.isNullOrEmpty()) {
                ToastUtils.show(getString(R.string.input_wifi_name_tip))
                return@clickNoRepeat
            }
            if (mBinding.etPwd.text.isNullOrEmpty()) {
                ToastUtils.show(getString(R.string.input_wifi_pwd_tip))
                return@clickNoRepeat
            }
            // If there is no current device, the click does nothing and shows no message.
            BlueConnectionUtil.getInstance().currentDbBle?.let { device ->
                if (BleManager.getInstance().isConnected(device.mac)) {
                    showLoading("", true)
                    // Name and password are saved before sending so that initWifiInfo can pre-fill
                    // them on a later visit.
                    SharedPreferencesUtility.saveString(
                        "wifiName",
                        mBinding.etName.text.toString()
                    )
                    SharedPreferencesUtility.saveString(
                        "wifiPwd",
                        mBinding.etPwd.text.toString()
                    )
                    WifiControlManager.getInstance().enableConfigDevice(
                        device.mac,
                        object : OnHttpListener<HttpData<CheckWifiDeviceBean>> {
                            override fun onSucceed(result: HttpData<CheckWifiDeviceBean>?) {
                                // Marks the run as active; the Wi-Fi state and config state
                                // handlers ignore events while this flag is false.
                                SharedPreferencesUtility.saveBoolean("startWifiConfig", true)
                                startConfig()
                            }

                            // On failure only the loading indicator is hidden; the flag stays
                            // unset, so no command is sent.
                            override fun onFail(e: Exception?) {
                                dismissLoading()
                            }
                        }
                    )
                } else {
                    ToastUtils.show(R.string.ble_not_connect_tip)
                }
            }
        }
        mBinding.ivPwdState.clickNoRepeat {
            // Toggles between a plain and a masked transformation and swaps the eye icon to match.
            isPwdVisible = !isPwdVisible
            if (isPwdVisible) {
                mBinding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ivPwdState.setImageResource(R.drawable.ic_eye_show)
            } else {
                mBinding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivPwdState.setImageResource(R.drawable.ic_eye_hide)
            }
            // Changing the transformation resets the cursor, so it is moved back to the end of the
            // text.
            mBinding.etPwd.setSelection(mBinding.etPwd.text.length)
        }
    }

    /**
     * Starts the command chain by sending the name; the EVENT_WIFI_NAME reply then sends the
     * password.
     */
    fun startConfig() {
        AppCommandUtils.setWifiName(mBinding.etName.text.toString())
        // interval first fires after 60000 ms, and the handler disposes the timer on that first
        // tick, so the timeout runs at most once; errors are ignored.
        mConfigTimeOver = Observable.interval(
            Content.WIFI_CONFIG_TIME_OUT,
            TimeUnit.MILLISECONDS
        )
            .subscribe({
                SharedPreferencesUtility.saveBoolean("startWifiConfig", false)
                dismissLoading()
                mConfigTimeOver?.dispose()
                ToastUtils.show(getString(R.string.wifi_config_time_out))
                // Tells the device to drop the Wi-Fi attempt after a timeout.
                AppCommandUtils.disconnectWifi()
            }) { }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs when the user comes back from location settings; permissions are requested only if
        // GPS is now on, and otherwise an error toast is shown.
        if (requestCode == REQUEST_CODE_OPEN_GPS) {
            if (checkGPSIsOpen()) {
                requestLocationPermissions()
            }else{
                ToastUtils.show(R.string.wifi_get_error)
            }
        }
    }
    /**
     * 初始化设置wifi信息
     */
    private fun initWifiInfo() {
        val wifiName = SharedPreferencesUtility.getString("wifiName")
        if (wifiName.isNotEmpty()) {
            mBinding.etName.setText(wifiName)
            val pwd = SharedPreferencesUtility.getString("wifiPwd")
            // The cursor goes to the end of a saved password, or to 0 when there is none.
            if (pwd.isNotEmpty()) {
                mBinding.etPwd.setText(pwd)
                mBinding.etPwd.setSelection(pwd.length)
            } else {
                mBinding.etPwd.setSelection(0)
            }
            mBinding.etPwd.isFocusable = true
            mBinding.etPwd.requestFocus()
        } else {
            // Reading the SSID needs Wi-Fi, location turned on and location permission, so each is
            // checked in turn, and the user is sent to settings when location is off.
            if (NetworkUtils.isWifiConnected()){        //如果是wifi连接
                if (checkGPSIsOpen()){      //已经开启定位
                    requestLocationPermissions()
                }else{
                    DialogUtils.showConfirmDialog(this,getString(R.string.wifi_open_location_tis),getString(R.string.cancel),getString(R.string.setting),{}){
                        // The result comes back through onActivityResult with
                        // REQUEST_CODE_OPEN_GPS.
                        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),REQUEST_CODE_OPEN_GPS)
                    }.setCancelable(false)
                }
            }else{
                // Without Wi-Fi, focus goes to the name field so the user can type the network.
                mBinding.etName.isFocusable = true
                mBinding.etName.requestFocus()
                mBinding.etName.setSelection(0)
            }
        }
    }

    /**
     * Asks for fine and coarse location; the callbacks handle, in order, granted, a denial that
     * leads to the denial tips dialog, and a first denial that offers a second request.
     */
    private fun requestLocationPermissions(){
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        RxPermissionsUtils.getInstance().requestPermissions(this,
            {
                permissionTipsDialog.safeDismiss()
                // Once permission is granted, the SSID can be read and filled in.
                fitWifiInfo()
            },
            {
                permissionTipsDialog.safeDismiss()
                (this as BaseBindingActivity<*>).permissionDenialTipsDialog.showPermission(
                    supportFragmentManager, getString(R.string.permission_location)
                )
            },
            {
                permissionTipsDialog.safeDismiss()
                permissionFirstDenialTipsDialog.showPermission(
                    supportFragmentManager, getString(R.string.permission_location),
                    true
                ) {
                    // A second request from the first-denial dialog fills the form only when
                    // granted; a refusal does nothing.
                    RxPermissionsUtils.getInstance().with(this).request(*permissions)
                        .subscribe { granted ->
                            if (granted) {
                                fitWifiInfo()
                            }
                        }
                }
            },
            {

            }, *permissions
        )
    }
    /**
     * 填充wifi名称信息
     */
    fun fitWifiInfo() {
        // An empty SSID leaves the name field empty and focused; a found SSID fills it, clears the
        // password and moves focus there.
        val name = NetworkUtils.getSSID()
        if (name.isNotEmpty()) {
            mBinding.etName.setText(name)
            mBinding.etPwd.setText("")
            mBinding.etPwd.isFocusable = true
            mBinding.etPwd.requestFocus()
            mBinding.etPwd.setSelection(0)
        } else {
            mBinding.etName.isFocusable = true
            mBinding.etName.requestFocus()
            mBinding.etName.setSelection(0)
        }
        // A dialog warns the user when the phone is on a 5 GHz network.
        if (NetworkUtils.is5GHzWiFi()) {
            Log.e("JoyLight", "-----连接的是5G网络----")
            DialogUtils.showKnowDialog(this, getString(R.string.device_support_wifi_tip))
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is set only by the change-Wi-Fi button, so returning from any other screen does
        // not overwrite the fields.
        val needPickWifi =
            SharedPreferencesUtility.getBoolean("pickWifi")
        if (needPickWifi) {
            SharedPreferencesUtility.saveBoolean("pickWifi", false)
            if (NetworkUtils.isWifiConnected()) {
                fitWifiInfo()
            }
        }
    }

    override fun onEvent(message: EventBusMessage) {
        super.onEvent(message)
        when (message.message) {
            "MSG_EVENT_CANCEL_CERT" -> {
                finish()
            }

            "EVENT_WIFI_CERTIFICATE_STATE" -> {
                // The value is cast to Boolean without a check, so a non-Boolean value throws
                // here.
                val hasCert = message.value as Boolean
                BlueConnectionUtil.getInstance().currentDbBle?.let { device ->
                    if (hasCert && !device.cloudName.isNullOrEmpty() &&
                        (AppUtils.isDev == device.cloudName.startsWith("device"))
                    ) {
                        //已经烧录证书
                        initWifiInfo()
                    } else {
                        // Any earlier dialog is dismissed before a new one is created, so only one
                        // is shown.
                        mCertDialog?.dismiss()
                        mCertDialog = BurnCertDialog()
                        mCertDialog?.show(supportFragmentManager, BurnCertDialog::class.java.simpleName)
                    }
                }
            }

            "EVENT_WIFI_GROUP_ID" -> {
                // The last step of the chain: after the group id is accepted, the device is told
                // to connect.
                AppCommandUtils.connectWifi()
            }

            "EVENT_WIFI_STATE" -> {
                // A connect result while the run is active is only logged; a failure ends the run
                // without clearing the flag.
                if (SharedPreferencesUtility.getBoolean("startWifiConfig")) {
                    val isConnect = message.value as Boolean
                    if (isConnect) {
                        Log.e("JoyLight", "热点连接----")
                    } else {
                        dismissLoading()
                        mConfigTimeOver?.dispose()
                        AppCommandUtils.disconnectWifi()
                    }
                }
            }

            "EVENT_WIFI_CONFIG_STATE" -> {
                if (SharedPreferencesUtility.getBoolean("startWifiConfig")) {
                    // The flag is cleared first, so a repeated config result event is ignored.
                    SharedPreferencesUtility.saveBoolean("startWifiConfig", false)
                    dismissLoading()
                    mConfigTimeOver?.dispose()
                    val configSuccess = message.value as Boolean
                    if (configSuccess) {
                        // On success the dialog's action broadcasts MSG_EVENT_NEED_FINISH and
                        // closes this screen, while the cloud connection and name update are
                        // started right away, without waiting for the dialog.
                        DialogUtils.showKnowDialogWithAction(
                            this,
                            getString(R.string.wifi_config_success_tip),
                            false
                        ) {
                            EventBus.getDefault().post(BlueMessage("MSG_EVENT_NEED_FINISH"))
                            finish()
                        }
                        val device = BlueConnectionUtil.getInstance().currentDbBle
                        device?.let { dbEqui ->
                            WifiControlManager.getInstance().establishConnection(dbEqui.cloudName)
                            WifiControlManager.getInstance().updateDeviceName(dbEqui.cloudName,dbEqui.realName,dbEqui.name,null)
                        }
                    } else {
                        ToastUtils.show(R.string.wifi_config_fail)
                    }
                }
            }

            "EVENT_WIFI_PWD" -> {
                // Sent after the password step is accepted; the group id comes from the current
                // user held by BlueConnectionUtil.
                val groupId = BlueConnectionUtil.getInstance().user.deviceGroupId
                Log.e("JoyLight","groupId--$groupId")
                AppCommandUtils.setUserGroupId(groupId.toString())
            }

            "EVENT_WIFI_NAME" -> {
                // The password is read from the field at this point, so edits made after confirm
                // are what gets sent.
                AppCommandUtils.setWifiPwd(mBinding.etPwd.text.toString())
            }


        }
    }

    /**
     * Handles BLE-side messages: certificate write results, disconnects, and certificate reply
     * payloads forwarded to the open dialog.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "EVENT_WIFI_CERT_SUCCESS" -> {
                //证书烧录成功
                ToastUtils.show(R.string.cert_device_file_verification_success)
                // After the certificate is written, the cloud name is read back and the form is
                // filled.
                AppCommandUtils.readWifiDeviceCloudName()
                initWifiInfo()
            }

            "MSG_DISCONNECTED" -> {
                // A disconnect stops the timeout, releases the certificate dialog and, after the
                // user confirms, closes this screen and posts MSG_EVENT_NEED_FINISH.
                mConfigTimeOver?.dispose()
                mCertDialog?.release()
                dismissLoading()
                DialogUtils.showKnowDialogWithAction(
                    this,
                    getString(R.string.disconnected_check_device_tip),
                    false
                ) {
                    EventBus.getDefault().post(BlueMessage("MSG_EVENT_NEED_FINISH"))
                    finish()
                }
            }

            "cert-A5" -> {
                // The byte passed here matches the message type; if no dialog exists, the payload
                // is dropped.
                mCertDialog?.receiveCertData(0xA5.toByte(), blueMessage.value as ByteArray)
            }

            "cert-A6" -> {
                mCertDialog?.receiveCertData(0xA6.toByte(), blueMessage.value as ByteArray)
            }

            "cert-A7" -> {
                mCertDialog?.receiveCertData(0xA7.toByte(), blueMessage.value as ByteArray)
            }

        }
    }

    override fun titleResId(): Int {
        return R.string.wifi_connect
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timeout so it cannot fire and show a toast after the screen is gone.
        mConfigTimeOver?.dispose()
    }

    override fun isKeyboardEnable(): Boolean {
        return true
    }

    /**
     * Only the GPS provider is checked; other location providers do not count as location being
     * on.
     */
    private fun checkGPSIsOpen(): Boolean{
        val mLocationManager = this
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return mLocationManager
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
