/*
 * Lets the user manage either one Bluetooth light device or a saved device group, chosen by
 * whether the intent's "id" extra is positive. Setup fills the views from intent extras and shared
 * preferences. In device mode it also sends firmware-version, pixel-number and max-pixel requests
 * to the current connection. Results come back only as BlueMessage events handled in
 * MessageEventBus, which updates the views, preferences and database rows. A firmware version
 * triggers an OTA lookup whose outcome sets mOtaBean, and the firmware row hands that to the OTA
 * screen. Deleting removes the group or device record, posts DELETE_DEVICE and closes the screen.
 */
package com.th.hc.activity;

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
import com.th.common.dialog.EditNameDialog;
import com.th.common.request.OTAApi;
import com.th.common.request.OTARequest;
import com.th.common.storage.BlueEquiDao;
import com.th.common.storage.DBManager;
import com.th.common.storage.EquipeGroupBeanDao;
import com.th.common.utils.AppUtils;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.ClickUtils;
import com.th.common.utils.DialogUtils;
import com.th.common.utils.PidUtil;
import com.th.common.utils.RouterUtil;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.hc.R;
import com.th.hc.command.HCCommandUtil;
import com.th.hc.databinding.ActivityEquipmentmanagBinding;
import com.th.hc.dialogs.LightDialog;
import com.th.hc.dialogs.NumWheelDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class EquipmentManagActivity extends BaseBindingActivity<ActivityEquipmentmanagBinding> {
    /**
     * equipMac also picks the rename target in MessageEventBus: a non-empty value updates device
     * rows, an empty one updates the group row.
     */
    private String equipMac, equipName;
    /**
     * Group row id from the intent, defaulting to 0 when absent; any value above 0 puts the screen
     * in group mode, so a missing extra means device mode.
     */
    private long id;
    /**
     * mParagraph starts at 60 but is replaced from preferences in initView; a value of exactly 20
     * makes the start-pixel row show a tip instead of its dialog.
     */
    private int mParagraph = 60, mStartPixel = 0;
    /**
     * Set only by NEW_FIRMWARE_VERSION and cleared by FIRMWARE_NO_NEW_VERSION; while null, no
     * update info is passed to the OTA screen.
     */
    private OTAApi.OTABean mOtaBean;
    /**
     * Starts empty so the OTA screen always receives a string, even before any version is cached
     * or reported.
     */
    private String mFirmwareVersion = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        addListener();
    }

    @Override
    public ActivityEquipmentmanagBinding initViewBinding() {
        return ActivityEquipmentmanagBinding.inflate(getLayoutInflater());
    }

    @Override
    public int titleResId() {
        // A stored equipment type of 2 gives the group title; every other value gives the device
        // title.
        return SharedPreferencesUtility.getEquiptype() == 2 ? R.string.group_manage : R.string.device_manage;
    }

    private void initView() {
        // Cached values are shown at once; for example, a stored count of 60 shows the
        // number_of_pixel text formatted with 60 until a READ_PIXEL or lightnum event replaces it.
        mParagraph = SharedPreferencesUtility.getParagraph(this);
        equipMac = getIntent().getStringExtra("equipMac");
        equipName = getIntent().getStringExtra("equipName");
        id = getIntent().getLongExtra("id", 0);
        mBinding.tvNumber.setText(getString(R.string.number_of_pixel, mParagraph));
        mStartPixel = SharedPreferencesUtility.getStartPixel(this);
        mBinding.tvStartNumber.setText(getString(R.string.number_of_pixel, mStartPixel));
        mBinding.tvName.setText(equipName);
        // Group mode hides firmware and light-count rows because they only make sense for a single
        // connected device.
        if (id > 0) {
            mBinding.rlFirmwareVersion.setVisibility(View.GONE);
            mBinding.rlLightnum.setVisibility(View.GONE);
            mBinding.tvDelete.setText(R.string.delete_group);
        } else {
            // With no current device, none of the device-only rows are changed and no requests are
            // sent.
            BlueEqui bleDev = BlueConnectionUtil.getInstance().getCurrentDbBle();
            if (bleDev != null) {
                String version = SharedPreferencesUtility.getFirmwareVersion(bleDev.getMac());
                if (!TextUtils.isEmpty(version)) {
                    mBinding.tvFirmwareVersion.setText(version);
                    mFirmwareVersion = version;
                }
                mBinding.rlLightnum.setVisibility(View.VISIBLE);
                mBinding.rlFirmwareVersion.setVisibility(View.VISIBLE);
                mBinding.tvDelete.setText(R.string.delete_device);
                // These requests are not awaited here; the screen only changes when the matching
                // events reach MessageEventBus.
                BlueConnectionUtil.getInstance().getFirmwareVersion();
                HCCommandUtil.INSTANCE.readPixelNum();
                HCCommandUtil.INSTANCE.readMaxPixel();
                // The PID row exists only when the device has a filter; tapping it copies that PID
                // and confirms with a toast.
                if (bleDev.getFilter() != null) {
                    mBinding.rlPid.setVisibility(View.VISIBLE);
                    mBinding.tvPid.setText(bleDev.getFilter().getDeviceMoldPid());
                    ClickUtils.applySingleDebouncing(mBinding.rlPid, v -> {
                        AppUtils.INSTANCE.copyText(bleDev.getFilter().getDeviceMoldPid());
                        ToastUtils.show(getString(R.string.copy_complete));
                    });
                } else {
                    mBinding.rlPid.setVisibility(View.GONE);
                }
            }
        }
        // Audio setting applies only to P01A and defaults to enabled; each change is saved first
        // and then broadcast as EVENT_HC_YH_AUDIO_ENABLE.
        if (PidUtil.INSTANCE.isP01A()) {
            mBinding.rlAudio.setVisibility(View.VISIBLE);
            mBinding.cbAudio.setChecked(SharedPreferencesUtility.getBoolean("SP_KEY_AUDIO_ENABLE", true));
            mBinding.cbAudio.setOnCheckedChangeListener((buttonView, isChecked) -> {
                SharedPreferencesUtility.saveBoolean("SP_KEY_AUDIO_ENABLE", isChecked);
                EventBus.getDefault().post(new BlueMessage("EVENT_HC_YH_AUDIO_ENABLE", isChecked));
            });
        } else {
            mBinding.rlAudio.setVisibility(View.GONE);
        }
    }

    private void addListener() {
        ClickUtils.applySingleDebouncing(mBinding.rlRightname, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getSupportFragmentManager();
                EditNameDialog mEditNametDialog = new EditNameDialog();
                Bundle bundle = new Bundle();
                bundle.putString("equipName", equipName);
                bundle.putInt("nametype", -5);
                mEditNametDialog.setArguments(bundle);
                mEditNametDialog.show(fm, "mEditNametDialog");
            }
        });
        ClickUtils.applySingleDebouncing(mBinding.rlLightnum, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getSupportFragmentManager();
                LightDialog mlightDialog = new LightDialog();
                mlightDialog.show(fm, "mLightDialog");
            }
        });
        ClickUtils.applySingleDebouncing(mBinding.rlStartNumber, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A pixel count of 20 blocks start-pixel editing and only shows the explanatory
                // dialog.
                if (mParagraph == 20) {
                    DialogUtils.INSTANCE.showKnowDialog(EquipmentManagActivity.this, getString(R.string.start_pixel_20_tip));
                    return;
                }
                FragmentManager fm = getSupportFragmentManager();
                NumWheelDialog mNumWheelDialog = new NumWheelDialog();
                Bundle args = new Bundle();
                // The same wheel dialog is opened with isStartPixel set to true for this row.
                args.putBoolean("isStartPixel", true);
                mNumWheelDialog.setArguments(args);
                mNumWheelDialog.show(fm, "mNumWheelDialog");
            }
        });
        ClickUtils.applySingleDebouncing(mBinding.rlFirmwareVersion, v -> {
            // Taps are ignored silently when there is no current device; a known but disconnected
            // device gets the connect-fail tip instead of opening OTA.
            if (BlueConnectionUtil.getInstance().getCurrentDbBle() == null) {
                return;
            }
            if (!BleManager.getInstance().isConnected(BlueConnectionUtil.getInstance().getCurrentDbBle().getMac())) {
                DialogUtils.INSTANCE.showKnowDialog(this, getString(R.string.connect_fail_tip));
            } else {
                Bundle bundle = new Bundle();
                // otaBean is added only after a lookup found a newer version; firmwareVer may
                // still be the empty string.
                if (mOtaBean != null) {
                    bundle.putSerializable("otaBean", mOtaBean);
                }
                bundle.putString("firmwareVer", mFirmwareVersion);
                RouterUtil.Companion.getInstance().routerActivity(this, "app/ota", bundle);
            }
        });
        ClickUtils.applySingleDebouncing(mBinding.llOver, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog's cancel callback does nothing; the confirm callback returns
                // null because the dialog expects Kotlin-style lambdas.
                DialogUtils.INSTANCE.showConfirmDialog(EquipmentManagActivity.this, getString(id > 0 ? R.string.delete_group_tip : R.string.delete_device_tip), () -> null, () -> {
                    if (id > 0) {
                        // When no group with this id is found, nothing is deleted, but the screen
                        // still posts DELETE_DEVICE and closes.
                        List<EquipeGroupBean> queryList = DBManager.get().getEquipeGroupBeanDao().queryBuilder().where(EquipeGroupBeanDao.Properties.Id.eq(id)).list();
                        if (!queryList.isEmpty()) {
                            EquipeGroupBean group = queryList.get(0);
                            DBManager.get().getEquipeGroupBeanDao().delete(group);
                        }
                    } else {
                        // The device is disconnected before its record is deleted and the current
                        // device cleared, so the connection helper does not keep a deleted record.
                        BlueEqui dbBle = BlueConnectionUtil.getInstance().getCurrentDbBle();
                        if (dbBle != null) {
                            BleManager.getInstance().disconnect(dbBle.getMac());
                            DBManager.get().getBlueEquiDao().delete(dbBle);
                            BlueConnectionUtil.getInstance().setCurrentDbBle(null);
                        }
                    }
                    // Posted in both modes, even when nothing was deleted, before the screen
                    // finishes.
                    EventBus.getDefault().post(new BlueMessage("DELETE_DEVICE"));
                    finish();
                    return null;
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(BlueMessage blueMessage) {
        // Dispatches on the message type string, and types not listed here are ignored.
        switch (blueMessage.getType()) {
            case "lightnum":
                // lightnum and READ_PIXEL both update the shown count and persist it, so either
                // source keeps preferences in step.
                mParagraph = blueMessage.getParagraph();
                mBinding.tvNumber.setText(getString(R.string.number_of_pixel, mParagraph));
                SharedPreferencesUtility.setParagraph(this, mParagraph);
                break;
            case "equipmentdeitname":
                equipName = blueMessage.getName();
                mBinding.tvName.setText(equipName);
                // Every device row with this MAC is renamed and written back one by one with
                // insertOrReplaceInTx; otherwise the group row matching id is renamed the same
                // way.
                if (!equipMac.equals("")) {
                    QueryBuilder<BlueEqui> qb2 = DBManager.get().getBlueEquiDao().queryBuilder();
                    qb2.where(BlueEquiDao.Properties.Mac.eq(equipMac));
                    List<BlueEqui> updateBlue = qb2.list();
                    for (BlueEqui mBlueEqui : updateBlue) {
                        mBlueEqui.setName(blueMessage.getName());
                        DBManager.get().getBlueEquiDao().insertOrReplaceInTx(mBlueEqui);
                    }
                } else {
                    QueryBuilder<EquipeGroupBean> qb2 = DBManager.get().getEquipeGroupBeanDao().queryBuilder();
                    qb2.where(EquipeGroupBeanDao.Properties.Id.eq(id));
                    List<EquipeGroupBean> updateBlue = qb2.list();
                    for (EquipeGroupBean mBlueEqui : updateBlue) {
                        mBlueEqui.setName(blueMessage.getName());
                        DBManager.get().getEquipeGroupBeanDao().insertOrReplaceInTx(mBlueEqui);
                    }
                }
                break;
            case "READ_PIXEL":
                // The payload is cast to int, so it must hold an integer value.
                mParagraph = (int) blueMessage.getValue();
                mBinding.tvNumber.setText(getString(R.string.number_of_pixel, mParagraph));
                SharedPreferencesUtility.setParagraph(this, mParagraph);
                break;
            case "READ_MAX_PIXEL":
                int maxPixel = (int) blueMessage.getValue();
                // The maximum is only stored under sfMaxPixelNum; nothing on this screen displays
                // it.
                SharedPreferencesUtility.saveInt("sfMaxPixelNum", maxPixel);
                break;
            case "startPixelNum":
                mStartPixel = blueMessage.getParagraph();
                mBinding.tvStartNumber.setText(getString(R.string.number_of_pixel, mStartPixel));
                SharedPreferencesUtility.setStartPixel(this, mStartPixel);
                break;
            case "FIRMWARE_VERSION":
                // The reported version is shown, kept for the OTA screen, and used with the
                // current device to start an OTA lookup whose result arrives as one of the next
                // two cases.
                String firmwareVer = blueMessage.getValue().toString();
                mBinding.tvFirmwareVersion.setText(firmwareVer);
                mFirmwareVersion = firmwareVer;
                OTARequest.getInstance().getOTA(BlueConnectionUtil.getInstance().getCurrentDbBle(), firmwareVer);
                break;
            case "NEW_FIRMWARE_VERSION":
                mOtaBean = (OTAApi.OTABean) blueMessage.getValue();
                // The new-version badge is shown only while mOtaBean holds a result.
                mBinding.ivNewVerTip.setVisibility(View.VISIBLE);
                break;
            case "FIRMWARE_NO_NEW_VERSION":
                mOtaBean = null;
                mBinding.ivNewVerTip.setVisibility(View.GONE);
                break;
            case "MSG_OTA_COMPLETE":
                // A completed OTA closes this screen.
                finish();
                break;
        }
    }
}
