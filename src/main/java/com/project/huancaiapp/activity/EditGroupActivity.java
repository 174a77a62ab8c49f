/*
 * Edits a stored device group. It loads the group named by the "id" intent extra, lists every
 * filtered device with a switch, and pre-checks the devices whose MAC is already in the group.
 * checkStateList runs parallel to mBlueEquiList by position, mList holds the devices now chosen,
 * and pid holds the mold pid of the chosen devices. Rows with a different pid are disabled, so one
 * group only mixes devices of one mold pid. A "deitgroupname" BlueMessage replaces the name, and
 * saving writes MACs, name and pid back, posts "maingroup" and finishes.
 */
package com.project.huancaiapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.project.huancaiapp.R;
import com.project.huancaiapp.databinding.ActivityEquipgroupBinding;
import com.project.huancaiapp.databinding.AdapterEquipgroupBinding;
import com.th.common.adapter.CommonAdapter;
import com.th.common.base.BaseBindingActivity;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.EquipeGroupBean;
import com.th.common.storage.DBManager;
import com.th.common.utils.ClickUtils;
import com.th.common.utils.DeviceUtils;
import com.th.hc.dialogs.EditGroupNametDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditGroupActivity extends BaseBindingActivity<ActivityEquipgroupBinding> {
    /**
     * The same bean is changed in place and handed to insertOrReplaceInTx, so the stored row is
     * replaced rather than a second one added.
     */
    private EquipeGroupBean mEquipeGroupBean;

    /**
     * Empty means no pid restriction. Otherwise rows of any other mold pid are greyed out and
     * their switches disabled.
     */
    private String pid = "";

    /**
     * Every candidate row, in display order; positions here index checkStateList too.
     */
    private List<BlueEqui> mBlueEquiList = new ArrayList<>();
    /**
     * The chosen subset, saved as the group's MACs.
     */
    private List<BlueEqui> mList = new ArrayList<>();

    /**
     * Entry i is the switch state of row i in mBlueEquiList; getCurrentSelectedCount counts its
     * true entries.
     */
    private List<Boolean> checkStateList = new ArrayList<>();

    /**
     * Name that is saved; starts as the stored name.
     */
    private String mGroupname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public ActivityEquipgroupBinding initViewBinding() {
        return ActivityEquipgroupBinding.inflate(getLayoutInflater());
    }

    @Override
    public int titleResId() {
        return R.string.group_manage;
    }

    private void initView() {
        // Without an "id" extra this asks for group 0.
        mEquipeGroupBean = DBManager.get().queryGroup(getIntent().getLongExtra("id", 0));
        mGroupname = mEquipeGroupBean.getName();

        // Each device gets exactly one checkStateList entry in this loop, which keeps the two
        // lists aligned by index.
        mBlueEquiList = DeviceUtils.groupDeviceFilterList(DBManager.get().queryAllDevice());
        for (BlueEqui blueEqui : mBlueEquiList) {
            if (mEquipeGroupBean.getMBlueEqui().contains(blueEqui.getMac())) {
                mList.add(blueEqui);
                // Reassigned for every member, so pid ends as the mold pid of the last member in
                // list order.
                pid = blueEqui.getFilter().getDeviceMoldPid();
                checkStateList.add(true);
            } else {
                checkStateList.add(false);
            }
        }

        mBinding.tvGroupname.setText(mEquipeGroupBean.getName());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mBinding.recyleEquipgroup.setLayoutManager(layoutManager);
        mBinding.recyleEquipgroup.setHasFixedSize(true);

        mBinding.recyleEquipgroup.setAdapter(new CommonAdapter<BlueEqui, AdapterEquipgroupBinding>(this, mBlueEquiList) {

            @Override
            public AdapterEquipgroupBinding getViewBinding(ViewGroup parent, int viewType) {
                return AdapterEquipgroupBinding.inflate(getLayoutInflater(), parent, false);
            }

            @Override
            public void convert(AdapterEquipgroupBinding groupBinding, BlueEqui blueEqui, int position) {
                groupBinding.tvGroupname.setText(mBlueEquiList.get(position).getName());
                final BlueEqui equi = mBlueEquiList.get(position);

                // With pid "A", a row whose pid is "B" is drawn grey and locked. With pid empty,
                // every row is enabled.
                if (!TextUtils.isEmpty(pid) && !TextUtils.equals(pid,equi.getFilter().getDeviceMoldPid())){
                    groupBinding.tvGroupname.setTextColor(ContextCompat.getColor(EditGroupActivity.this,R.color.color_999999));
                    groupBinding.switchGroup.setEnabled(false);
                }else{
                    groupBinding.tvGroupname.setTextColor(ContextCompat.getColor(EditGroupActivity.this,R.color.color_333333));
                    groupBinding.switchGroup.setEnabled(true);
                }

                // The listener below is a click listener, so setting the state here does not fire
                // it.
                groupBinding.switchGroup.setChecked(checkStateList.get(position));
                groupBinding.switchGroup.setOnClickListener(v -> {
                    // checkStateList still holds the state before this click. With four rows on,
                    // switching a fifth on gives a count of 4 and isChecked true, so the switch is
                    // reverted. Switching one off passes, because isChecked is false.
                    if (getCurrentSelectedCount() >= 4) {
                        if (groupBinding.switchGroup.isChecked()) {
                            ToastUtils.show(R.string.add_device_max);
                            groupBinding.switchGroup.setChecked(false);
                            return;
                        }
                    }

                    if (!groupBinding.switchGroup.isChecked()) {
                        // List.remove works by equals. Members found in initView were added as the
                        // same objects from mBlueEquiList.
                        mList.remove(mBlueEquiList.get(position));
                    } else {
                        mList.add(mBlueEquiList.get(position));
                    }
                    checkStateList.set(position, groupBinding.switchGroup.isChecked());

                    // The first chosen device fixes pid. After that it is cleared only when the
                    // last chosen device is removed.
                    if (TextUtils.isEmpty(pid)) {
                        pid = equi.getFilter().getDeviceMoldPid();
                    } else {
                        if (mList.isEmpty()) {
                            pid = "";
                        }
                    }

                    // Rebinds every row so the enabled state follows the new pid.
                    notifyDataSetChanged();
                });
            }
        });
    }

    private void initListener() {
        ClickUtils.applySingleDebouncing(mBinding.rlEditgroup, v -> {
            FragmentManager fm = getSupportFragmentManager();
            EditGroupNametDialog mEditGroupNametDialog = new EditGroupNametDialog();
            Bundle bundle = new Bundle();
            // The dialog receives the current name under the key "mGroupname".
            bundle.putString("mGroupname", mGroupname);
            mEditGroupNametDialog.setArguments(bundle);
            mEditGroupNametDialog.show(fm, "mEditGroupNametDialog");
        });

        ClickUtils.applySingleDebouncing(mBinding.llAdddynamic, v -> {
            // A stricter check than the switch's own limit: a save is refused only above four
            // chosen rows.
            if (getCurrentSelectedCount() > 4) {
                ToastUtils.show(R.string.add_device_max);
                return;
            }

            // An empty selection is never saved; a tip is shown instead.
            if (!mList.isEmpty()) {
                // MACs are stored in mList order, which is selection order rather than list order.
                mEquipeGroupBean.setMBlueEqui(DeviceUtils.getDeviceMacs(mList));
                mEquipeGroupBean.setName(mGroupname);
                mEquipeGroupBean.setGroupPid(pid);
                DBManager.get().getEquipeGroupBeanDao().insertOrReplaceInTx(mEquipeGroupBean);

                BlueMessage mBlueMessage = new BlueMessage();
                mBlueMessage.setType("maingroup");
                // Posted only after the row is written, then the screen closes.
                EventBus.getDefault().post(mBlueMessage);
                finish();
            } else {
                ToastUtils.show(getString(R.string.group_cannot_empty_tip));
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

    /**
     * Walks checkStateList, so the count includes pre-checked members loaded in initView.
     */
    private int getCurrentSelectedCount() {
        int count = 0;

        for (Boolean aBoolean : checkStateList) {
            if (aBoolean) {
                count++;
            }
        }

        return count;
    }
}
