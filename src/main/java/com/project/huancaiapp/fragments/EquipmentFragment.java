/*
 * Shows the user's saved light devices in a two-column grid, with a header strip above them
 * holding a three-column list of one-tap "tap-to-run" actions fetched from the server. Tapping a
 * device makes it the current device in BlueConnectionUtil. If BLE is already connected, its
 * control screen opens at once; otherwise the click asks for Bluetooth permissions and starts a
 * BLE connection, and a Wi-Fi-configured device falls back to a cloud connection when Bluetooth is
 * off or the BLE attempt fails. Connection progress arrives later as BlueMessage events on the
 * main thread. Those events close loading dialogs, open the hc, pir or qc control screen according
 * to the filter's device class, and keep the tap-to-run list in step with adds, renames and
 * deletes. The "establishJump" preference carries state from connectWifiDevice to the later Wi-Fi
 * subscribe check.
 */
package com.project.huancaiapp.fragments;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleDeviceFilter;
import com.fondesa.recyclerviewdivider.DividerBuilder;
import com.hjq.toast.ToastUtils;
import com.project.huancaiapp.BuildConfig;
import com.project.huancaiapp.R;
import com.project.huancaiapp.adapters.DeviceListAdapter;
import com.project.huancaiapp.databinding.FragmentEquipmentBinding;
import com.project.huancaiapp.databinding.ItemOneKeyBinding;
import com.th.common.CaiApplication;
import com.th.common.adapter.CommonAdapter;
import com.th.common.base.BaseBindingLifeFragment;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.CheckWifiDeviceBean;
import com.th.common.bean.CloudDeviceBean;
import com.th.common.bean.EventBusMessage;
import com.th.common.bean.TapRunBean;
import com.th.common.dialog.PermissionDenialTipsDialog;
import com.th.common.dialog.PermissionTipsDialog;
import com.th.common.http.model.RequestHandler;
import com.th.common.interfaces.Callback;
import com.th.common.interfaces.RequestCallback;
import com.th.common.protocol.hc.MagicLightProtocol;
import com.th.common.protocol.pir.PIRLightProtocol;
import com.th.common.protocol.qc.QCLightProtocol;
import com.th.common.request.SimpleCallback;
import com.th.common.request.TapRunRequest;
import com.th.common.storage.DBManager;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.ClickUtils;
import com.th.common.utils.DialogUtils;
import com.th.common.utils.RouterUtil;
import com.th.common.utils.RxPermissionsUtils;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.utils.wifi.WifiControlManager;
import com.th.hc.listener.OnPostItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备列表Fragment
 */
public class EquipmentFragment extends BaseBindingLifeFragment<FragmentEquipmentBinding> {

    /**
     * Both dialogs are created once in initView and reused by every permission request that the
     * device click listener makes.
     */
    private PermissionTipsDialog permissionTipsDialog;
    private PermissionDenialTipsDialog permissionDenialTipsDialog;
    /**
     * Device grid adapter. refreshDevice replaces its data list in place, and the click listener
     * reads that list by position, so the list must match what is displayed.
     */
    private DeviceListAdapter adapter;
    /**
     * Inner RecyclerView of the header view, assigned in initView. syncTapRun and the event
     * handlers call rvOneKey.getAdapter(), so they depend on initView having run first.
     */
    private RecyclerView rvOneKey;
    /**
     * Shared by reference with the tap-to-run CommonAdapter and never reassigned. It is only
     * changed in place (clear, addAll, add, remove), and each change must be followed by
     * notifyDataSetChanged on rvOneKey's adapter for the strip to redraw.
     */
    private final List<TapRunBean> tabRunList = new ArrayList<>();

    /**
     * Builds and returns a different, new fragment with the given type stored under "position" in
     * its arguments. The fragment it is called on is left untouched.
     */
    public EquipmentFragment newInstance(int type) {
        EquipmentFragment fragment = new EquipmentFragment();
        Bundle b = new Bundle();
        b.putInt("position", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public FragmentEquipmentBinding initViewBinding(LayoutInflater inflater) {
        return FragmentEquipmentBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView attaches listeners and adapters to the views in mBinding, so it runs here, once
        // the view has been created.
        initView();
    }

    /**
     * Builds the whole screen: the pull-to-refresh handler, the device grid with the tap-to-run
     * header, and the search shortcut. No data is loaded here; that waits for the visibility
     * callbacks.
     */
    private void initView() {
        permissionTipsDialog = new PermissionTipsDialog();
        permissionDenialTipsDialog = new PermissionDenialTipsDialog();

        // Pull-to-refresh reloads both the cloud device list and the tap-to-run list. Only the
        // cloud request ends the spinner, on success or failure alike, so the spinner does not
        // wait for syncTapRun, and the returned cloud list is not used here.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            WifiControlManager.getInstance().getDeviceList(new SimpleCallback<List<CloudDeviceBean>>() {
                @Override
                public void onSuccess(List<CloudDeviceBean> cloudDeviceBeans) {
                    mBinding.refreshLayout.finishRefresh();
                }

                @Override
                public void onFailed(Exception e) {
                    mBinding.refreshLayout.finishRefresh();
                }
            });
            syncTapRun();
        });

        // Two device cards per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        mBinding.mEquipmentRecycleView.setNestedScrollingEnabled(false);
        mBinding.mEquipmentRecycleView.setHasFixedSize(true);
        mBinding.mEquipmentRecycleView.setLayoutManager(manager);
        // Color 0 is a fully transparent ARGB int, so these dividers act only as 20-unit gaps
        // between cards.
        DividerBuilder builder = new DividerBuilder(getActivity()).color(0).size(20);
        builder.build().addTo(mBinding.mEquipmentRecycleView);
        adapter = new DeviceListAdapter(getActivity(), onRecyclerViewItemClickListener);
        mBinding.mEquipmentRecycleView.setAdapter(adapter);
        // Inflated without a parent because addHeaderView below places it inside the device list,
        // so the tap-to-run strip scrolls together with the device cards.
        View viewOneKey = LayoutInflater.from(mContext).inflate(R.layout.item_one_key_header, null);
        // Debounced add button; it opens the one-key execution screen in add mode
        // (BUNDLE_KEY_IS_ADD true) with no id or name.
        ClickUtils.applySingleDebouncing(viewOneKey.findViewById(R.id.iv_one_key_add), v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("BUNDLE_KEY_IS_ADD", true);
            RouterUtil.Companion.getInstance().routerActivity(this, "automatic/oneKeyExecutionList", bundle);
        });
        rvOneKey = viewOneKey.findViewById(R.id.rv_one_key);
        new DividerBuilder(getActivity()).color(0).size(30).build().addTo(rvOneKey);
        // Three tap-to-run actions per row, with 30-unit transparent gaps.
        rvOneKey.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Bound to tabRunList itself, not a copy, which is why every list change elsewhere only
        // needs a notifyDataSetChanged.
        rvOneKey.setAdapter(new CommonAdapter<TapRunBean, ItemOneKeyBinding>(getActivity(), tabRunList) {

            @Override
            public void convert(ItemOneKeyBinding itemOneKeyBinding, TapRunBean bean, int i) {
                itemOneKeyBinding.tvContent.setText(bean.getTapToRunName());
                // Tapping the name runs the action on the server by its id. A loading dialog
                // covers the request and is closed on both success and failure, followed by a
                // success toast or the network error text.
                ClickUtils.applySingleDebouncing(itemOneKeyBinding.tvContent, v -> {
                    showLoading(getString(R.string.tips_executing));
                    TapRunRequest.getInstance().executeTabRun(bean.getTapToRunId(), new SimpleCallback<Object >() {
                        @Override
                        public void onSuccess(Object  o) {
                            dismissLoading();
                            ToastUtils.show(R.string.tips_execution_succeeded);
                        }

                        @Override
                        public void onFailed(Exception e) {
                            dismissLoading();
                            ToastUtils.show(RequestHandler.getNetErrorMessage(EquipmentFragment.this.getContext(), e));
                        }
                    });
                });
                // The more icon opens the same screen as the add button, but in edit mode, passing
                // this action's id and name.
                ClickUtils.applySingleDebouncing(itemOneKeyBinding.ivMore, v -> {
                    Log.e("TAG", "ivMore: " + bean.toString());
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("BUNDLE_KEY_IS_ADD", false);
                    bundle.putLong("id", bean.getTapToRunId());
                    bundle.putString("name", bean.getTapToRunName());
                    RouterUtil.Companion.getInstance().routerActivity(EquipmentFragment.this, "automatic/oneKeyExecutionList", bundle);
                });
                // Debug builds only: a long press on the name or the icon asks for confirmation
                // and then deletes the action on the server.
                if (BuildConfig.DEBUG) {
                    View.OnLongClickListener listener = v -> {
                        if (getActivity() != null) {
                            DialogUtils.INSTANCE.showConfirmDialog(getActivity(), getString(R.string.delete), () -> null, () -> {
                                showLoading();
                                // On success this posts EVENT_TAP_RUN_DELETE with the action's id.
                                // This same fragment receives that event in MessageEventBus, which
                                // removes the entry from tabRunList, so the strip updates without
                                // a reload.
                                TapRunRequest.getInstance().deleteTabRun(bean.getTapToRunId(), new SimpleCallback<Object >() {
                                    @Override
                                    public void onSuccess(Object  o) {
                                        dismissLoading();
                                        ToastUtils.show(R.string.delete_success);
                                        EventBus.getDefault().post(new BlueMessage("EVENT_TAP_RUN_DELETE", bean.getTapToRunId()));
                                    }

                                    @Override
                                    public void onFailed(Exception e) {
                                        dismissLoading();
                                        ToastUtils.show(RequestHandler.getNetErrorMessage(EquipmentFragment.this.getContext(), e));
                                    }
                                });
                                return null;
                            });
                        }
                        // Returning true marks the long press as consumed, so a normal click is
                        // not also delivered when the finger lifts.
                        return true;
                    };
                    itemOneKeyBinding.tvContent.setOnLongClickListener(listener);
                    itemOneKeyBinding.ivMore.setOnLongClickListener(listener);
                }
            }

            @Override
            public ItemOneKeyBinding getViewBinding(ViewGroup viewGroup, int i) {
                return ItemOneKeyBinding.inflate(LayoutInflater.from(EquipmentFragment.this.mContext), viewGroup, false);
            }
        });
        // Puts the tap-to-run strip above the devices inside the same adapter.
        adapter.addHeaderView(viewOneKey);
        // Debounced search bar; it opens the add-device screen.
        ClickUtils.applySingleDebouncing(mBinding.tvSearch, view -> RouterUtil.Companion.getInstance().routerActivity(EquipmentFragment.this, "app/addDevice"));
    }

    /**
     * Runs on every time the fragment becomes visible, so devices added or removed on other
     * screens show up when the user returns.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        refreshDevice();
    }

    /**
     * Runs only the first time the fragment is visible. It requests the cloud device list with a
     * null callback, so the result is not handled here, and loads the tap-to-run list. Later
     * reloads come from pull-to-refresh and events.
     */
    @Override
    public void onVisibleFirst() {
        super.onVisibleFirst();
        WifiControlManager.getInstance().getDeviceList(null);
        syncTapRun();
    }

    /**
     * 同步一键执行列表
     */
    private void syncTapRun() {
        // On success the list contents are replaced wholesale; on failure tabRunList is left as it
        // was and the error is only logged.
        TapRunRequest.getInstance().getTabRunList( new SimpleCallback<List<TapRunBean>>() {
            @Override
            public void onSuccess(List<TapRunBean> list) {
                tabRunList.clear();
                tabRunList.addAll(list);
                rvOneKey.getAdapter().notifyDataSetChanged();
                Log.e("TAG", "onSuccess: " + list.toString());
            }
            @Override
            public void onFailed(Exception e) {
                e.printStackTrace();
                Log.e("TAG", "onFailed: " + e.getMessage());
            }
        });
    }

    /**
     * Loads every saved device from the local database and swaps the placeholder and the grid. For
     * example, zero rows shows llNulllayout and hides the grid; one or more rows does the reverse.
     */
    private void refreshDevice() {
        List<BlueEqui> bleDbList = DBManager.get().getBlueEquiDao().loadAll();
        if (bleDbList.size() == 0) {
            mBinding.llNulllayout.setVisibility(View.VISIBLE);
            mBinding.mEquipmentRecycleView.setVisibility(View.GONE);
        } else {
            mBinding.llNulllayout.setVisibility(View.GONE);
            mBinding.mEquipmentRecycleView.setVisibility(View.VISIBLE);
        }
        // Replaces the adapter's own list in place instead of handing it a new list, so the
        // adapter keeps the same list object.
        adapter.getData().clear();
        adapter.getData().addAll(bleDbList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles connection and tap-to-run events on the main thread. Most connection cases act only
     * while the fragment is visible to the user, so a hidden instance does not open screens or
     * show dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(BlueMessage mBlueMessage) {
        switch (mBlueMessage.getType()) {
            // When the device that dropped has the same MAC as the current device, a
            // "reconnection" event is posted with the same BleDevice for another subscriber to act
            // on. The grid redraws even when the fragment is hidden.
            case "MSG_DISCONNECTED":
                if (isVisibleToUser()) {
                    dismissConnectLoading();
                    BleDevice bleDevice = (BleDevice) mBlueMessage.getValue();
                    if (BlueConnectionUtil.getInstance().getCurrentDbBle() != null) {
                        if (BlueConnectionUtil.getInstance().getCurrentDbBle().getMac().equals(bleDevice.getMac())) {
                            EventBus.getDefault().post(new BlueMessage("reconnection", bleDevice));
                            Log.e("TAG", "onDisConnected: ");
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case "SHAKE_SUCCESS":
                dismissConnectLoading();
                adapter.notifyDataSetChanged();
                break;
            // Both cases open the control screen picked by the filter's device class: 2 opens
            // hc/control, 3 opens pir/control, and any other class or a missing filter opens
            // qc/control. getCurrentDbBle() is used without a null check, so these events are
            // expected only after a device has been selected.
            case "MSG_ESTABLISH_SUCCESS":
            case "equip":
                dismissConnectLoading();
                if (isVisibleToUser()) {
                    BleDeviceFilter filter = BlueConnectionUtil.getInstance().getCurrentDbBle().getFilter();
                    if (filter != null) {
                        if (filter.getDeviceClass() == 2) {
                            RouterUtil.Companion.getInstance().routerActivity(EquipmentFragment.this, "hc/control");
                        } else if (filter.getDeviceClass() == 3) {
                            RouterUtil.Companion.getInstance().routerActivity(EquipmentFragment.this, "pir/control");
                        } else {
                            RouterUtil.Companion.getInstance().routerActivity(EquipmentFragment.this, "qc/control");
                        }
                    } else {
                        RouterUtil.Companion.getInstance().routerActivity(EquipmentFragment.this, "qc/control");
                    }
                    // Equip type is set to -20 once the screen has opened, so later events see a
                    // different value from the 0 set by the device click.
                    BlueConnectionUtil.getInstance().setEquipType(-20);
                }
                break;
            // Only re-checks whether the adapter's current data is empty and swaps the
            // placeholder; it does not reload from the database.
            case "delectequip":
                if (adapter.getData().size() == 0) {
                    mBinding.llNulllayout.setVisibility(View.VISIBLE);
                    mBinding.mEquipmentRecycleView.setVisibility(View.GONE);
                } else {
                    mBinding.llNulllayout.setVisibility(View.GONE);
                    mBinding.mEquipmentRecycleView.setVisibility(View.VISIBLE);
                }
                break;
            // Shows the general loading dialog, which is separate from the connect loading shown
            // for CONNECT_START; each is closed only by its own dismiss call.
            case "MSG_SHOW_LOADING":
                if (isVisibleToUser()) {
                    showLoading("");
                }
                break;
            case "CONNECT_START":
                if (isVisibleToUser()) {
                    showConnectLoading();
                }
                break;
            // Acts only when the failed device's MAC matches the current device. A
            // Wi-Fi-configured device with the network available retries over the cloud and stays
            // current; any other device is cleared as current, and the connect loading closes with
            // a failure toast.
            case "NOTIFY_FAIL":
            case "CONNECTION_FAIL":
                if (isVisibleToUser()) {
                    BleDevice failConnectDevice = (BleDevice) mBlueMessage.getValue();
                    BlueEqui currentDbBle = BlueConnectionUtil.getInstance().getCurrentDbBle();
                    if (failConnectDevice != null && currentDbBle != null) {
                        if (TextUtils.equals(failConnectDevice.getMac(), currentDbBle.getMac())) {
                            if (currentDbBle.isWifiDevice() && currentDbBle.isWifiConfig() && CaiApplication.getInstance().netAvailable) {
                                connectWifiDevice(currentDbBle.getMac(), currentDbBle.getCloudName());
                            } else {
                                BlueConnectionUtil.getInstance().setCurrentDbBle(null);
                                dismissConnectLoading();
                                ToastUtils.show(R.string.connect_fail_tip);
                            }
                        }
                    }
                }
                break;
            case "MSG_DISMISS_LOADING":
                dismissLoading();
                break;
            // Checked only in equip type 0, the value the device click sets. If BLE is also not
            // connected to the current device, establishJump is cleared, so
            // EVENT_WIFI_CHECK_SUBSCRIBE will not start a cloud connection afterwards.
            case "MSG_EVENT_SUBSCRIBE_FAIL":
                dismissConnectLoading();
                if(isVisibleToUser() && SharedPreferencesUtility.getEquiptype() == 0) {
                    BlueEqui currentDbBle = BlueConnectionUtil.getInstance().getCurrentDbBle();
                    // 若订阅失败，提示用户需重新连接
                    if (currentDbBle != null && !BleManager.getInstance().isConnected(currentDbBle.getMac())) {
                        SharedPreferencesUtility.saveBoolean("establishJump", false);
                        ToastUtils.show(R.string.connect_fail_tip);
                    }
                }
                break;
            case "EVENT_WIFI_CHECK_SUBSCRIBE":
                // 检查Wi-Fi设备是否在线，并订阅设备
                if (isVisibleToUser()) {
                    // A cloud connection starts only when all of these hold: equip type 0, the
                    // current device is Wi-Fi-capable and configured and not yet subscribed, its
                    // cloud name is non-empty, and establishJump is true, which connectWifiDevice
                    // sets after the server check passes.
                    if (SharedPreferencesUtility.getEquiptype()==0) {
                        BlueEqui currentDbBle = BlueConnectionUtil.getInstance().getCurrentDbBle();
                        if (currentDbBle != null && currentDbBle.isWifiDevice() && currentDbBle.isWifiConfig() && !currentDbBle.isSubscribe()) {
                            if (!TextUtils.isEmpty(currentDbBle.getCloudName()) && SharedPreferencesUtility.getBoolean("establishJump")) {
                                WifiControlManager.getInstance().establishConnection(currentDbBle.getCloudName());
                            }
                        }
                    }
                }
                break;
            case "EVENT_TAP_RUN_DELETE": {
                long deleteId = (long) mBlueMessage.getValue();
                // An explicit iterator allows removal during the loop without a
                // ConcurrentModificationException, and every entry with the matching id is
                // removed, not just the first.
                for (Iterator<TapRunBean> iterator = tabRunList.iterator(); iterator.hasNext(); ) {
                    TapRunBean bean = iterator.next();
                    if (bean.getTapToRunId() == deleteId) {
                        iterator.remove();
                    }
                }
                rvOneKey.getAdapter().notifyDataSetChanged();
                break;
            }
            case "EVENT_TAP_RUN_ADD":{
                TapRunBean bean = (TapRunBean) mBlueMessage.getValue();
                // Appended with no duplicate check, so an add event for an id already in the list
                // would show it twice.
                tabRunList.add(bean);
                rvOneKey.getAdapter().notifyDataSetChanged();
                break;
            }
            case "EVENT_TAP_RUN_UPDATE":{
                TapRunBean bean = (TapRunBean) mBlueMessage.getValue();
                // Copies only the name onto the first entry with the same id; an update for an
                // unknown id changes nothing but still redraws.
                for (TapRunBean tapRunBean : tabRunList) {
                    if (tapRunBean.getTapToRunId() == bean.getTapToRunId()) {
                        tapRunBean.setTapToRunName(bean.getTapToRunName());
                        break;
                    }
                }
                rvOneKey.getAdapter().notifyDataSetChanged();
                break;
            }
            case "EVENT_TAP_RUN_SYNC_LIST":
            case "EVENT_WIFI_DEIVCE_SUCCESS":
                // Same reload as syncTapRun: replace the list on success, only log on failure.
                TapRunRequest.getInstance().getTabRunList( new SimpleCallback<List<TapRunBean>>() {
                    @Override
                    public void onSuccess(List<TapRunBean> list) {
                        tabRunList.clear();
                        tabRunList.addAll(list);
                        rvOneKey.getAdapter().notifyDataSetChanged();
                        Log.e("TAG", "onSuccess: " + list.toString());
                    }
                    @Override
                    public void onFailed(Exception e) {
                        e.printStackTrace();
                        Log.e("TAG", "onFailed: " + e.getMessage());
                    }
                });
                break;
            case "LOGIN_SUCCESS":
                // Reloads the tap-to-run list after login.
                syncTapRun();
                break;
        }
    }

    @Override
    public void onEvent(EventBusMessage message) {
        super.onEvent(message);
        // MSG_EVENT_SYNC_DEVICE reloads the grid from the local database; all other messages are
        // ignored here.
        switch (message.getMessage()) {
            case "MSG_EVENT_SYNC_DEVICE":
                refreshDevice();
                break;
            default:
                break;
        }
    }

    /**
     * Click handler for device cards; the two other overrides do nothing.
     */
    private final OnPostItemClickListener onRecyclerViewItemClickListener = new OnPostItemClickListener() {
        @Override
        public void onRecyclerViewItemClicked(int position, RecyclerView.ViewHolder holder) {
            // Sets single-device mode (equip type 0, no current group) before anything else,
            // because the subscribe handlers in MessageEventBus check for type 0.
            SharedPreferencesUtility.setEquiptype(0);
            BlueConnectionUtil.getInstance().setCurrentGroup(null);
            BlueEqui mBlueEqui = adapter.getData().get(position);
            // The device is made current before connecting so that later failure and success
            // events can be matched against its MAC.
            BlueConnectionUtil.getInstance().setCurrentDbBle(mBlueEqui);
            // Already connected over BLE: the control screen opens directly, using the same
            // class-to-screen mapping as the establish-success event, with no new connection.
            if (BleManager.getInstance().isConnected(mBlueEqui.getMac())) {
                BleDeviceFilter filter = mBlueEqui.getFilter();
                if (filter != null && filter.getDeviceClass() == 2) {
                    RouterUtil.Companion.getInstance().routerActivity(EquipmentFragment.this, "hc/control");
                } else if (filter != null && filter.getDeviceClass() == 3) {
                    RouterUtil.Companion.getInstance().routerActivity(EquipmentFragment.this, "pir/control");
                } else {
                    RouterUtil.Companion.getInstance().routerActivity(EquipmentFragment.this, "qc/control");
                }
            } else {
                // These runtime Bluetooth permissions exist only from Android 12 (API S) on, so
                // older versions skip the request and connect directly.
                String[] permissions = new String[]{
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADVERTISE,
                        Manifest.permission.BLUETOOTH_CONNECT
                };
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Four callbacks are passed. The first connects, the second shows the
                    // nearby-devices denial tip, the third shows an explanation dialog and then
                    // requests the permissions itself, connecting or showing the denial tip, and
                    // the fourth does nothing.
                    RxPermissionsUtils.getInstance().requestPermissions(EquipmentFragment.this, new Callback() {
                        @Override
                        public void invoke() {
                            connectBlueDevice(mBlueEqui);
                        }
                    }, new Callback() {
                        @Override
                        public void invoke() {
                            permissionDenialTipsDialog.showPermission(getChildFragmentManager(), getString(R.string.permission_nearby_devices));
                        }
                    }, new Callback() {
                        @Override
                        public void invoke() {
                            permissionTipsDialog.show(getChildFragmentManager(), getString(R.string.request_blue_scan_permission), getString(R.string.blue_scan_desc));
                            RxPermissionsUtils.getInstance().with(EquipmentFragment.this).request(permissions).subscribe(aBoolean -> {
                                if (aBoolean) {
                                    connectBlueDevice(mBlueEqui);
                                } else {
                                    permissionDenialTipsDialog.showPermission(getChildFragmentManager(), getString(R.string.permission_nearby_devices));
                                }
                                // The explanation dialog is closed after the result in both the
                                // granted and the denied branch.
                                permissionTipsDialog.safeDismiss();
                            });
                        }
                    }, new Callback() {
                        @Override
                        public void invoke() {

                        }
                    }, permissions);
                } else {
                    connectBlueDevice(mBlueEqui);
                }
            }
        }

        @Override
        public void onRecyclerViewItemLongClicked(int position, RecyclerView.ViewHolder holder) {
        }

        @Override
        public void onRecyclerViewItemClicked() {

        }
    };

    /**
     * 连接蓝牙设备
     */
    private void connectBlueDevice(BlueEqui mBlueEqui) {
        // The protocol is picked by device class: 2 uses MagicLightProtocol, 3 uses
        // PIRLightProtocol, and anything else or no filter uses QCLightProtocol. The filter is
        // then copied onto the BleDevice.
        BleDevice bleDevice = BlueConnectionUtil.getInstance().createBleDevice(mBlueEqui);
        BleDeviceFilter filter = mBlueEqui.getFilter();
        if (filter != null && filter.getDeviceClass() == 2) {
            bleDevice.setProtocol(MagicLightProtocol.getInstance());
        } else if (filter != null && filter.getDeviceClass() == 3) {
            bleDevice.setProtocol(PIRLightProtocol.Companion.getInstance());
        } else {
            bleDevice.setProtocol(QCLightProtocol.Companion.getInstance());
        }
        bleDevice.setFilter(filter);
        // Bluetooth off: a Wi-Fi-configured device goes the cloud route under the connect loading.
        // Any other device is cleared as current, and an "open Bluetooth" dialog is shown on the
        // top activity.
        if (!BleManager.getInstance().isBlueEnable()) {
            Activity topActivity = CaiApplication.getInstance().getTopActivity();
            if (mBlueEqui.isWifiDevice() && mBlueEqui.isWifiConfig()) {
                showConnectLoading();
                connectWifiDevice(mBlueEqui.getMac(), mBlueEqui.getCloudName());
            } else {
                BlueConnectionUtil.getInstance().setCurrentDbBle(null);
                DialogUtils.INSTANCE.showKnowDialog(topActivity, topActivity.getString(R.string.please_open_blue)).show();
            }
        } else {
            // Bluetooth on: the BLE connection is started here, and its outcome comes back only as
            // BlueMessage events handled above.
            BlueConnectionUtil.getInstance().connect(bleDevice);
        }
    }

    /**
     * 准备配网
     */
    private void connectWifiDevice(String mac, String cloudName) {
        // Asks the server about the device before using the cloud. For example, isOwn=1, isBind=1,
        // isType=1 sets establishJump and starts establishConnection with the cloud name. isOwn=1,
        // isBind=1, isType=0 shows the 1031 error toast. Any other answer, or null data, shows the
        // generic failure toast. Every failure path clears the current device and closes the
        // connect loading.
        WifiControlManager.getInstance().enableConfigDevice(this, mac, new RequestCallback<CheckWifiDeviceBean>() {
            @Override
            public void result(CheckWifiDeviceBean data) {
                if (data != null) {
                    if (data.getIsOwn() == 1 && data.getIsBind() == 1) {
                        if (data.getIsType() == 1) {
                            SharedPreferencesUtility.saveBoolean("establishJump", true);
                            WifiControlManager.getInstance().establishConnection(cloudName);
                        } else {
                            BlueConnectionUtil.getInstance().setCurrentDbBle(null);
                            dismissConnectLoading();
                            ToastUtils.show(R.string.net_error_tip_1031);
                        }
                    } else {
                        BlueConnectionUtil.getInstance().setCurrentDbBle(null);
                        dismissConnectLoading();
                        ToastUtils.show(R.string.connect_fail_tip);
                    }
                } else {
                    BlueConnectionUtil.getInstance().setCurrentDbBle(null);
                    dismissConnectLoading();
                    ToastUtils.show(R.string.connect_fail_tip);
                }
            }
        });
    }
}
