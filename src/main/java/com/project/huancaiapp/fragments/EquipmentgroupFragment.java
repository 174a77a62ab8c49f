/*
 * Shows the user's saved device groups in a two-column sectioned grid and lets the user open,
 * create, rename and delete them. Groups are read from the local DAO and bucketed by group type
 * into three sections. Wi-Fi groups are first fetched from the cloud and merged into the database
 * before the list is rebuilt. Tapping a group sets shared state in BlueConnectionUtil, routes to a
 * control screen, then starts Bluetooth connections or a Wi-Fi control session for its devices.
 * Dialog and delete actions arrive as BlueMessage events on the main thread and are written to the
 * database, after the server for Wi-Fi groups.
 */
package com.project.huancaiapp.fragments;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleDeviceFilter;
import com.fondesa.recyclerviewdivider.DividerBuilder;
import com.hjq.toast.ToastUtils;
import com.project.huancaiapp.R;
import com.project.huancaiapp.adapters.GroupSectionAdapter;
import com.project.huancaiapp.adapters.group.GroupSection;
import com.project.huancaiapp.databinding.FragmentEquipmentgroupBinding;
import com.th.common.CaiApplication;
import com.th.common.base.BaseBindingLifeFragment;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.CloudDeviceBean;
import com.th.common.bean.CloudGroupBean;
import com.th.common.bean.EquipeGroupBean;
import com.th.common.dialog.AddGroupDialog;
import com.th.common.dialog.EditNameDialog;
import com.th.common.http.model.RequestHandler;
import com.th.common.protocol.hc.MagicLightProtocol;
import com.th.common.protocol.pir.PIRLightProtocol;
import com.th.common.protocol.qc.QCLightProtocol;
import com.th.common.request.GroupRequest;
import com.th.common.request.SimpleCallback;
import com.th.common.storage.DBManager;
import com.th.common.storage.EquipeGroupBeanDao;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.DBDeviceUtil;
import com.th.common.utils.DeviceUtils;
import com.th.common.utils.DialogUtils;
import com.th.common.utils.RouterUtil;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.utils.StringUtils;
import com.th.common.utils.wifi.WifiControlManager;
import com.th.common.widget.sectionedrecyclerview.SectionedSpanSizeLookup;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquipmentgroupFragment extends BaseBindingLifeFragment<FragmentEquipmentgroupBinding> {

    /**
     * Built once in initView; updateList and the delete handler rely on it existing, so no event
     * that refreshes the list may arrive before onViewCreated.
     */
    private GroupSectionAdapter mAdapter;
    /**
     * Full snapshot of every stored group, replaced wholesale by each updateList call rather than
     * edited in place.
     */
    private List<EquipeGroupBean> mEquipeGroupList;

    public EquipmentgroupFragment() {
    }

    /**
     * Creates a new fragment rather than configuring this one, carrying the position in its
     * arguments under the "position" key.
     */
    public EquipmentgroupFragment newInstance(int position) {
        EquipmentgroupFragment mFragment = new EquipmentgroupFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        mFragment.setArguments(b);
        return mFragment;
    }

    @Override
    public FragmentEquipmentgroupBinding initViewBinding(LayoutInflater inflater) {
        return FragmentEquipmentgroupBinding.inflate(inflater);
    }

    @Override
    public void onVisibleFirst() {
        super.onVisibleFirst();
        // Cloud sync runs only on first visibility; later visibility goes through onVisible, which
        // only reloads from the database.
        syncWiFiGroup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Pull-to-refresh repeats the whole cloud sync; the success-with-data and failure paths in
        // syncWiFiGroup each call finishRefresh to stop the spinner.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> syncWiFiGroup());
        mEquipeGroupList = DBManager.get().getEquipeGroupBeanDao().loadAll();
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        mBinding.mEqugropRecycleView.setNestedScrollingEnabled(false);
        mBinding.mEqugropRecycleView.setHasFixedSize(true);
        mBinding.mEqugropRecycleView.setLayoutManager(manager);
        // Colour 0 is fully transparent in ARGB, so the divider only adds 20 units of empty
        // spacing between cells.
        new DividerBuilder(getActivity())
                .color(0).size(20)
                .build().addTo(mBinding.mEqugropRecycleView);

        // Each section's type must equal the grouptype values used as map keys in updateList: 1002
        // for the Bluetooth common string, 1003 for same model, 1001 for Wi-Fi common.
        ArrayList<GroupSection> sectionList = new ArrayList<>();
        GroupSection g1 = new GroupSection();
        g1.setSectionType(1002);
        g1.setSectionTxt(getString(R.string.group_bluetooth_common));
        sectionList.add(g1);
        GroupSection g2 = new GroupSection();
        g2.setSectionType(1003);
        g2.setSectionTxt(getString(R.string.group_same_model));
        sectionList.add(g2);
        GroupSection g3 = new GroupSection();
        g3.setSectionType(1001);
        g3.setSectionTxt(getString(R.string.group_wifi_common));
        sectionList.add(g3);
        mAdapter = new GroupSectionAdapter(getActivity());
        // The lookup ties the grid's span sizes to the adapter's section layout, so it must be set
        // on the same manager the RecyclerView uses.
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(mAdapter, manager);
        manager.setSpanSizeLookup(lookup);

        mAdapter.updateSectionList(sectionList);
        // Starts with an empty map so the adapter has group data before the first updateList fills
        // it.
        mAdapter.updateGroup(new HashMap<>());

        mBinding.mEqugropRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(onItemClickListener);
    }


    /**
     * Handles a tap in two passes: the first switch opens the matching control screen, the second
     * connects the group's devices, so both run for the same tap unless an early return fires.
     */
    private final GroupSectionAdapter.OnItemClickListener onItemClickListener = new GroupSectionAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(EquipeGroupBean equipeGroupBean) {
            //初始化“同类品牌”下的Type
            BlueConnectionUtil.getInstance().setEquipType(-101);
            // Shared state is reset before any check, so even a tap rejected by the Bluetooth
            // check below leaves the current group set and the single device cleared.
            SharedPreferencesUtility.setEquiptype(2);
            BlueConnectionUtil.getInstance().setCurrentGroup(equipeGroupBean);
            //初始化单控设备
            BlueConnectionUtil.getInstance().setCurrentDbBle(null);
            //区分不同的设备界面
            if (equipeGroupBean.getGrouptype() != 1001 && !BleManager.getInstance().isBlueEnable()) {
                // Every type except 1001 needs Bluetooth; returning here skips both routing and
                // connecting.
                Activity topActivity = CaiApplication.getInstance().getTopActivity();
                DialogUtils.INSTANCE.showKnowDialog(topActivity, topActivity.getString(R.string.please_open_blue)).show();
                return;
            }
            // Types 1 and 2 share the 1002 screen and are passed as type 1002; 1001 and 1002 pass
            // their own type, e.g. grouptype 2 gives "type" 1002 and 1001 gives 1001.
            switch (equipeGroupBean.getGrouptype()) {
                case 1001:
                case 1002://蓝牙普通
                case 1:
                case 2:
                    Bundle bundle = new Bundle();
                    if (equipeGroupBean.getGrouptype() == 1 || equipeGroupBean.getGrouptype() == 2) {
                        bundle.putInt("type", 1002);
                    } else {
                        bundle.putInt("type", equipeGroupBean.getGrouptype());
                    }
                    RouterUtil.Companion.getInstance().routerActivity(EquipmentgroupFragment.this, "group/common_control", bundle);
                    break;
                case 1003:    // 1003同类品牌，按第一个设备的类型进入对应页面
                    // Only the first MAC decides the screen: a QC device class opens qc/control,
                    // an HC class opens hc/control, and any other class opens nothing, though
                    // connections below still start. A first MAC with no stored record returns and
                    // skips connecting altogether.
                    List<String> macs = equipeGroupBean.getMBlueEqui();
                    if (!macs.isEmpty()) {
                        BlueEqui blueEqui = DBManager.get().queryDevice(macs.get(0));
                        if (blueEqui == null) {
                            return;
                        }
                        if (BleDevice.isQCDevice(blueEqui.getFilter().getDeviceClass())) {  // 蜂窝4  QC
                            RouterUtil.Companion.getInstance().routerActivity(EquipmentgroupFragment.this, "qc/control");
                        } else if (BleDevice.isHCDevice(blueEqui.getFilter().getDeviceClass())) {  //diywifi  HC
                            RouterUtil.Companion.getInstance().routerActivity(EquipmentgroupFragment.this, "hc/control");
                        }
                    } else {
                        // For an empty group the second switch loops over an empty list, so
                        // nothing connects.
                        ToastUtils.show(R.string.add_device_first);
                    }
                    break;
            }

            switch (equipeGroupBean.getGrouptype()) {
                case 1002:      // 蓝牙普通
                case 1003:      // 同类品牌
                case 2:
                case 1:
                    // Each MAC with a stored record gets a fresh BleDevice from the adapter's
                    // remote device, the protocol matching its filter and a connect call if not
                    // yet connected; MACs without a record are skipped.
                    List<String> nMacs = equipeGroupBean.getMBlueEqui();
                    for (String nMac : nMacs) {
                        Log.e("tag", "position1111===" + nMac);
                        BlueEqui blueEqui = DBManager.get().queryDevice(nMac);
                        if (blueEqui != null) {
                            BluetoothDevice mBluetoothDevice = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(nMac);
                            BleDevice bleDevice = new BleDevice(mBluetoothDevice, 0, null, 0);
                            BleDeviceFilter filter = blueEqui.getFilter();
                            //把协议注入bleDevice
                            if (filter != null && filter.getDeviceClass() == 2) {
                                // 判断设备类型
                                //Diywifi
                                bleDevice.setProtocol(MagicLightProtocol.getInstance());
                            } else if (filter != null && filter.getDeviceClass() == 3) {
                                // Device class 2 maps to MagicLightProtocol and 3 to
                                // PIRLightProtocol; any other class, or a null filter, falls back
                                // to QCLightProtocol.
                                bleDevice.setProtocol(PIRLightProtocol.Companion.getInstance());
                            } else {
                                // 蜂窝4
                                bleDevice.setProtocol(QCLightProtocol.Companion.getInstance());
                            }
                            // The stored filter is copied onto the new device so later code can
                            // read its device class, as the 1003 branch below does.
                            bleDevice.setFilter(filter);
                            //连接设备
                            if (!BleManager.getInstance().isConnected(nMac)) {
                                // Connection is started only for devices not already connected, so
                                // tapping the same group twice does not reconnect live devices.
                                BlueConnectionUtil.getInstance().connect(bleDevice);
                            }
                        }
                    }
                    //同类品牌：为已连接的设备设置群组界面设备
                    if (1003 == (equipeGroupBean.getGrouptype())) {
                        // Registers group UI devices only for MACs that report connected at this
                        // moment, using the same class-to-protocol mapping as above.
                        for (String nMac : nMacs) {
                            if (BleManager.getInstance().isConnected(nMac)) {
                                BleDevice bleDevice = BlueConnectionUtil.getInstance().createBleDevice(nMac);
                                if (bleDevice.getFilter() != null && bleDevice.getFilter().getDeviceClass() == 2) {
                                    // 判断设备类型
                                    //Diywifi
                                    bleDevice.setProtocol(MagicLightProtocol.getInstance());
                                } else if (bleDevice.getFilter() != null && bleDevice.getFilter().getDeviceClass() == 3) {
                                    bleDevice.setProtocol(PIRLightProtocol.Companion.getInstance());
                                } else {
                                    // 蜂窝4
                                    bleDevice.setProtocol(QCLightProtocol.Companion.getInstance());
                                }
                                BlueConnectionUtil.getInstance().setGroupUiDevice(bleDevice);
                            }
                        }
                    }
                    break;
                case 1001:
                    // The shared Wi-Fi list is cleared first so devices from a previously opened
                    // group do not remain in it.
                    BlueConnectionUtil.getInstance().currentWiFiList.clear();
                    List<String> tempList = new ArrayList<>();
                    for (String mac : equipeGroupBean.getMBlueEqui()) {
                        //判断设备是否有效
                        BlueEqui blueEqui = DBManager.get().queryDevice(mac);
                        if (blueEqui != null) {
                            BlueConnectionUtil.getInstance().currentWiFiList.add(blueEqui);
                            // Cloud names are joined with commas, e.g. names A and B give "A,B";
                            // MACs with no stored record add nothing, and if none remain no
                            // connection is attempted.
                            tempList.add(blueEqui.getCloudName());
                        }
                    }
                    if (!tempList.isEmpty()) {
                        WifiControlManager.getInstance().establishConnection(StringUtils.joinStringArray(tempList, ","));
                    }
                    break;
            }
        }
    };

    /**
     * Fetches the cloud Wi-Fi group list, merges it into the database and then rebuilds the grid.
     */
    private void syncWiFiGroup() {
        SimpleCallback<List<CloudGroupBean>> callback = new SimpleCallback<List<CloudGroupBean>>() {

            @Override
            public void onSuccess(List<CloudGroupBean> data) {
                if (data != null) {
                    // The merge runs inside an Observable: on completion the list is reloaded and
                    // the spinner stopped, while on error only the spinner stops and the list is
                    // left as it was. A null list only stops the spinner.
                    Observable.create(emitter -> {
                        DBDeviceUtil.syncCloudWiFiGroup(data);
                        emitter.onComplete();
                    }).subscribe(o -> {
                    }, throwable -> mBinding.refreshLayout.finishRefresh(), () -> {
                        updateList();
                        mBinding.refreshLayout.finishRefresh();
                    });
                } else {
                    mBinding.refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailed(Exception e) {
                mBinding.refreshLayout.finishRefresh();
                ToastUtils.show(RequestHandler.getNetErrorMessage(getContext(), e));
            }
        };
        // The static flag records whether the cloud device list has already been synced; if not,
        // the device list is fetched first and the group request follows only on its success, its
        // data being ignored here.
        if (WifiControlManager.isWifiListSyncSuccess) {
            GroupRequest.getInstance().getWiFiGroupList(callback);
        } else {
            WifiControlManager.getInstance().getDeviceList(new SimpleCallback<List<CloudDeviceBean>>() {
                @Override
                public void onSuccess(List<CloudDeviceBean> data) {
                    //还没有同步过设备，设备同步
                    GroupRequest.getInstance().getWiFiGroupList(callback);
                }

                @Override
                public void onFailed(Exception e) {
                    mBinding.refreshLayout.finishRefresh();
                    ToastUtils.show(RequestHandler.getNetErrorMessage(getContext(), e));
                }
            });
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Every visibility reloads groups from the database, so changes made on other screens show
        // up without a network call.
        updateList();
    }

    /**
     * Rebuilds the adapter's group map from the database, keyed by grouptype, e.g. stored types
     * 1002, 1002, 1001 give {1002: [a, b], 1001: [c]}.
     */
    private void updateList() {
        mEquipeGroupList = DBManager.get().getEquipeGroupBeanDao().loadAll();
        HashMap<Integer, ArrayList<EquipeGroupBean>> groupMap = new HashMap<>();
        for (EquipeGroupBean equipeGroupBean : mEquipeGroupList) {
            int grouptype = equipeGroupBean.getGrouptype();
            // The first group of a type creates its list and later ones append, preserving DAO
            // load order within each type.
            if (!groupMap.containsKey(grouptype)) {
                ArrayList<EquipeGroupBean> list = new ArrayList<>();
                list.add(equipeGroupBean);
                groupMap.put(grouptype, list);
            } else {
                ArrayList<EquipeGroupBean> list = groupMap.get(grouptype);
                if (list != null) {
                    list.add(equipeGroupBean);
                }
            }
        }
        mAdapter.updateGroup(groupMap);
        // A full notify is used because the whole map is replaced, not individual rows.
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Main-thread handler for BlueMessage events, switched on the message type string; unknown
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(BlueMessage mBlueMessage) {
        String type = mBlueMessage.getType();
        switch (type) {
            case "LOGIN_SUCCESS":
                // After login the cloud Wi-Fi groups are synced again.
                syncWiFiGroup();
                break;
            case "delectegroupquip":
                // Posted by this class after a cloud delete, so the grid reloads from the
                // database.
                updateList();
                break;
            case "MSG_EDIT_GROUP_NAME":
                // The rename dialog gets the current name and nametype -5 through its arguments;
                // this handler does not save its result.
                FragmentManager fm1 = getChildFragmentManager();
                EditNameDialog mEditNametDialog = new EditNameDialog();
                Bundle bundle1 = new Bundle();
                bundle1.putString("equipName", mBlueMessage.getName());
                bundle1.putInt("nametype", -5);
                mEditNametDialog.setArguments(bundle1);
                mEditNametDialog.show(fm1, "mEditNametDialog");
                break;
            case "ACTION_COMMON_GROUP_ADD":
                FragmentManager fm2 = getChildFragmentManager();
                AddGroupDialog addGroupDialog1 = new AddGroupDialog();
                addGroupDialog1.setCallBack(name -> {
                    // The message value carries the section type of the add action. 1002 groups
                    // are stored locally only, 1001 groups are created on the server first, and
                    // any other type closes the dialog without storing anything.
                    int sectionType = (int) mBlueMessage.getValue();
                    if (sectionType == 1002) {
                        EquipeGroupBean mEquipeGroupBean = new EquipeGroupBean();
                        mEquipeGroupBean.setName(name);
                        mEquipeGroupBean.setMBlueEqui(new ArrayList<>());
                        mEquipeGroupBean.setGrouptype(sectionType);
                        DBManager.get().getEquipeGroupBeanDao().insert(mEquipeGroupBean);
                        updateList();
                    } else if (sectionType == 1001) {
                        // The loading indicator is shown before the request and dismissed on both
                        // success and failure.
                        showLoading();
                        GroupRequest.getInstance().addWiFiGroup(name, new SimpleCallback<Object>() {
                            @Override
                            public void onSuccess(Object groupId) {
                                dismissLoading();
                                try {
                                    Log.e("TAG", "onSuccess: " + groupId);
                                    EquipeGroupBean mEquipeGroupBean = new EquipeGroupBean();
                                    mEquipeGroupBean.setName(name);
                                    mEquipeGroupBean.setMBlueEqui(new ArrayList<>());
                                    // The server's group id is cast to Double and then converted
                                    // to long; if it is another type, the exception is caught
                                    // below and no local group is stored.
                                    mEquipeGroupBean.setCloudGroupId((Double.valueOf((Double) groupId)).longValue());
                                    mEquipeGroupBean.setGrouptype(sectionType);
                                    DBManager.get().getEquipeGroupBeanDao().insert(mEquipeGroupBean);
                                    updateList();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(Exception e) {
                                dismissLoading();
                                Log.e("TAG", "onSuccess: " + e.getMessage());
                                ToastUtils.show(RequestHandler.getNetErrorMessage(getContext(), e));
                            }
                        });
                    }
                });
                addGroupDialog1.show(fm2, "mEditNametDialog");
                break;
            case "ACTION_COMMON_GROUP_EDIT":
                FragmentManager fm3 = getChildFragmentManager();
                AddGroupDialog addGroupDialog2 = new AddGroupDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putString("name", mBlueMessage.getName());
                addGroupDialog2.setArguments(bundle2);
                addGroupDialog2.setCallBack(name -> {
                    // For edits the position field carries the section type and the value carries
                    // the local row id.
                    int sectionType = mBlueMessage.getPostion();
                    long id = (long) mBlueMessage.getValue();
                    List<EquipeGroupBean> list = DBManager.get().getEquipeGroupBeanDao().queryBuilder().where(EquipeGroupBeanDao.Properties.Id.eq(id)).build().list();
                    EquipeGroupBean groupBean = null;
                    if (list != null && !list.isEmpty()) {
                        groupBean = list.get(0);
                    }
                    // A row deleted meanwhile makes the query empty, and the dialog result is then
                    // dropped.
                    if (groupBean == null) {
                        return;
                    }

                    if (sectionType == 1002) {
                        groupBean.setName(name);
                        // insertOrReplaceInTx overwrites the row with the same key, so only the
                        // name changes.
                        DBManager.get().getEquipeGroupBeanDao().insertOrReplaceInTx(groupBean);
                        updateList();
                    } else if (sectionType == 1001) {
                        EquipeGroupBean finalGroupBean = groupBean;
                        // The server call sends the new name with the group's cloud device ids,
                        // looked up from its MACs; the local name changes only after the server
                        // accepts it.
                        List<Long> ids = DeviceUtils.getCloudDeviceIdsByMac(groupBean.getMBlueEqui());
                        showLoading();
                        GroupRequest.getInstance().editGroupInfo(groupBean.getCloudGroupId(), name, ids, new SimpleCallback<Object>() {
                            @Override
                            public void onSuccess(Object result) {
                                dismissLoading();
                                finalGroupBean.setName(name);
                                DBManager.get().getEquipeGroupBeanDao().insertOrReplaceInTx(finalGroupBean);
                                updateList();
                            }

                            @Override
                            public void onFailed(Exception e) {
                                dismissLoading();
                                ToastUtils.show(RequestHandler.getNetErrorMessage(getContext(), e));
                            }
                        });
                    }
                });
                addGroupDialog2.show(fm3, "mEditNametDialog");
                break;
            case "ACTION_WIFI_GROUP_DELETE":
                showLoading();
                // Here the message value is the group bean itself, not an id.
                EquipeGroupBean equipeGroupBean = (EquipeGroupBean) mBlueMessage.getValue();
                GroupRequest.getInstance().deleteGroup(equipeGroupBean.getCloudGroupId(), new SimpleCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        dismissLoading();
                        // The local row is removed only after the server delete succeeds; the
                        // event posted next makes subscribers such as this class's handler reload
                        // the list.
                        DBManager.get().getEquipeGroupBeanDao().delete(equipeGroupBean);
                        mAdapter.notifyDataSetChanged();
                        BlueMessage mBlueMessage = new BlueMessage();
                        mBlueMessage.setType("delectegroupquip");
                        EventBus.getDefault().post(mBlueMessage);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        dismissLoading();
                        ToastUtils.show(RequestHandler.getNetErrorMessage(getContext(), e));
                    }
                });
                break;
        }
    }
}
