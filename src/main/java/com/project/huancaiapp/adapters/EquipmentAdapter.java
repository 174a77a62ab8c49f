/*
 * Binds the stored device list to rows that offer open, edit, disconnect and delete actions, each
 * set up through ClickUtils.applySingleDebouncing. Opening a row is left to the
 * OnPostItemClickListener, and the edit and disconnect actions fall back to that same path by
 * simulating a row click when the device has no BLE link. A connected device can be edited, which
 * records it in BlueConnectionUtil and routes to a device-info screen chosen by its class. It can
 * also be disconnected over BLE, and in the cloud as well when Wi-Fi is configured. Deleting goes
 * through two dialogs, then an optional cloud group removal, then removal from the database, the
 * BLE link and the list, and finally an EventBus notice.
 */
package com.project.huancaiapp.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.hjq.toast.ToastUtils;
import com.project.huancaiapp.R;
import com.project.huancaiapp.databinding.AdapterEquipmentBinding;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.BlueMessage;
import com.th.common.storage.DBManager;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.ClickUtils;
import com.th.common.utils.DBDeviceUtil;
import com.th.common.utils.DialogUtils;
import com.th.common.utils.RouterUtil;
import com.th.common.utils.ThreadUtils;
import com.th.common.utils.wifi.WifiControlManager;
import com.th.hc.listener.OnPostItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EquipmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<BlueEqui> mBlueEquiList;
    private final Activity mContext;
    private final OnPostItemClickListener onPostItemClickListener;
    private int isShow;

    public EquipmentAdapter(Activity context, List<BlueEqui> blueEquis, OnPostItemClickListener onPostItemClickListener) {
        mBlueEquiList = blueEquis;
        mContext = context;
        this.onPostItemClickListener = onPostItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterEquipmentBinding mItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_equipment, parent, false);
        return new EquipmentHolder(mItemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Rows are inflated with DataBindingUtil, so the binding can be recovered from the item
        // view.
        AdapterEquipmentBinding adapterEquipmentBinding = DataBindingUtil.getBinding(holder.itemView);
        final BlueEqui blueEqui = mBlueEquiList.get(position);
        adapterEquipmentBinding.tvMyCommunitAdd.setText(blueEqui.getName());
        adapterEquipmentBinding.tvMacadress.setText(blueEqui.getMac());
        // Icons and the name colour are set on every bind, because holders are reused across rows.
        adapterEquipmentBinding.imageSerial.setBackgroundResource(R.drawable.serial);
        adapterEquipmentBinding.imageEaitor.setBackgroundResource(R.drawable.editor);
        adapterEquipmentBinding.ivMyCommunityAdd.setBackgroundResource(R.drawable.liget);
        adapterEquipmentBinding.tvMyCommunitAdd.setTextColor(mContext.getResources().getColor(R.color.black));
        ClickUtils.applySingleDebouncing(adapterEquipmentBinding.llEquip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the bound position and holder to the listener, which decides what opening
                // a device does.
                onPostItemClickListener.onRecyclerViewItemClicked(position, holder);
            }
        });
        ClickUtils.applySingleDebouncing(adapterEquipmentBinding.llEditor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a BLE link, editing falls back to a row click, so the listener handles
                // the disconnected case.
                if (!BleManager.getInstance().isConnected(blueEqui.getMac())) {
                    adapterEquipmentBinding.llEquip.performClick();
                } else {
                    // Recorded before routing, and recorded even when the filter is null or the
                    // class matches neither case below.
                    BlueConnectionUtil.getInstance().setCurrentDbBle(blueEqui);
                    if (blueEqui.getFilter() != null) {
                        // Class 1 routes to qc/deviceInfo and class 2 routes to hc/deviceInfo,
                        // both passing equipMac and equipName; any other class opens nothing.
                        switch (blueEqui.getFilter().getDeviceClass()) {
                            case 1:
                                Bundle args = new Bundle();
                                args.putString("equipMac", blueEqui.getMac());
                                args.putString("equipName", blueEqui.getName());
                                RouterUtil.Companion.getInstance().routerActivity(holder.itemView.getContext(), "qc/deviceInfo", args);
                                break;
                            case 2:
                                args = new Bundle();
                                args.putString("equipMac", blueEqui.getMac());
                                args.putString("equipName", blueEqui.getName());
                                RouterUtil.Companion.getInstance().routerActivity(holder.itemView.getContext(), "hc/deviceInfo", args);
                                break;
                        }
                    }
                }
            }
        });
        ClickUtils.applySingleDebouncing(adapterEquipmentBinding.llDisconnect, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BleManager.getInstance().isConnected(blueEqui.getMac())) {
                    BleManager.getInstance().disconnect(blueEqui.getMac());
                    // The cloud link is closed, keyed by cloud name, only for Wi-Fi devices that
                    // have finished Wi-Fi configuration.
                    if (blueEqui.isWifiDevice() && blueEqui.isWifiConfig()) {
                        WifiControlManager.getInstance().disconnectDevice(blueEqui.getCloudName());
                    }
                } else {
                    adapterEquipmentBinding.llEquip.performClick();
                }
            }
        });

        ClickUtils.applySingleDebouncing(adapterEquipmentBinding.llDelect, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreAction(position, blueEqui);
            }
        });
    }

    private void showMoreAction(int position, BlueEqui blueEqui) {
        // In both dialogs the second callback carries the action and the first only returns null;
        // the null returns satisfy the callbacks' return type.
        DialogUtils.INSTANCE.showDeviceMoreActionDialog(mContext, () -> null, () -> {
            DialogUtils.INSTANCE.showConfirmDialog(mContext, mContext.getString(R.string.delete_device_tip), () -> null, () -> {
                // Configured Wi-Fi devices are first removed from their cloud group by group id,
                // with the loading indicator shown and dismissed through EventBus messages around
                // the request.
                if (blueEqui.isWifiDevice() && blueEqui.isWifiConfig()) {
                    EventBus.getDefault().post(new BlueMessage("MSG_SHOW_LOADING"));
                    WifiControlManager.getInstance().romeGroupDevice(blueEqui.getCloudGroupId(), data -> {
                        EventBus.getDefault().post(new BlueMessage("MSG_DISMISS_LOADING"));
                        // Local deletion, the cloud disconnect and the success toast happen only
                        // when the result is Boolean.TRUE; false or null leaves the device in
                        // place and shows no message.
                        if (Boolean.TRUE.equals(data)) {
                            delete(position, blueEqui);
                            WifiControlManager.getInstance().disconnectDevice(blueEqui.getCloudName());
                            ToastUtils.show(R.string.delete_success);
                        }
                    });
                } else {
                    delete(position, blueEqui);
                    ToastUtils.show(R.string.delete_success);
                }
                return null;
            });
            return null;
        });
    }

    /**
     * Clears the device from the database row, the BLE link and the current-device slot in
     * BlueConnectionUtil, and then from the list. The position argument must still index blueEqui
     * in mBlueEquiList when this runs.
     */
    private void delete(int position, BlueEqui blueEqui) {
        DBManager.get().getBlueEquiDao().delete(blueEqui);
        BleManager.getInstance().disconnect(blueEqui.getMac());
        BlueConnectionUtil.getInstance().setCurrentDbBle(null);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // Runs on an IO thread with a null group argument; onSuccess is empty, so the
                // result is dropped.
                DBDeviceUtil.deleteNonexistentDeviceByGroup(null);
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }
        });
        // Removing by index and then redrawing every row keeps the positions that later binds
        // capture in line with the shortened list.
        mBlueEquiList.remove(position);
        notifyDataSetChanged();

        BlueMessage mBlueMessage = new BlueMessage();
        mBlueMessage.setType("delectequip");
        // The delectequip type string lets EventBus subscribers react to the removal.
        EventBus.getDefault().post(mBlueMessage);
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {

        this.isShow = isShow;
    }

    @Override
    public int getItemCount() {
        return mBlueEquiList == null ? 0 : mBlueEquiList.size();
    }

    static class EquipmentHolder extends RecyclerView.ViewHolder {


        public EquipmentHolder(View v) {
            super(v);

        }
    }
}
