/*
 * Shows and manages the details of the currently selected Bluetooth device or cloud device group:
 * name, PID, firmware version, Wi-Fi state, cloud name, WLAN MAC and RSSI, plus rename, OTA and
 * delete actions. onCreate fills the views in initView from intent extras and from the device held
 * by the BlueConnectionUtil singleton, then addListener wires debounced click handlers. Many
 * values arrive asynchronously: commands sent through AppCommandUtils are answered by BlueMessage
 * or EventBusMessage events, which the two onEvent overrides turn into view updates and into the
 * mFirmwareVersion and mOtaBean fields. A positive id marks a cloud device group in the
 * EquipeGroupBean table; otherwise the current BlueEqui is the target.
 */
package com.th.qc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.clj.fastble.BleManager;
import com.hjq.toast.ToastUtils;
import com.th.common.base.BaseBindingActivity;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.EquipeGroupBean;
import com.th.common.bean.EventBusMessage;
import com.th.common.command.AppCommandUtils;
import com.th.common.dialog.EditNameDialog;
import com.th.common.http.model.RequestHandler;
import com.th.common.request.OTAApi;
import com.th.common.request.OTARequest;
import com.th.common.request.SimpleCallback;
import com.th.common.storage.DBManager;
import com.th.common.storage.EquipeGroupBeanDao;
import com.th.common.utils.AnimUtils;
import com.th.common.utils.AppUtils;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.ClickUtils;
import com.th.common.utils.DialogUtils;
import com.th.common.utils.RouterUtil;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.utils.wifi.WifiControlManager;
import com.th.qc.BuildConfig;
import com.th.qc.R;
import com.th.qc.databinding.ActivityQcDeviceInfoBinding;
import com.th.qc.dialog.PingDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class QCDeviceInfoActivity extends BaseBindingActivity<ActivityQcDeviceInfoBinding> {


    /**
     * MAC from the intent; the rename handler uses an empty value to choose the cloud group path
     * instead of the device path.
     */
    private String equipMac;
    private String equipName;
    /**
     * Group id from the "id" extra, defaulting to 0; only a positive value hides the firmware row,
     * deletes a group row on delete and renames group rows on rename.
     */
    private long id;
    /**
     * Starts as an empty string, so the OTA screen receives "" until a version is found in
     * preferences or arrives as MSG_FIRMWARE_VERSION.
     */
    private String mFirmwareVersion = "";
    /**
     * Stays null until a NEW_FIRMWARE_VERSION event; it is put into the OTA bundle only when set.
     */
    private OTAApi.OTABean mOtaBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before addListener, so equipName and id are already read from the intent
        // when the handlers are installed.
        initView();
        addListener();
    }

    @Override
    public ActivityQcDeviceInfoBinding initViewBinding() {
        return ActivityQcDeviceInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public int titleResId() {
        // Equip type 2 gives the group title and any other value the device title; the same check
        // picks the group or device labels in initView.
        return SharedPreferencesUtility.getEquiptype() == 2 ? R.string.group_manage : R.string.device_manage;
    }

    private void initView() {
        equipMac = getIntent().getStringExtra("equipMac");
        equipName = getIntent().getStringExtra("equipName");
        // A missing extra yields 0, which every later id > 0 check treats as a plain device.
        id = getIntent().getLongExtra("id", 0);
        int equipType = SharedPreferencesUtility.getEquiptype();
        mBinding.name.setText(equipType == 2 ? R.string.device_group_name : R.string.device_name);
        mBinding.tvDelete.setText(equipType == 2 ? R.string.delete_group : R.string.delete_device);
        mBinding.tvName.setText(equipName);
        // The device shown comes from the shared current-device slot, not from the intent; when it
        // is null the firmware, virtual id, RSSI and ping rows are hidden.
        BlueEqui db = BlueConnectionUtil.getInstance().getCurrentDbBle();
        if (db != null) {
            //展示fiter的pid
            if (db.getFilter() != null) {
                mBinding.rlPid.setVisibility(View.VISIBLE);
                // Pid
                mBinding.tvPid.setText(db.getFilter().getDeviceMoldPid());
                // The PID is read again from the filter at click time and copied to the clipboard.
                ClickUtils.applySingleDebouncing(mBinding.rlPid, v -> {
                    AppUtils.INSTANCE.copyText(db.getFilter().getDeviceMoldPid());
                    ToastUtils.show(getString(R.string.copy_complete));
                });
            } else {
                mBinding.rlPid.setVisibility(View.GONE);
            }
            // The cached version for this MAC is shown at once; the fresh read requested below
            // replaces it when MSG_FIRMWARE_VERSION arrives.
            String firmwareVer = SharedPreferencesUtility.getFirmwareVersion(db.getMac());
            if (!TextUtils.isEmpty(firmwareVer)) {
                mFirmwareVersion = firmwareVer;
                mBinding.tvFirmwareVersion.setText(firmwareVer);
            }


            //云端设备组里没有固件
            if (id > 0) {
                // Cloud groups get no firmware row and no version request; devices request the
                // version, whose reply in onEvent also starts the OTA lookup.
                mBinding.rlFirmwareVersion.setVisibility(View.GONE);
            } else {
                mBinding.rlFirmwareVersion.setVisibility(View.VISIBLE);
                BlueConnectionUtil.getInstance().getFirmwareVersion();
            }

            if (db.isWifiDevice()) {//展示wifi信息相关
                mBinding.rlWifiSetting.setVisibility(View.VISIBLE);//wifi联网设置
                mBinding.rlVirtualId.setVisibility(View.VISIBLE);//云端id
                mBinding.rlWlanMac.setVisibility(View.VISIBLE);//wlan mac地址
                mBinding.rlRssi.setVisibility(View.VISIBLE);//信号强度
                mBinding.rlPing.setVisibility(View.VISIBLE);//查看wifi模块ip


                if (!TextUtils.isEmpty(db.getWlanMac())) {
                    mBinding.tvWlanMac.setText(db.getWlanMac());
                }

                // 请求自定义服务，判断是否有云端证书，如果有，获取virtualId
                String sn = db.getCloudName();

                // An empty cloud name leaves the virtual id blank, which makes its copy handler do
                // nothing until EVENT_WIFI_READ_CLOUD_NAME fills it.
                if (TextUtils.isEmpty(sn)) {
                    mBinding.tvVirtualId.setText("");
                } else {
                    mBinding.tvVirtualId.setText(sn);
                }

                //判断设备是否连接
                if (BleManager.getInstance().isConnected(db.getMac())) {
                    // Only a connected device is asked for its certificate state; a true answer
                    // leads to a cloud name read, and that answer updates tvVirtualId.
                    AppCommandUtils.INSTANCE.readWifiDeviceCertificateState();
                }
                // Shows the state kept on the stored device; later online, offline and bind events
                // call this again.
                refreshWifiState();
            }
        } else {
            mBinding.rlFirmwareVersion.setVisibility(View.GONE);
            mBinding.rlVirtualId.setVisibility(View.GONE);
            mBinding.rlRssi.setVisibility(View.GONE);
            mBinding.rlPing.setVisibility(View.GONE);
        }
        // DEBUG is true in this build, so the ping row keeps its earlier visibility; with DEBUG
        // false it is hidden whatever the device type.
        if (!BuildConfig.DEBUG) {//查看WIFI模块ip,上线版本隐藏
            mBinding.rlPing.setVisibility(View.GONE);
        }


    }


    private void addListener() {
        // Opens the rename dialog with the current name and nametype -5; the chosen name comes
        // back as the equipmentdeitname message handled in onEvent.
        ClickUtils.applySingleDebouncing(mBinding.rlRightname, v -> {
            FragmentManager fm = getSupportFragmentManager();
            EditNameDialog mEditNametDialog = new EditNameDialog();
            Bundle mBundle = new Bundle();
            mBundle.putString("equipName", equipName);
            mBundle.putInt("nametype", -5);
            mEditNametDialog.setArguments(mBundle);
            mEditNametDialog.show(fm, "mEditNametDialog");
        });
        ClickUtils.applySingleDebouncing(mBinding.rlFirmwareVersion, v -> {
            BlueEqui db = BlueConnectionUtil.getInstance().getCurrentDbBle();
            if (db != null) {
                // OTA opens when the BLE link is up, or when a Wi-Fi device is configured and
                // online; for example a disconnected Wi-Fi device that is configured but offline
                // gets the connect-fail dialog instead.
                if (!BleManager.getInstance().isConnected(db.getMac()) && !(db.isWifiDevice() && db.isWifiConfig() && db.isWifiOnline())) {
                    DialogUtils.INSTANCE.showKnowDialog(this, getString(R.string.connect_fail_tip));
                } else {
                    Bundle mBundle = new Bundle();
                    if (mOtaBean != null) {
                        mBundle.putSerializable("otaBean", mOtaBean);
                    }
                    // The version is always sent, even when it is still the empty default.
                    mBundle.putString("firmwareVer", mFirmwareVersion);
                    RouterUtil.Companion.getInstance().routerActivity(this, "app/ota", mBundle);
                }
            }
        });

        ClickUtils.applySingleDebouncing(mBinding.rlWifiSetting, v -> {
            // Wi-Fi setup is reached only over a live BLE connection to the current device;
            // otherwise a not-connected toast is shown.
            if (BleManager.getInstance().isConnected(BlueConnectionUtil.getInstance().getCurrentDbBle().getMac())) {
                //已连接
                RouterUtil.Companion.getInstance().routerActivity(this, "app/wifiConfig");
            } else {
                ToastUtils.show(R.string.ble_not_connect_tip);
            }
        });
        ClickUtils.applySingleDebouncing(mBinding.rlWlanMac, v -> {//wlan地址
            // Copies only when a WLAN MAC has been shown; an empty label means the click does
            // nothing.
            if (!TextUtils.isEmpty(mBinding.tvWlanMac.getText())) {
                AppUtils.INSTANCE.copyText(mBinding.tvWlanMac.getText());
                ToastUtils.show(getString(R.string.copy_complete));
            }
        });

        ClickUtils.applySingleDebouncing(mBinding.llOver, v -> {
            // The prompt text is picked by id; the first lambda is the cancel action and does
            // nothing, the second runs the delete.
            DialogUtils.INSTANCE.showConfirmDialog(this, getString(
                    id > 0 ?
                            R.string.delete_group_tip :
                            R.string.delete_device_tip
            ), () -> null, () -> {
                // Group delete: the first row matching the id is removed, the list is notified
                // with DELETE_DEVICE and the current group is cleared before the screen closes.
                if (id > 0) {
                    QueryBuilder<EquipeGroupBean> qb = DBManager.get().getEquipeGroupBeanDao().queryBuilder();
                    qb.where(EquipeGroupBeanDao.Properties.Id.eq(id));
                    List<EquipeGroupBean> list = qb.list();
                    if (!list.isEmpty()) {
                        EquipeGroupBean groupBean = list.get(0);
                        DBManager.get().getEquipeGroupBeanDao().delete(groupBean);
                    }
                    EventBus.getDefault().post(new BlueMessage("DELETE_DEVICE"));
                    //删除后，将当前设备组置空
                    BlueConnectionUtil.getInstance().setCurrentGroup(null);
                    ToastUtils.show(getString(R.string.delete_success));
                    finish();
                } else {

                    BlueEqui db = BlueConnectionUtil.getInstance().getCurrentDbBle();
                    if (db != null) {
                        // A configured Wi-Fi device must first be removed from its cloud group;
                        // local cleanup waits for that result.
                        if (db.isWifiDevice() && db.isWifiConfig()) {
                            showLoading("");
                            WifiControlManager.getInstance().romeGroupDevice(db.getCloudGroupId(), result -> {
                                dismissLoading();
                                // Boolean.TRUE.equals also covers a null result; on false or null
                                // only the loading view closes and the device and screen stay as
                                // they are.
                                if (Boolean.TRUE.equals(result)) {
                                    // 1、断开蓝牙
                                    BleManager.getInstance().disconnect(db.getMac());
                                    // 2、断开WIFI设备连接
                                    WifiControlManager.getInstance().disconnectDevice(db.getCloudName());
                                    // 3、移除数据库
                                    DBManager.get().getBlueEquiDao().delete(db);
                                    // 4、发送删除设备通知
                                    EventBus.getDefault().post(new BlueMessage("DELETE_DEVICE"));
                                    // 5、将当前数据库设备信息置空
                                    BlueConnectionUtil.getInstance().setCurrentDbBle(null);
                                    ToastUtils.show(getString(R.string.delete_success));
                                    finish();

                                }
                            });
                        } else {
                            // 1、断开蓝牙
                            BleManager.getInstance().disconnect(db.getMac());
                            // 2、移除数据库
                            DBManager.get().getBlueEquiDao().delete(db);
                            // 3、发送删除设备通知
                            EventBus.getDefault().post(new BlueMessage("DELETE_DEVICE"));
                            // 4、将当前数据库设备信息置空
                            BlueConnectionUtil.getInstance().setCurrentDbBle(null);
                            // Only the BLE-only branch also posts EVENT_WIFI_DEIVCE_SUCCESS after
                            // the device slot is cleared.
                            EventBus.getDefault().post(new BlueMessage("EVENT_WIFI_DEIVCE_SUCCESS"));
                            ToastUtils.show(getString(R.string.delete_success));
                            finish();
                        }

                    }
                }
                // The confirm callback returns null as its function result on every path,
                // including when no device was found.
                return null;
            });


        });

        ClickUtils.applySingleDebouncing(mBinding.rlVirtualId, v -> {
            if (!TextUtils.isEmpty(mBinding.tvVirtualId.getText())) {
                AppUtils.INSTANCE.copyText(mBinding.tvVirtualId.getText());
                ToastUtils.show(getString(R.string.copy_complete));
            }
        });

        ClickUtils.applySingleDebouncing(mBinding.rlRssi, v -> {//刷新信号强度
            // The refresh icon spins for 500 ms while the RSSI read is sent; the reply comes back
            // as MSG_WIFI_RSSI.
            AnimUtils.INSTANCE.executeRotAnim(mBinding.ivRssiRefresh, 500);
            AppCommandUtils.INSTANCE.readDeviceWiFiRSSI();
        });

        ClickUtils.applySingleDebouncing(mBinding.rlPing, v -> {
            // The IP read needs a live BLE link; its MSG_WIFI_IP reply opens the ping dialog.
            if (BleManager.getInstance().isConnected(BlueConnectionUtil.getInstance().getCurrentDbBle().getMac())) {
                //已连接
                AppCommandUtils.INSTANCE.readDeviceWiFiIP();
            } else {
                ToastUtils.show(R.string.ble_not_connect_tip);
            }
        });
    }


    /**
     * 蓝牙消息监听
     */
    @Override
    public void onEvent(BlueMessage aBlueMessage) {
        // The base class gets each message first; this switch then handles only the types shown
        // and ignores others.
        super.onEvent(aBlueMessage);
        switch (aBlueMessage.getType()) {
            case "MSG_FIRMWARE_VERSION":
                // The version is shown, kept for the OTA bundle, and passed with the current
                // device to OTARequest.getOTA.
                String firmwareVer = aBlueMessage.getValue().toString();
                mBinding.tvFirmwareVersion.setText(firmwareVer);
                mFirmwareVersion = firmwareVer;
                OTARequest.getInstance().getOTA(BlueConnectionUtil.getInstance().getCurrentDbBle(), firmwareVer);
                break;
            case "MSG_EVENT_NEED_FINISH":
                finish();
                break;
            case "equipmentdeitname":
                // equipName takes the new name at once; the cloud path puts the previous name back
                // when the remote rename fails.
                String previousName = equipName;
                equipName = aBlueMessage.getName(); //在编辑名称界面获取当前的name;
                // A non-empty equipMac means a device; an empty one falls through to renaming the
                // group rows matching id.
                if (!TextUtils.isEmpty(equipMac)) {
                    BlueEqui db = BlueConnectionUtil.getInstance().getCurrentDbBle();
                    if (db != null) {
                        // For a configured Wi-Fi device the cloud rename must succeed before the
                        // label and database change; on failure a network error toast appears and
                        // the stored name is kept.
                        if (db.isWifiDevice() && db.isWifiConfig()) {
                            // 如果是WIFI设备已经联网,直接修改设备名称
                            showLoading("");
                            WifiControlManager.getInstance().updateDeviceName(db.getCloudName(), db.getRealName(), aBlueMessage.getName(), new SimpleCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean result) {
                                    dismissLoading();
                                    // 也要修改数据库的设备名称
                                    db.setName(aBlueMessage.getName());
                                    // 修改成功
                                    mBinding.tvName.setText(equipName);
                                    // 修改数据库
                                    DBManager.get().getBlueEquiDao().insertOrReplaceInTx(db);
                                }

                                @Override
                                public void onFailed(Exception e) {
                                    // 修改失败
                                    equipName = previousName;
                                    dismissLoading();
                                    ToastUtils.show(RequestHandler.getNetErrorMessage(QCDeviceInfoActivity.this, e));
                                }
                            });
                        } else {
                            // WIFI模块没有联网
                            // 这里要修改蓝牙的名称
                            db.setName(aBlueMessage.getName());
                            mBinding.tvName.setText(aBlueMessage.getName());
                            // 修改数据库
                            DBManager.get().getBlueEquiDao().insertOrReplaceInTx(db);
                        }
                    }

                } else {    //云端设备
                    QueryBuilder<EquipeGroupBean> qb = DBManager.get().getEquipeGroupBeanDao().queryBuilder();
                    qb.where(EquipeGroupBeanDao.Properties.Id.eq(id));
                    // The label changes first, then every group row with this id is renamed and
                    // written back.
                    mBinding.tvName.setText(aBlueMessage.getName());
                    List<EquipeGroupBean> updateBlue = qb.list();
                    for (EquipeGroupBean mBlueEqui : updateBlue) {
                        mBlueEqui.setName(aBlueMessage.getName());
                        DBManager.get().getEquipeGroupBeanDao().insertOrReplaceInTx(mBlueEqui);
                    }
                }

                break;
            case "MSG_OTA_COMPLETE": //升级完成关闭页面
                finish();
                break;
            case "MSG_EVENT_WIFI_ONLINE":// WIFI上线
            case "MSG_EVENT_WIFI_OFFLINE": // WIFI设备离线
                refreshWifiState();
                break;
            case "MSG_REFRESH_WIFI_STATE":
                // The value must be a Boolean here; the cast unboxes it directly.
                boolean isWifiOnline = (boolean) aBlueMessage.getValue();
                if (isWifiOnline) {
                    mBinding.tvWifiState.setText(R.string.wifi_online);
                } else {
                    mBinding.tvWifiState.setText(R.string.wifi_offline);
                }
                break;
            case "NEW_FIRMWARE_VERSION"://有新固件版本
                // Any value under this type is treated as an OTA bean, and the new-version marker
                // is shown.
                mOtaBean = (OTAApi.OTABean) aBlueMessage.getValue();
                mBinding.ivNewVerTip.setVisibility(View.VISIBLE);
                break;
            case "MSG_WIFI_RSSI":
                // The value must be a Byte; 0 shows the unknown text, any other reading such as
                // -67 shows "-67 dBm".
                byte rssiValue = (byte) aBlueMessage.getValue();
                if (rssiValue != 0) {
                    mBinding.tvRssiValue.setText(String.format("%s dBm", rssiValue));
                } else {
                    mBinding.tvRssiValue.setText(R.string.unknown);
                }
                break;
            case "MSG_WIFI_IP":
                String ip = (String) aBlueMessage.getValue();
                PingDialog pingDialog = new PingDialog();
                // The reported IP string is passed as the fragment tag when the ping dialog is
                // shown.
                pingDialog.show(getSupportFragmentManager(), ip);
                break;

        }
    }

    @Override
    public void onEvent(EventBusMessage aEventBusMessage) {
        super.onEvent(aEventBusMessage);
        switch (aEventBusMessage.getMessage()) {
            case "EVENT_WIFI_CERTIFICATE_STATE":
                // 是否有云端证书
                boolean hasCe = (boolean) aEventBusMessage.getValue();
                // Only a device that reports a cloud certificate is asked for its cloud name.
                if (hasCe) {
                    // 查询WIFI设备的SN
                    AppCommandUtils.INSTANCE.readWifiDeviceCloudName();
                }
                break;
            case "EVENT_WIFI_BIND_USER":
                refreshWifiState();
                break;
            case "EVENT_WIFI_READ_CLOUD_NAME":
                // 收到WIFI设备云名称
                BlueEqui wifiDevice = BlueConnectionUtil.getInstance().getCurrentDbBle();
                // The name is read from the current device object, not from the event value, and
                // the label is left alone when it is empty.
                if (wifiDevice != null && !TextUtils.isEmpty(wifiDevice.getCloudName())) {
                    mBinding.tvVirtualId.setText(wifiDevice.getCloudName());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 刷新显示wifi的状态
     */
    private void refreshWifiState() {

        // No device or no Wi-Fi configuration shows not connected; a configured device shows
        // online or offline from its stored flag.
        BlueEqui db = BlueConnectionUtil.getInstance().getCurrentDbBle();
        if (db != null) {
            if (db.isWifiConfig()) {
                if (db.isWifiOnline()) {
                    mBinding.tvWifiState.setText(R.string.wifi_online);
                } else {
                    mBinding.tvWifiState.setText(R.string.wifi_offline);
                }
            } else {
                mBinding.tvWifiState.setText(R.string.wifi_not_connected);
            }
        } else {
            mBinding.tvWifiState.setText(R.string.wifi_not_connected);
        }


    }
}
