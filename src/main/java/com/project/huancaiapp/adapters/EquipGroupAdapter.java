/*
 * Shows stored devices as a checkable list for building a group. At most four devices can be
 * selected, and only devices that share one mold pid are selectable at a time. Per-row check state
 * lives in checkStateList, which is parallel by index to the device list, while mList holds the
 * selected devices in the order they were picked. Each click updates both lists, sets or clears
 * pid, then redraws every row so the enabled state follows the new pid, and finally passes mList
 * to the OnPostGroupClickListener.
 */
package com.project.huancaiapp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.project.huancaiapp.R;
import com.th.common.bean.BlueEqui;
import com.th.hc.listener.OnPostGroupClickListener;

import java.util.ArrayList;
import java.util.List;

public class EquipGroupAdapter extends RecyclerView.Adapter<EquipGroupAdapter.EquipGroupHolder> {
    private Context mContext;
    private List<BlueEqui> mBlueEquiList;
    private List<BlueEqui> mList = new ArrayList<>();
    private OnPostGroupClickListener onPostGroupClickListener;
    /**
     * Mold pid of the current selection; an empty value means no restriction, so every row is
     * enabled.
     */
    private String pid = "";

    public EquipGroupAdapter(Context context, List<BlueEqui> blueEquis, OnPostGroupClickListener onPostGroupClickListener) {
        mBlueEquiList = blueEquis;
        mContext = context;
        this.onPostGroupClickListener = onPostGroupClickListener;
        // Field initializers run before this body, so checkStateList already exists here; adding
        // one false per device keeps it the same length as the device list.
        for (BlueEqui ignored : blueEquis) {
            checkStateList.add(false);
        }
    }

    @Override
    public EquipGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_equipgroup, parent, false);
        return new EquipGroupHolder(view);
    }

    private List<Integer> isClicks;
    private List<Boolean> checkStateList = new ArrayList<>();

    @Override
    public void onBindViewHolder(final EquipGroupHolder holder, final int position) {
        holder.tv_groupname.setText(mBlueEquiList.get(position).getName());
        final BlueEqui equi = mBlueEquiList.get(position);

        // Once a device is selected, only devices with the same mold pid can be picked
        if (!TextUtils.isEmpty(pid) && !TextUtils.equals(pid, equi.getFilter().getDeviceMoldPid())) {
            holder.tv_groupname.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.switchGroup.setEnabled(false);
        } else {
            holder.tv_groupname.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            holder.switchGroup.setEnabled(true);
        }
        // Restores the stored state for this position rather than whatever the recycled CheckBox
        // last showed.
        holder.switchGroup.setChecked(checkStateList.get(position));
        holder.switchGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs, but checkStateList has not,
                // so the count leaves out this row. With four rows already on, tapping a fifth
                // sees a count of 4 and a checked box, so it shows the toast, unchecks the box and
                // returns.
                if (getCurrentSelectedCount() >= 4 && holder.switchGroup.isChecked()) {
                    ToastUtils.show(R.string.add_device_max);
                    holder.switchGroup.setChecked(false);
                    return;
                }
                if (!holder.switchGroup.isChecked()) {
                    // List.remove(Object) finds the entry added earlier through BlueEqui equality.
                    mList.remove(mBlueEquiList.get(position));
                } else {
                    mList.add(mBlueEquiList.get(position));
                }
                checkStateList.set(position, holder.switchGroup.isChecked());
                // The first pick fixes pid from its own device; pid goes back to empty only when
                // removing a device leaves the selection empty.
                if (TextUtils.isEmpty(pid)) {
                    pid = equi.getFilter().getDeviceMoldPid();
                } else if (mList.isEmpty()) {
                    pid = "";
                }
                // Every row is redrawn because a change to pid alters the enabled state of other
                // rows, not just this one.
                notifyDataSetChanged();
                // Passes the live selection list itself, not a copy.
                onPostGroupClickListener.onRecyclerViewItemClicked(mList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBlueEquiList == null ? 0 : mBlueEquiList.size();
    }

    static class EquipGroupHolder extends RecyclerView.ViewHolder {
        private TextView tv_groupname;
        private CheckBox switchGroup;

        public EquipGroupHolder(View view) {
            super(view);
            tv_groupname = (TextView) view.findViewById(R.id.tv_groupname);
            switchGroup = (CheckBox) view.findViewById(R.id.switch_group);
        }
    }

    /**
     * Counts the true entries in checkStateList, that is, the rows currently recorded as selected.
     */
    private int getCurrentSelectedCount() {
        int count = 0;
        for (Boolean checked : checkStateList) {
            if (checked) {
                count++;
            }
        }
        return count;
    }
}
