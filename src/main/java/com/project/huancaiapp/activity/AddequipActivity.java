/*
 * Scans for BLE lights and lists the matching ones so the user can connect to a new device and
 * name it. On start it checks that Bluetooth is on, then asks for runtime permissions: the
 * nearby-device set on Android 12 and later, otherwise GPS plus location. Only after a grant does
 * it set an untimed scan rule and start scanning. Each scan result must pass a name filter, a
 * duplicate check and a service-UUID filter, then gets a protocol before it is appended to the
 * list the adapter shows. Connection progress arrives as BlueMessage events in onEvent. After the
 * handshake the device is disconnected and a rename dialog opens. A confirmed name is written to
 * the database before the screen closes.
 */
package com.project.huancaiapp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleDeviceFilter;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.hjq.toast.ToastUtils;
import com.project.huancaiapp.R;
import com.project.huancaiapp.adapters.AddequipAdapter;
import com.project.huancaiapp.databinding.ActivityAddequipBinding;
import com.th.common.base.BaseBindingActivity;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.BlueMessage;
import com.th.common.dialog.EditNameDialog;
import com.th.common.interfaces.Callback;
import com.th.common.protocol.hc.MagicLightProtocol;
import com.th.common.protocol.pir.PIRLightProtocol;
import com.th.common.protocol.qc.QCLightProtocol;
import com.th.common.storage.DBManager;
import com.th.common.utils.BleUtils;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.DialogUtils;
import com.th.common.utils.RxPermissionsUtils;
import com.th.common.utils.ScanRecordUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *  描述：添加设备页面
 */
public class AddequipActivity extends BaseBindingActivity<ActivityAddequipBinding> {

    /**
     * Request code passed when opening the system location source settings screen from the GPS
     * prompt.
     */
    private final static int REQUEST_CODE_OPEN_GPS = 1;
    private final static int REQUEST_CODE_PERMISSION_LOCATION = 2;
    private AddequipAdapter mAddequipAdapter;

    /**
     * Shared by reference with the adapter: scanning appends to it and calls notifyDataSetChanged,
     * and isInList checks it to skip devices already shown. Nothing here ever clears it.
     */
    private final List<BleDevice> mBleDeviceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public int titleResId() {
        return R.string.add_device;
    }

    @Override
    public ActivityAddequipBinding initViewBinding() {
        return ActivityAddequipBinding.inflate(getLayoutInflater());
    }

    private void initView() {
        // 检查权限
        checkPermissions();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mBinding.addequipRecycle.setLayoutManager(layoutManager);
        mBinding.addequipRecycle.setHasFixedSize(true);
        mAddequipAdapter = new AddequipAdapter(this,mBleDeviceList);
        mBinding.addequipRecycle.setAdapter(mAddequipAdapter);

        // Only onConnect acts. An already-connected MAC is ignored, and with Bluetooth off a
        // dialog is shown instead of connecting. Progress and results come back as events handled
        // in onEvent.
        mAddequipAdapter.setOnDeviceClickListener(new AddequipAdapter.OnDeviceClickListener() {
            @Override
            public void onConnect(BleDevice bleDevice) {
                if (!BleManager.getInstance().isConnected(bleDevice.getMac())) {
                    if (!BleManager.getInstance().isBlueEnable()){
                        DialogUtils.INSTANCE.showKnowDialog(AddequipActivity.this, getString(R.string.please_open_blue)).show();
                        return;
                    }else{
                        BlueConnectionUtil.getInstance().connect(bleDevice);
                    }
                }
            }

            @Override
            public void onDisConnect(BleDevice bleDevice) {

            }

            @Override
            public void onDetail(BleDevice bleDevice) {

            }

        });
    }
    @Override
    public void onEvent(BlueMessage blueMessage) {
        super.onEvent(blueMessage);

        // Dispatches on the message type string. Types not listed here fall through and do
        // nothing.
        switch (blueMessage.getType()) {
            case "CONNECT_START":
                // 显示连接中的loading
                showConnectLoading();
                break;
            // Handshake done. The value is cast to BlueEqui, and a null value simply closes the
            // screen.
            case "SHAKE_SUCCESS":
                dismissConnectLoading();
                BlueEqui equi = (BlueEqui) blueMessage.getValue();
                if (equi!=null){
                    // 先断开
                    BleManager.getInstance().disconnect(equi.getMac());
                    FragmentManager fm = getSupportFragmentManager();
                    EditNameDialog mEditNametDialog = new EditNameDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("equipName",equi.getName());
                    bundle.putInt("nametype", -5);
                    mEditNametDialog.setArguments(bundle);
                    mEditNametDialog.show(fm, "mEditNametDialog");
                }else{
                    finish();
                }
                break;
            // Rename result. It updates the record BlueConnectionUtil holds as current and
            // finishes. If that record is null or the name is empty, the screen stays open.
            case "equipmentdeitname":
                dismissConnectLoading();
                String name = blueMessage.getName();
                BlueEqui blueEqui = BlueConnectionUtil.getInstance().getCurrentDbBle();
                if (blueEqui != null && !TextUtils.isEmpty(name)) {
                    blueEqui.setName(name);
                    DBManager.get().getBlueEquiDao().update(blueEqui);
                    finish();
                }
                break;
            case "CANCEL_EDIT_NAME":
                finish();
                break;
            // Bluetooth was switched on, so the permission check reruns; if permission is already
            // granted it leads to setScanRule and startScan.
            case "BLE_ON":
                checkPermissions();
                break;
            // Both connection and notify failures end the same way: loading hidden and a failure
            // toast.
            case "CONNECTION_FAIL":
            case "NOTIFY_FAIL":
                // 连接失败
                dismissConnectLoading();
                ToastUtils.show(R.string.connect_fail_tip);
                break;
        }
    }

    /**
     * 检查权限
     */
    private void checkPermissions() {
        // With Bluetooth off it only shows a dialog and requests nothing. Scanning then waits for
        // a later BLE_ON event to call this again.
        if (!BleManager.getInstance().isBlueEnable()){
            DialogUtils.INSTANCE.showKnowDialog(AddequipActivity.this, getString(R.string.please_open_blue)).show();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 安卓12，新增加的三个 附近设备 权限
            final String[] permissions = {
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT,
            };
            // The callbacks are given in this order: granted (apply scan rule, start scan),
            // permanently denied (denial dialog), first denial (explanation dialog whose confirm
            // asks again), and one that shows the request tips dialog. The permission array comes
            // last.
            RxPermissionsUtils.getInstance().requestPermissions(this, new Callback() {
                        @Override
                        public void invoke() {
                            permissionTipsDialog.safeDismiss();
                            Log.e("TAG", "invoke: " + "权限允许");
                            setScanRule();
                            startScan();
                        }
                    }, new Callback() {
                        @Override
                        //拒绝后回调该方法
                        public void invoke() {
                            permissionTipsDialog.safeDismiss();
                            Log.e("TAG", "invoke: " + "权限彻底被拒绝");
                            permissionDenialTipsDialog.showPermission(getSupportFragmentManager(), getString(R.string.permission_nearby_devices));
                        }
                    }, new Callback() {
                        @Override
                        public void invoke() {
                            permissionTipsDialog.safeDismiss();
                            Log.e("TAG", "invoke: " + "权限第一次被拒绝，需要做提示并接着再次请求权限");
                            permissionFirstDenialTipsDialog.showPermission(getSupportFragmentManager(), getString(R.string.permission_nearby_devices), true, new Callback() {
                                @Override
                                public void invoke() {
                                    permissionTipsDialog.show(getSupportFragmentManager(), getString(R.string.request_blue_scan_permission), getString(R.string.blue_scan_desc));
                                    // Second request after the explanation. True starts scanning
                                    // and false shows the denial dialog; the tips dialog is
                                    // dismissed in both cases.
                                    RxPermissionsUtils.getInstance().with(AddequipActivity.this).request(permissions)
                                            .subscribe(aBoolean -> {
                                                if (aBoolean) {
                                                    setScanRule();
                                                    startScan();
                                                } else {
                                                    permissionDenialTipsDialog.showPermission(getSupportFragmentManager(), getString(R.string.permission_nearby_devices));
                                                }
                                                permissionTipsDialog.safeDismiss();
                                            });
                                }
                            });
                        }
                    }, new Callback() {
                        @Override
                        public void invoke() {
                            permissionTipsDialog.show(getSupportFragmentManager(), getString(R.string.request_blue_scan_permission), getString(R.string.blue_scan_desc));
                        }
                    }
                    , permissions
            );
        } else {
            // Before Android 12 the GPS provider must be on. Otherwise a non-cancelable dialog
            // either closes the screen or opens location settings, and this call returns without
            // requesting permissions.
            if (!this.checkGPSIsOpen()) {
                DialogUtils.INSTANCE.showConfirmDialog(this,
                        getString(R.string.gpsNotifyMsg),
                        getString(R.string.cancel),
                        getString(R.string.setting),
                        () -> {
                            finish();
                            return null;
                        },
                        () -> {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                            return null;
                        }
                ).setCancelable(false);
                return;
            } else {

                // Location permissions for the pre-Android 12 path, handled with the same
                // four-callback pattern as the nearby-device branch.
                final String[] permissions = {
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                };
                RxPermissionsUtils.getInstance().requestPermissions(this, new Callback() {
                            @Override
                            public void invoke() {
                                permissionTipsDialog.safeDismiss();
                                Log.e("TAG", "invoke: " + "权限允许");
                                setScanRule();
                                startScan();
                            }
                        }, new Callback() {
                            @Override
                            //拒绝后回调该方法
                            public void invoke() {
                                permissionTipsDialog.safeDismiss();
                                Log.e("TAG", "invoke: " + "权限彻底被拒绝");
                                permissionDenialTipsDialog.showPermission(getSupportFragmentManager(), getString(R.string.permission_location));
                            }
                        }, new Callback() {
                            @Override
                            public void invoke() {
                                permissionTipsDialog.safeDismiss();
                                Log.e("TAG", "invoke: " + "权限第一次被拒绝，需要做提示并接着再次请求权限");
                                permissionFirstDenialTipsDialog.showPermission(getSupportFragmentManager(), getString(R.string.permission_location), true, new Callback() {
                                    @Override
                                    public void invoke() {
                                        permissionTipsDialog.show(getSupportFragmentManager(), getString(R.string.request_location_permission), getString(R.string.blue_scan_desc));
                                        // Retry after the first denial. The tips dialog is
                                        // dismissed before the result is checked; true starts
                                        // scanning and false shows the denial dialog.
                                        RxPermissionsUtils.getInstance().with(AddequipActivity.this).request(permissions)
                                                .subscribe(aBoolean -> {
                                                    permissionTipsDialog.dismiss();
                                                    if (aBoolean) {
                                                        setScanRule();
                                                        startScan();
                                                    } else {
                                                        permissionDenialTipsDialog.showPermission(getSupportFragmentManager(), getString(R.string.permission_location));
                                                    }
                                                });
                                    }
                                });
                            }
                        }, new Callback() {
                            @Override
                            public void invoke() {
                                permissionTipsDialog.show(getSupportFragmentManager(), getString(R.string.request_location_permission), getString(R.string.blue_scan_desc));
                            }
                        }
                        , permissions
                );
            }
        }

    }

    /**
     * 设置扫描规则
     */
    private void setScanRule() {
        // Must run before startScan so BleManager scans with this rule.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(0)          // 永不超时
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_OPEN_GPS) {
            checkPermissions();
        }
    }

    @Override
    protected void onDestroy() {
        // cancelScan is called only when the permissions of a scan path are granted. On Android 12
        // or later without the Bluetooth permissions, the location check is tried instead.
        // super.onDestroy runs last in every case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && RxPermissionsUtils.getInstance().isGranted(this, Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT)) {
            Log.e("tag", "停止扫描===");
            BleManager.getInstance().cancelScan();
        } else if (RxPermissionsUtils.getInstance().isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
            Log.e("tag", "停止扫描===");
            BleManager.getInstance().cancelScan();
        }
        super.onDestroy();
    }

    /**
     * 开始扫描
     */
    private void startScan() {
        // Results are reported through onScanning; the start, raw scan and finish callbacks add no
        // behaviour.
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // 扫描到一个符合扫描规则的BLE设备（主线程）
                if (!TextUtils.isEmpty(bleDevice.getName())) {
                    //1:先根据name过滤一波设备 然后才去拿连接需要的UUID
                    BleDeviceFilter bleDeviceFilter = BlueConnectionUtil.getInstance().containNameFilter(bleDevice.getName());
                    // 去除重复的设备
                    if (bleDevice.isInList(mBleDeviceList)) {
                        return;
                    }
                    if (bleDeviceFilter != null) {
                        // 从扫描记录中解析广播的服务UUID
                        ScanRecordUtil scanRecordUtil = ScanRecordUtil.parseFromBytes(bleDevice.getScanRecord());
                        List<ParcelUuid> serviceUuids = scanRecordUtil.getServiceUuids();
                        if (serviceUuids == null || serviceUuids.isEmpty()) {
                            return;
                        }
                        //转小写来匹配
                        String uuidsLowerCase = serviceUuids.toString().toLowerCase();
                        //2:满足规则则进行下一步 二次过滤设备
                        BleDeviceFilter scanUUidAndNameFitler = BlueConnectionUtil.getInstance().containScanUUidAndNameFilter(bleDevice.getName(), uuidsLowerCase);
                        // Both filters must match. The second filter is the one stored on the
                        // device, while the protocol choice reads the device class of the first
                        // one.
                        if (scanUUidAndNameFitler != null) {
                            // 设置蓝牙的连接协议
                            if (bleDeviceFilter.getDeviceClass() == 2){
                                bleDevice.setProtocol(MagicLightProtocol.getInstance());
                            }else if (bleDeviceFilter.getDeviceClass() == 3){
                                bleDevice.setProtocol(PIRLightProtocol.Companion.getInstance());
                            }else{
                                bleDevice.setProtocol(QCLightProtocol.Companion.getInstance());
                            }

                            bleDevice.setFilter(scanUUidAndNameFitler);
                            // 处理wifi灯的Mac地址
                            if (bleDevice.isWifiDevice()){
                                // Wifi灯的另一个mac地址
                                String wlanMac = dealWlanMac(scanRecordUtil,bleDevice.getMac());
                                bleDevice.setWlanMac(wlanMac);
                            }

                            Log.e("TAG", "onScanning: " + bleDevice.getName() + "-->" + bleDevice.getMac());
                            // Only fully matched, non-duplicate devices reach the list, and the
                            // whole adapter is refreshed for each one.
                            mBleDeviceList.add(bleDevice);
                            mAddequipAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
            }
        });
    }


    /**
     * 检查gps是否打开
     */
    private boolean checkGPSIsOpen() {
        // Returns false when no LocationManager is available. Only the GPS provider is checked;
        // network location does not count.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 处理一下Mac地址
     */
    private String dealWlanMac(ScanRecordUtil scanRecordUtil, String mac) {
        //从厂商数据中取出mac
        SparseArray<byte[]> manufacturerSpecificData = scanRecordUtil.getManufacturerSpecificData();
        // The manufacturer data value is looked up with the device MAC and then formatted by
        // BleUtils.getMacString. Missing or empty data yields "".
        String manufacturer;
        if (manufacturerSpecificData != null && manufacturerSpecificData.size() > 0) {
            manufacturer = ScanRecordUtil.sparseArrayValueString(manufacturerSpecificData, mac);
            if (!TextUtils.isEmpty(manufacturer)) {
                manufacturer = BleUtils.getMacString(manufacturer);
            } else {
                manufacturer = "";
            }
        } else {
            manufacturer = "";
        }
        return manufacturer;
    }


}
