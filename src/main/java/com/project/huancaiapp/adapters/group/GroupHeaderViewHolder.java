/*
 * Binds a section header: its title, an icon chosen by section type, and an add icon that starts
 * group creation. The adapter calls render on every bind, passing the section's real group count
 * and whether to show the add icon. render replaces the click handler each time, so the handler
 * uses the count from the latest bind.
 */
package com.project.huancaiapp.adapters.group;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.project.huancaiapp.R;
import com.th.common.bean.BlueMessage;
import com.th.common.storage.DBManager;
import com.th.common.utils.ClickUtils;
import com.th.common.utils.RouterUtil;

import org.greenrobot.eventbus.EventBus;

public class GroupHeaderViewHolder extends RecyclerView.ViewHolder{

    TextView textView;
    ImageView ivGroupType;
    ImageView ivAdd;

    public GroupHeaderViewHolder(View itemView) {
        super(itemView);

        this.textView = itemView.findViewById(R.id.tv_group_type);
        this.ivGroupType = itemView.findViewById(R.id.iv_group_type);
        this.ivAdd = itemView.findViewById(R.id.iv_add);

    }

    public void render(GroupSection groupSection,int gsize,boolean visible){

        textView.setText(groupSection.getSectionTxt());

        // Only types 1001, 1002 and 1003 set an icon. Any other type keeps the image the view
        // already had, which on a recycled header may belong to another section.
        switch (groupSection.getSectionType()){

            case 1003:
                ivGroupType.setImageResource(R.drawable.ic_group_common);
                break;
            case 1002:
                ivGroupType.setImageResource(R.drawable.ic_group_blue);
                break;
            case 1001:
                ivGroupType.setImageResource(R.drawable.ic_group_wifi);
                break;
        }

        if(visible){
            ivAdd.setVisibility(View.VISIBLE);
        }else{
            ivAdd.setVisibility(View.GONE);
        }

        // gsize is captured at bind time, so the limit check sees the count from the last render.
        ClickUtils.applySingleDebouncing(ivAdd, view -> {

            //每个分类最多 50 个分组
            if(gsize >= 50){
                ToastUtils.show("此分类最多支持创建分组数量50");
                return;
            }

            // Same creation path as the adapter's placeholder row: WiFi and Bluetooth types post
            // ACTION_COMMON_GROUP_ADD with the section type, and other types route to device
            // selection.
            if(groupSection.getSectionType() == 1002 || groupSection.getSectionType() == 1001){ //蓝牙或wifi分组

                BlueMessage mBlueMessage = new BlueMessage();
                mBlueMessage.setValue(groupSection.getSectionType());
                mBlueMessage.setType("ACTION_COMMON_GROUP_ADD");
                EventBus.getDefault().post(mBlueMessage);

            }else{ //普通分组

                // Device selection needs stored devices. With none, a toast is shown and nothing
                // opens.
                if (DBManager.get().getBlueEquiDao().loadAll().isEmpty()) {
                    ToastUtils.show(R.string.add_device_first);
                }else{
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("type",groupSection.getSectionType());
                    RouterUtil.Companion.getInstance().routerActivity(itemView.getContext(),"app/chooseGroupDevice",bundle1);
                }

            }

        });

    }

}
