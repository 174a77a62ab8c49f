/*
 * Lists scanned BLE devices and marks each one as already added or addable by comparing its MAC
 * with the devices stored in DBManager. The stored list is read once, when the adapter is built,
 * and every bind checks the row's device against it through isAdded. A device that is not stored
 * gets an enabled blue Add label, and clicking it passes the scanned device to the registered
 * OnDeviceClickListener through onConnect. A stored device gets a grey, disabled label. The caller
 * owns the scan list, and getItemCount treats a null list as empty.
 */
package com.project.huancaiapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import com.project.huancaiapp.R;
import com.project.huancaiapp.databinding.AdapterAddequipBinding;
import com.th.common.bean.BlueEqui;
import com.th.common.storage.DBManager;

import java.util.List;

public class AddequipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<BleDevice> mBleDeviceList;
    private final Context mContext;
    private final List<BlueEqui> mLocalDevices;
    private OnDeviceClickListener mListener;

    public AddequipAdapter(Context context, List<BleDevice> bleDeviceList) {
        mContext = context;
        mBleDeviceList = bleDeviceList;
        // Read once here; every later bind compares against this list without querying the
        // database again.
        mLocalDevices = DBManager.get().queryAllDevice();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterAddequipBinding adapterAddequipBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_addequip, parent, false);
        return new AddequipHolder(adapterAddequipBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders are created through a data-binding inflate, so the binding is recovered from the
        // item view; a null binding leaves the row unbound.
        AdapterAddequipBinding adapterAddequipBinding = DataBindingUtil.getBinding(holder.itemView);
        if (adapterAddequipBinding != null) {
            BleDevice bleDevice = mBleDeviceList.get(position);
            String bleName = bleDevice.getName();
            String macAddress = bleDevice.getMac();
            adapterAddequipBinding.tvBlename.setText(bleName);
            adapterAddequipBinding.tvMac.setText(macAddress);
            if (isAdded(bleDevice)) {
                adapterAddequipBinding.tvAdd.setText(mContext.getString(R.string.added));
                adapterAddequipBinding.tvAdd.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                adapterAddequipBinding.tvAdd.setEnabled(false);
            } else {
                adapterAddequipBinding.tvAdd.setText(mContext.getString(R.string.add));
                adapterAddequipBinding.tvAdd.setTextColor(mContext.getResources().getColor(R.color.color_00A3F8));
                adapterAddequipBinding.tvAdd.setEnabled(true);
                // The listener is looked up when the click happens, so one set after binding still
                // gets the event; with none set, the click does nothing.
                adapterAddequipBinding.tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onConnect(mBleDeviceList.get(position));
                        }
                    }
                });
            }
        }
    }

    /**
     * Scans the stored list and matches on MAC string equality. For example, a scanned device
     * whose MAC equals a stored entry's MAC returns true and stops the loop. Because equals is
     * called on the stored MAC, stored entries are expected to carry one.
     */
    private boolean isAdded(BleDevice bleDevice) {
        boolean added = false;
        for (BlueEqui blueEqui : mLocalDevices) {
            if (blueEqui.getMac().equals(bleDevice.getMac())) {
                added = true;
                break;
            }
        }
        return added;
    }

    @Override
    public int getItemCount() {
        return mBleDeviceList == null ? 0 : mBleDeviceList.size();
    }

    public void setOnDeviceClickListener(OnDeviceClickListener listener) {
        mListener = listener;
    }

    /**
     * Of these callbacks, this adapter calls only onConnect, from the Add label.
     */
    public interface OnDeviceClickListener {
        void onConnect(BleDevice bleDevice);

        void onDetail(BleDevice bleDevice);

        void onDisConnect(BleDevice bleDevice);
    }

    static class AddequipHolder extends RecyclerView.ViewHolder {

        public AddequipHolder(View view) {
            super(view);
        }
    }
}
