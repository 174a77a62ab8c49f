/*
 * Builds a sectioned list of device groups. Each GroupSection becomes a header row followed by the
 * groups stored under its type in a shared type-to-list map. The Bluetooth type 1002 merges the
 * lists under keys 1, 2 and 1002. Callers load both the section list and the map, then refresh the
 * adapter. Counting, view-type choice and binding all re-read these two collections on every call,
 * so the two must stay in step. A section with no groups shows one placeholder row that starts
 * group creation. Item rows open, edit or delete a group through a listener callback, an EventBus
 * message, router navigation or a direct database delete.
 */
package com.project.huancaiapp.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.project.huancaiapp.R;
import com.project.huancaiapp.adapters.group.EmptyGroupItemHolder;
import com.project.huancaiapp.adapters.group.GroupHeaderViewHolder;
import com.project.huancaiapp.adapters.group.GroupItemHolder;
import com.project.huancaiapp.adapters.group.GroupSection;
import com.project.huancaiapp.databinding.AdapterEquipmentGroupBinding;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.EquipeGroupBean;
import com.th.common.storage.DBManager;
import com.th.common.utils.ClickUtils;
import com.th.common.utils.DialogUtils;
import com.th.common.utils.RouterUtil;
import com.th.common.widget.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

public class GroupSectionAdapter extends SectionedRecyclerViewAdapter<GroupHeaderViewHolder, RecyclerView.ViewHolder,RecyclerView.ViewHolder> {

    //空分组占位项的视图类型
    private static final int TYPE_EMPTY = -4;

    /**
     * Host activity, used to inflate the header and placeholder layouts and to own the action and
     * confirm dialogs.
     */
    private final Activity mContext;
    /**
     * Sections in display order. An index into this list is the section number the base adapter
     * passes to every callback.
     */
    private final ArrayList<GroupSection> mSectionList;
    /**
     * Groups keyed by section type. Keys 1 and 2 have no section of their own here and are shown
     * only inside section 1002.
     */
    private final HashMap<Integer, ArrayList<EquipeGroupBean>> mGroupMap;
    private OnItemClickListener mItemClickListener;
    public GroupSectionAdapter(final Activity context) {
        this.mContext = context;
        this.mSectionList = new ArrayList<>();
        this.mGroupMap = new HashMap<>();
    }

    /**
     * Replaces the contents rather than the reference, since the field is final. No notify call is
     * made, so rows change only after the caller refreshes the adapter.
     */
    public void updateSectionList(ArrayList<GroupSection> list){
        Iterator<GroupSection> it = mSectionList.iterator();
        while(it.hasNext()){
            it.next();
            it.remove();
        }
        this.mSectionList.addAll(list);
    }

    /**
     * Replaces the map contents in place. Like updateSectionList, it leaves refreshing the adapter
     * to the caller.
     */
    public void updateGroup(HashMap<Integer, ArrayList<EquipeGroupBean>> map) {
        this.mGroupMap.clear();
        this.mGroupMap.putAll(map);
    }



    /**
     * 设置item点击事件
     *
     * @param OnItemClickListener 点击监听
     */
    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.mItemClickListener = OnItemClickListener;
    }

    @Override
    protected int getSectionCount() {
        return mSectionList.size();
    }

    /**
     * Row count for a section, including the placeholder. Example for 1002: keys 1, 2 and 1002
     * holding 2, 1 and 0 groups give 3 rows, and all empty or missing give 1 row, the placeholder.
     */
    @Override
    protected int getItemCountForSection(int section){

        GroupSection groupSection = mSectionList.get(section);

        //蓝牙分组(1002)同时包含类型 1、2 的分组
        if(groupSection.getSectionType() == 1002){
            ArrayList<EquipeGroupBean> arryQc = mGroupMap.get(1);
            ArrayList<EquipeGroupBean> arryHc = mGroupMap.get(2);
            ArrayList<EquipeGroupBean> arryCommon = mGroupMap.get(groupSection.getSectionType());

            int d=0;
            if(arryQc !=null){
                d+=arryQc.size();
            }
            if(arryHc !=null){
                d+=arryHc.size();
            }
            if(arryCommon !=null){
                d+=arryCommon.size();
            }
            return d==0?1:d;
        }else{
            // For other types a missing key yields the single placeholder row. A key that is
            // present yields exactly its list size, so a present but empty list gives zero rows
            // and no placeholder.
            if (mGroupMap.containsKey(groupSection.getSectionType())) {
                ArrayList<EquipeGroupBean> groups = mGroupMap.get(groupSection.getSectionType());
                return groups != null ? groups.size() : 0;
            } else {
                return 1;
            }
        }

    }

    /**
     * A section whose real group count is zero has only the placeholder row, so every position in
     * it gets TYPE_EMPTY. Otherwise the base class's type is kept.
     */
    @Override
    protected int getSectionItemViewType(int section, int position) {
        int gsize = getRealSectionGroupSize(section);

        if (gsize == 0) return TYPE_EMPTY;

        return super.getSectionItemViewType(section, position);
    }

    /**
     * Real group count, without the placeholder row that getItemCountForSection adds. The header
     * uses it to show or hide its add icon and to apply the 50-group limit.
     */
    private int getRealSectionGroupSize(int section){
        GroupSection groupSection = mSectionList.get(section);
        int length = 0;
        if(groupSection.getSectionType() == 1002){
            ArrayList<EquipeGroupBean> arryQc = mGroupMap.get(1);
            ArrayList<EquipeGroupBean> arryHc = mGroupMap.get(2);
            ArrayList<EquipeGroupBean> arryCommon = mGroupMap.get(groupSection.getSectionType());

            int d=0;
            if(arryQc !=null){
                d+=arryQc.size();
            }
            if(arryHc !=null){
                d+=arryHc.size();
            }
            if(arryCommon !=null){
                d+=arryCommon.size();
            }
            length = d;

        }else{

            ArrayList<EquipeGroupBean> groups = mGroupMap.get(groupSection.getSectionType());
            length = groups != null ? groups.size() : 0;
        }

        return length;

    }

    /**
     * No section ever has a footer, and the footer hooks below return null and bind nothing.
     */
    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected GroupHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_group_header, parent, false);
        return new GroupHeaderViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * The item layout is inflated through DataBindingUtil so that onBindItemViewHolder can recover
     * the binding from the root view with DataBindingUtil.getBinding. The placeholder uses a plain
     * inflate.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_empty_group, parent, false);
            return new EmptyGroupItemHolder(view);
        }else{
            AdapterEquipmentGroupBinding mAdapterEquipmentGroupBinding  = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_equipment_group, parent, false);
            return new GroupItemHolder(mAdapterEquipmentGroupBinding.getRoot());
        }

    }

    @Override
    protected void onBindSectionHeaderViewHolder(GroupHeaderViewHolder holder, int section) {
        GroupSection groupSection = mSectionList.get(section);
        int length = getRealSectionGroupSize(section);
        // length > 0 hides the header's add icon for an empty section, which leaves the
        // placeholder row as the way to add a group.
        holder.render(groupSection, length, length > 0);
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }


    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position) {
        // Placeholder row. Tapping it starts group creation the same way the header add icon does.
        // The 50-group check is left out here because this section's real count is zero.
        if(holder instanceof EmptyGroupItemHolder){
            GroupSection groupSection = mSectionList.get(section);
            ClickUtils.applySingleDebouncing(holder.itemView, view -> { //添加设备分组

                if(groupSection.getSectionType() == 1002 || groupSection.getSectionType() == 1001){ //蓝牙或wifi分组

                    BlueMessage mBlueMessage = new BlueMessage();
                    mBlueMessage.setValue(groupSection.getSectionType());
                    mBlueMessage.setType("ACTION_COMMON_GROUP_ADD");
                    EventBus.getDefault().post(mBlueMessage);

                }else{ //普通分组

                    // Routing to device selection needs at least one stored device, so an empty
                    // device table shows a toast instead.
                    if (DBManager.get().getBlueEquiDao().loadAll().isEmpty()) {
                        ToastUtils.show(R.string.add_device_first);
                    }else{
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("type",groupSection.getSectionType());
                        RouterUtil.Companion.getInstance().routerActivity(holder.itemView.getContext(),"app/chooseGroupDevice",bundle1);
                    }

                }

            });
        }else{
            // Rebuilds the section's group list on each bind, in the same key order the counts use
            // (1, 2, then 1002), so position indexes the same sequence. Example: keys 1, 2 and
            // 1002 hold 2, 1 and 3 groups, so position 3 is the first group under 1002.
            ArrayList<EquipeGroupBean> relistMBlueEqui = new ArrayList<>();
            int sectionType = mSectionList.get(section).getSectionType();
            if(sectionType == 1002){

                ArrayList<EquipeGroupBean> arryQc = mGroupMap.get(1);
                ArrayList<EquipeGroupBean> arryHc = mGroupMap.get(2);
                ArrayList<EquipeGroupBean> arryCommon = mGroupMap.get(sectionType);

                if(arryQc != null){
                    relistMBlueEqui.addAll(arryQc);
                }
                if(arryHc !=null){
                    relistMBlueEqui.addAll(arryHc);
                }
                if(arryCommon != null){
                    relistMBlueEqui.addAll(arryCommon);
                }

            }else{

                ArrayList<EquipeGroupBean> arryTmp = mGroupMap.get(mSectionList.get(section).getSectionType());
                if(arryTmp != null) {
                    relistMBlueEqui.addAll(arryTmp);
                }
            }

            // Guards get(position) when the section holds no groups.
            if (relistMBlueEqui.isEmpty()) {
                return;
            }

            GroupItemHolder itemHolder = (GroupItemHolder) holder;
            // Recovers the binding attached to the root view in onCreateItemViewHolder.
            AdapterEquipmentGroupBinding bindSrc = (AdapterEquipmentGroupBinding) DataBindingUtil.getBinding(itemHolder.itemView);

            final EquipeGroupBean equipeGroupBean = relistMBlueEqui.get(position);
            itemHolder.render(bindSrc,equipeGroupBean);

            // Listeners are reassigned on every bind, so a recycled row acts on the group it now
            // shows, captured as equipeGroupBean.
            bindSrc.llEquip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(equipeGroupBean);
                    }
                }
            });

            bindSrc.llEditor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Branches on the group's own grouptype, not the section type. WiFi and
                    // Bluetooth groups are edited through an EventBus message carrying id, name
                    // and type; other groups are edited by routing with the id.
                    if(equipeGroupBean.getGrouptype() == 1002 || equipeGroupBean.getGrouptype() == 1001){
                        BlueMessage mBlueMessage = new BlueMessage();
                        mBlueMessage.setValue(equipeGroupBean.getId());
                        mBlueMessage.setName(equipeGroupBean.getName());
                        mBlueMessage.setPostion(equipeGroupBean.getGrouptype());
                        mBlueMessage.setType("ACTION_COMMON_GROUP_EDIT");
                        EventBus.getDefault().post(mBlueMessage);
                    }else{
                        Bundle bundle1 = new Bundle();
                        bundle1.putLong("id",equipeGroupBean.getId());
                        RouterUtil.Companion.getInstance().routerActivity(holder.itemView.getContext(),"app/chooseEditGroupDevice",bundle1);
                    }

                }
            });

            // Passes the section type, which decides in showMoreAction how the delete is carried
            // out.
            bindSrc.llDelect.setOnClickListener(view -> {
                showMoreAction(sectionType,equipeGroupBean);
            });

        }

    }

    /**
     * Opens the action dialog, whose second action asks for confirmation and then deletes. Every
     * dialog callback returns null because each must return a value.
     */
    private void showMoreAction(int sectionType,EquipeGroupBean equipeGroupBean) {

        DialogUtils.INSTANCE.showDeviceMoreActionDialog(mContext, () -> {

            return null;
        }, () -> {

            DialogUtils.INSTANCE.showConfirmDialog(mContext,mContext.getString(R.string.delete_group_tip),()->{
                return null;
            },()->{
                // WiFi groups (1001) are only announced with ACTION_WIFI_GROUP_DELETE. For other
                // sections the record is deleted here, the list is refreshed, and then
                // delectegroupquip is posted.
                if(sectionType == 1001){
                    BlueMessage mBlueMessage = new BlueMessage();
                    mBlueMessage.setType("ACTION_WIFI_GROUP_DELETE");
                    mBlueMessage.setValue(equipeGroupBean);
                    EventBus.getDefault().post(mBlueMessage);
                }else{
                    DBManager.get().getEquipeGroupBeanDao().delete(equipeGroupBean);
                    notifyDataSetChanged();
                    BlueMessage mBlueMessage = new BlueMessage();
                    mBlueMessage.setType("delectegroupquip");
                    EventBus.getDefault().post(mBlueMessage);
                }

                return null;
            });

            return null;
        });

    }


    /**
     * Receives the group of a tapped row. It is set through setOnItemClickListener, and taps are
     * ignored while no listener is set.
     */
    public interface OnItemClickListener {
        void onItemClick(EquipeGroupBean bean);
    }
}
