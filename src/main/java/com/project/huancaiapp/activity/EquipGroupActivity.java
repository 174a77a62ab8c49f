/*
 * Creates a new device group from the filtered device list. EquipGroupAdapter shows the rows and
 * reports the current selection through the listener, which rebuilds GroupMacList from it. Saving
 * inserts a fresh EquipeGroupBean with those MACs, their mold pid, the current name and the
 * intent's "type", posts "maingroup" and finishes. The name starts as R.string.device_group and is replaced when a
 * "deitgroupname" BlueMessage arrives.
 */
package com.project.huancaiapp.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.project.huancaiapp.R;
import com.project.huancaiapp.adapters.EquipGroupAdapter;
import com.project.huancaiapp.databinding.ActivityEquipgroupBinding;
import com.th.common.base.BaseBindingActivity;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.EquipeGroupBean;
import com.th.common.storage.DBManager;
import com.th.common.utils.DeviceUtils;
import com.th.hc.dialogs.EditGroupNametDialog;
import com.th.hc.listener.OnPostGroupClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquipGroupActivity extends BaseBindingActivity<ActivityEquipgroupBinding> {
    /**
     * Rows shown by the adapter, built once in initView.
     */
    private List<BlueEqui> mBlueEquiList;
    private EquipGroupAdapter mEquipGroupAdapter;
    /**
     * MACs of the devices last reported by the adapter; an empty list blocks saving.
     */
    private List<String> GroupMacList = new ArrayList<>();
    /**
     * Name stored with the group.
     */
    private String mGroupname;

    /**
     * Group type saved with the group, taken from the "type" extra.
     */
    private int deviceType;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public ActivityEquipgroupBinding initViewBinding() {
        return ActivityEquipgroupBinding.inflate(getLayoutInflater());
    }

    @Override
    public int titleResId() {
        return R.string.add_group;
    }

    /**
     * Only the list overload does work; the other two callbacks are empty.
     */
    private OnPostGroupClickListener onRecyclerViewItemClickListener = new OnPostGroupClickListener() {

        @Override
        public void onRecyclerViewItemClicked(List<BlueEqui> mList) {
            // A new list is built on each call rather than appended to, so GroupMacList always
            // mirrors the latest selection the adapter passes.
            GroupMacList = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                GroupMacList.add(mList.get(i).getMac());
            }
            // Logs only the size of the rebuilt list.
            Log.e("tag", "GroupList===" + GroupMacList.size());
        }

        @Override
        public void onRecyclerViewItemClicked() {

        }

        @Override
        public void onRecyclerViewItemLongClicked(List<BlueEqui> mList) {

        }

    };
    /**
     * Created fresh on each save, never loaded.
     */
    private EquipeGroupBean mEquipeGroupBean;

    private void initView() {
        // Defaults to 2 when the extra is absent.
        deviceType = getIntent().getIntExtra("type", 2);

        mGroupname = getString(R.string.device_group);
        mBlueEquiList = DeviceUtils.groupDeviceFilterList(DBManager.get().queryAllDevice());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mBinding.recyleEquipgroup.setLayoutManager(layoutManager);
        mBinding.recyleEquipgroup.setHasFixedSize(true);

        // The adapter gets the listener, which is how selections reach GroupMacList.
        mEquipGroupAdapter = new EquipGroupAdapter(this, mBlueEquiList, onRecyclerViewItemClickListener);
        mBinding.recyleEquipgroup.setAdapter(mEquipGroupAdapter);

        mBinding.rlEditgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getSupportFragmentManager();
                EditGroupNametDialog mEditGroupNametDialog = new EditGroupNametDialog();
                Bundle bundle = new Bundle();
                // The dialog receives the current name under the key "mGroupname".
                bundle.putString("mGroupname", mGroupname);
                mEditGroupNametDialog.setArguments(bundle);
                mEditGroupNametDialog.show(fm, "mEditGroupNametDialog");
            }
        });

        mBinding.llAdddynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GroupMacList starts as an empty list, so this also catches a save before any
                // selection.
                if (GroupMacList == null || GroupMacList.size() == 0) {
                    ToastUtils.show(EquipGroupActivity.this.getString(R.string.group_cannot_empty_tip));
                    return;
                }
                mEquipeGroupBean = new EquipeGroupBean();
                mEquipeGroupBean.setMBlueEqui(GroupMacList);
                mEquipeGroupBean.setGroupPid(mEquipeGroupBean.getSameTypeGroupPid());
                mEquipeGroupBean.setName(mGroupname);
                mEquipeGroupBean.setGrouptype(deviceType);
                // insert rather than insertOrReplace, so every save adds a new group row.
                DBManager.get().getEquipeGroupBeanDao().insert(mEquipeGroupBean);

                BlueMessage mBlueMessage = new BlueMessage();
                mBlueMessage.setType("maingroup");
                // Posted after the insert so a "maingroup" listener can read the new group.
                EventBus.getDefault().post(mBlueMessage);
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(BlueMessage blueMessage) {
        // Any other message type is ignored.
        if (blueMessage.getType().equals("deitgroupname")) {
            mBinding.tvGroupname.setText(blueMessage.getName());
            mGroupname = blueMessage.getName();
        }
    }
}
