/*
 * Shows and manages the current human-body sensor: its name, PID, firmware version, rename,
 * factory reset, firmware upgrade and deletion. All device data comes from the device that
 * BlueConnectionUtil currently holds; the intent only supplies an id that decides whether the
 * firmware row is shown. Asynchronous results arrive as BlueMessage events in onEvent: a new name,
 * the firmware version read from the device (which then triggers an OTA request), and a found
 * update. The fields these events set are read later by the firmware-row click.
 */
package com.th.pir.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.clj.fastble.BleManager;
import com.hjq.toast.ToastUtils;
import com.th.common.base.BaseBindingActivity;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.BlueMessage;
import com.th.common.dialog.EditNameDialog;
import com.th.common.http.model.RequestHandler;
import com.th.common.request.OTAApi;
import com.th.common.request.OTARequest;
import com.th.common.request.SimpleCallback;
import com.th.common.storage.DBManager;
import com.th.common.utils.AppUtils;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.ClickUtils;
import com.th.common.utils.DialogUtils;
import com.th.common.utils.RouterUtil;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.utils.wifi.WifiControlManager;
import com.th.pir.R;
import com.th.pir.command.CommandUtil;
import com.th.pir.databinding.ActivityPirDeviceInfoBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Comment：设备管理(人体传感器)
 */

public class PIRDeviceInfoActivity extends BaseBindingActivity<ActivityPirDeviceInfoBinding> {
    /**
     * Starts empty and is filled from the cached version in initView or from an
     * MSG_FIRMWARE_VERSION event. It is always passed to the OTA screen, and is still empty if
     * neither source supplied a value.
     */
    private String mFirmwareVersion = "";
    /**
     * Stays null until a NEW_FIRMWARE_VERSION event arrives; while it is null, the OTA screen is
     * opened without an otaBean extra.
     */
    private OTAApi.OTABean mOtaBean;//版本详细数据
    private long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        addListener();
    }

    @Override
    public ActivityPirDeviceInfoBinding initViewBinding() {
        return ActivityPirDeviceInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public int titleResId() {
        return R.string.device_manage;
    }


    private void initView() {
        // A missing extra reads as 0. Any positive id hides the firmware row and skips the version
        // query: for example, id 5 gives no upgrade entry, while 0 shows the row and asks the
        // device for its version.
        id = getIntent().getLongExtra("id", 0);
        mBinding.name.setText(R.string.device_name);
        if (BlueConnectionUtil.getInstance().getCurrentDbBle() != null) {
            mBinding.tvName.setText(BlueConnectionUtil.getInstance().getCurrentDbBle().getName());
        }

        BlueEqui currentBle = BlueConnectionUtil.getInstance().getCurrentDbBle();
        if (currentBle != null) {
            if (currentBle.getFilter() != null) {
                mBinding.rlPid.setVisibility(View.VISIBLE);
                mBinding.tvPid.setText(currentBle.getFilter().getDeviceMoldPid());
                ClickUtils.applySingleDebouncing(mBinding.rlPid, v -> {
                    AppUtils.INSTANCE.copyText(currentBle.getFilter().getDeviceMoldPid());
                    ToastUtils.show(getString(R.string.copy_complete));
                });
            } else {
                mBinding.rlPid.setVisibility(View.GONE);
            }

            // The version cached per MAC is shown at once, so the row is not blank while the live
            // query below is pending. An empty cache leaves the text unchanged.
            String firmwareVersion = SharedPreferencesUtility.getFirmwareVersion(currentBle.getMac());
            if (!TextUtils.isEmpty(firmwareVersion)) {
                mBinding.tvFirmwareVersion.setText(firmwareVersion);
                mFirmwareVersion = firmwareVersion;
            }
            if (id > 0) {
                mBinding.rlFirmwareVersion.setVisibility(View.GONE);
            } else {
                mBinding.rlFirmwareVersion.setVisibility(View.VISIBLE);
                //查询固件版本
                BlueConnectionUtil.getInstance().getFirmwareVersion();
            }

        } else {
            // Without a current device there is no MAC to check, so the upgrade entry is hidden.
            mBinding.rlFirmwareVersion.setVisibility(View.GONE);
        }

    }

    private void addListener() {
        //设备更名
        ClickUtils.applySingleDebouncing(mBinding.rlRightname, v -> {
            FragmentManager fm = getSupportFragmentManager();
            EditNameDialog mEditNametDialog = new EditNameDialog();
            Bundle bundle = new Bundle();
            if (BlueConnectionUtil.getInstance().getCurrentDbBle() != null) {
                bundle.putString("equipName",
                        BlueConnectionUtil.getInstance().getCurrentDbBle().getName());
            }
            // The dialog hands nothing back to this lambda; the equipmentdeitname case in onEvent
            // is what applies a new name.
            bundle.putInt("nametype", -5);
            mEditNametDialog.setArguments(bundle);
            mEditNametDialog.show(fm, "mEditNametDialog");
        });
        //恢复出厂设置
        ClickUtils.applySingleDebouncing(mBinding.rlReset, v -> {
            DialogUtils.INSTANCE.showConfirmDialog(PIRDeviceInfoActivity.this, getString(R.string.are_you_sure_restore), () -> null, () -> {
                // The restore command is written only through the confirmation dialog, and each
                // callback returns null to satisfy the dialog's function type.
                CommandUtil.INSTANCE.writePirRestore();
                return null;
            });
        });
        //固件升级
        ClickUtils.applySingleDebouncing(mBinding.rlFirmwareVersion, v -> {
            BlueEqui currentDbBle = BlueConnectionUtil.getInstance().getCurrentDbBle();
            if (currentDbBle != null) {
                // An upgrade needs a live link: either an active BLE connection to the MAC, or a
                // Wi-Fi device that is configured and online. Otherwise only a hint dialog is
                // shown, and with no current device the click does nothing.
                if (BleManager.getInstance().isConnected(currentDbBle.getMac()) || ((currentDbBle.isWifiDevice() && currentDbBle.isWifiConfig() && currentDbBle.isWifiOnline()))) {
                    Bundle bundle = new Bundle();
                    if (mOtaBean != null) {
                        bundle.putSerializable("otaBean", mOtaBean);
                    }
                    bundle.putString("firmwareVer", mFirmwareVersion);
                    RouterUtil.Companion.getInstance().routerActivity(this, "app/ota", bundle);
                } else {
                    DialogUtils.INSTANCE.showKnowDialog(this, getString(R.string.connect_fail_tip));
                }
            }
        });
        //删除设备
        ClickUtils.applySingleDebouncing(mBinding.llOver, v -> {
            DialogUtils.INSTANCE.showConfirmDialog(this, getString(R.string.delete_device_tip), () -> null, () -> {
                BlueEqui currentDbBle = BlueConnectionUtil.getInstance().getCurrentDbBle();
                // The device is read before setCurrentDbBle(null) below, since afterwards
                // BlueConnectionUtil no longer returns it. The link is closed and the stored row
                // removed before the two events notify other listeners.
                if (currentDbBle != null) {
                    BleManager.getInstance().disconnect(currentDbBle.getMac());
                    DBManager.get().getBlueEquiDao().delete(currentDbBle);
                }
                EventBus.getDefault().post(new BlueMessage("DELETE_DEVICE"));
                BlueConnectionUtil.getInstance().setCurrentDbBle(null);
                EventBus.getDefault().post(new BlueMessage("EVENT_WIFI_DEIVCE_SUCCESS"));
                ToastUtils.show(getString(R.string.delete_success));
                finish();
                return null;
            });
        });
    }

    @Override
    public void onEvent(BlueMessage blueMessage) {
        super.onEvent(blueMessage);
        switch (blueMessage.getType()) {
            case "equipmentdeitname":
                BlueEqui currentDbBle = BlueConnectionUtil.getInstance().getCurrentDbBle();
                if (currentDbBle != null) {
                    // A configured Wi-Fi device is renamed on the cloud first, and its local name
                    // and database row change only in onSuccess, so a failure keeps the old name
                    // and shows a network error. Other devices are renamed locally at once.
                    if (currentDbBle.isWifiDevice() && currentDbBle.isWifiConfig()) {
                        showLoading("");
                        WifiControlManager.getInstance().updateDeviceName(currentDbBle.getCloudName(), currentDbBle.getRealName(), blueMessage.getName(), new SimpleCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                dismissLoading();
                                currentDbBle.setName(blueMessage.getName());
                                mBinding.tvName.setText(currentDbBle.getName());
                                DBManager.get().getBlueEquiDao().insertOrReplaceInTx(currentDbBle);
                            }

                            @Override
                            public void onFailed(Exception e) {
                                dismissLoading();
                                ToastUtils.show(RequestHandler.getNetErrorMessage(PIRDeviceInfoActivity.this, e));
                            }
                        });

                    } else {
                        currentDbBle.setName(blueMessage.getName());
                        mBinding.tvName.setText(blueMessage.getName());
                        DBManager.get().getBlueEquiDao().insertOrReplaceInTx(currentDbBle);
                    }
                }
                break;
            case "MSG_FIRMWARE_VERSION":
                // Updates both the label and the field that the upgrade click reads, then requests
                // OTA data for the current device and this version.
                String firmwareVer = blueMessage.getValue().toString();
                mBinding.tvFirmwareVersion.setText(firmwareVer);
                mFirmwareVersion = firmwareVer;
                OTARequest.getInstance().getOTA(BlueConnectionUtil.getInstance().getCurrentDbBle(), firmwareVer);
                break;
            case "NEW_FIRMWARE_VERSION":
                // The value is cast to OTAApi.OTABean, so this event must carry that type. The tip
                // icon marks that an update is available for the upgrade click.
                mOtaBean = (OTAApi.OTABean) blueMessage.getValue();
                mBinding.ivNewVerTip.setVisibility(View.VISIBLE);
                break;
            case "MSG_EVENT_NEED_FINISH":
            // Both events fall through to the same finish(), so either one closes this screen.
            case "MSG_OTA_COMPLETE":
                finish();
                break;

        }
    }
}
