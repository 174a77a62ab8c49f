/*
 * Fills one group row from a group bean: its name, its device count formatted into the
 * group_device_count string, fixed icons and black text. The adapter supplies the binding it
 * recovered from the row's view.
 */
package com.project.huancaiapp.adapters.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.project.huancaiapp.R;
import com.project.huancaiapp.databinding.AdapterEquipmentGroupBinding;
import com.th.common.bean.EquipeGroupBean;
import com.th.common.utils.AppUtils;

public class GroupItemHolder extends RecyclerView.ViewHolder {

    public GroupItemHolder(View view) {
        super(view);
    }

    public void render(AdapterEquipmentGroupBinding bind, EquipeGroupBean equipeGroupBean){

        bind.tvMyCommunitAdd.setText(equipeGroupBean.getName());
        // The count is the size of the bean's device list, so that list must be non-null.
        bind.tvDeviceCount.setText(String.format(AppUtils.INSTANCE.getString(R.string.group_device_count), equipeGroupBean.getMBlueEqui().size()));
        bind.imageEaitor.setBackgroundResource(R.drawable.ic_group_edit);
        bind.ivMyCommunityAdd.setBackgroundResource(R.drawable.liget);
        bind.tvMyCommunitAdd.setTextColor(this.itemView.getContext().getResources().getColor(R.color.black));
        bind.tvDeviceCount.setTextColor(this.itemView.getContext().getResources().getColor(R.color.black));

    }

}
