/*
 * Shows the user's saved DIY modes, each with an animated icon, a name, a checkbox and a delete
 * button. Deleting an entry removes it from the database and from the in-memory list, then informs
 * onDeleteListener. Tapping the name opens the "hc/diy" route to edit that entry. Tapping the
 * checkbox or the row body selects it, with a single selection tracked by isClicks and
 * selPosition. That tap also passes the position, holder and whole list to the
 * OnDiyPostItemClickListener given to the constructor.
 */
package com.th.hc.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.th.common.bean.DiyAddModeData;
import com.th.common.storage.DBManager;
import com.th.common.utils.RouterUtil;
import com.th.hc.R;
import com.th.hc.databinding.AdapterSceneryBinding;
import com.th.hc.listener.OnDiyPostItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DiyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Optional callback run after an entry is deleted; it may stay null.
     */
    private OnDeleteListener onDeleteListener;

    public interface OnDeleteListener{
        void onDelete();
    }
    public void setOnDeleteListener(OnDeleteListener onDeleteListener){
        this.onDeleteListener=onDeleteListener;
    }




    private OnItemClickListener mOnItemClickListener;
    private List<DiyAddModeData> mDiyAddModeData;
    private OnDiyPostItemClickListener onDiyPostItemClickListener;
    private Context mContext;
    /**
     * One selection flag per entry, sized by resetClicks.
     */
    private List<Boolean> isClicks;

    /**
     * Index of the selected entry, or -1 when none is selected.
     */
    private int selPosition = -1;


    public DiyAdapter(Context context, List<DiyAddModeData> diyAddModeData, OnDiyPostItemClickListener mOnDiyPostItemClickListener) {
        mContext = context;
        mDiyAddModeData = diyAddModeData;
        onDiyPostItemClickListener = mOnDiyPostItemClickListener;
        isClicks = new ArrayList<>();
        resetClicks();
    }

    /***
     * 重置状态
     */
    public void resetClicks() {
        // Sets every flag back to false, one per current entry. Call it after the list changes
        // size so isClicks.get(position) stays in range.
        isClicks.clear();
        int size = mDiyAddModeData.size();
        for (int i = 0; i < size; i++) {
            isClicks.add(false);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterSceneryBinding adapterSceneryBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_scenery, parent, false);
        SceneryHolder mSceneryHolder = new SceneryHolder(adapterSceneryBinding.getRoot());
        return mSceneryHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterSceneryBinding adapterSceneryBinding = DataBindingUtil.getBinding(holder.itemView);

        adapterSceneryBinding.shoppingtrolleryDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the record from the database before removing it from the list, because
                // the list element is the object passed to the DAO.
                DBManager.get().getDiyAddModeDataDao().delete(mDiyAddModeData.get(position));
                mDiyAddModeData.remove(position);
                if (position < isClicks.size()) {
                    isClicks.remove(position);
                }
                if (selPosition == position) {
                    selPosition = -1;
                } else if (selPosition > position) {
                    selPosition--;
                }
                // notifyDataSetChanged rebinds every row, so the positions captured by each row's
                // listeners are refreshed after the removal.
                notifyDataSetChanged();
                if (onDeleteListener!=null){
                    onDeleteListener.onDelete();
                }
            }
        });
        // Loads the icon as an animated GIF. DiskCacheStrategy.ALL caches both the source data and
        // the decoded result on disk.
        Glide.with(mContext).asGif().load(mDiyAddModeData.get(position).getDiyIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(adapterSceneryBinding.ivType);
        adapterSceneryBinding.tvType.setText(mDiyAddModeData.get(position).getDiyName());
        if (isClicks.get(position)) {
            adapterSceneryBinding.checkScenery.setChecked(true);
        } else {
            adapterSceneryBinding.checkScenery.setChecked(false);
        }

        // Tapping the name opens the editor instead of selecting the row. The entry travels in the
        // bundle under the key "editdiy".
        adapterSceneryBinding.tvType.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("editdiy", mDiyAddModeData.get(position));
            RouterUtil.Companion.getInstance().routerActivity(holder.itemView.getContext(), "hc/diy", bundle);
        });

        //场景模式点击处理
        adapterSceneryBinding.checkScenery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the previous selection, marks this row and rebinds both rows. It then
                // hands the position, holder and full list to the listener.
                if (selPosition >= 0) {
                    isClicks.set(selPosition, false);
                    notifyItemChanged(selPosition);
                }
                selPosition = position;
                isClicks.set(position, true);
                notifyItemChanged(position);
                onDiyPostItemClickListener.onRecyclerViewItemClicked(position, holder, mDiyAddModeData);
            }
        });

        adapterSceneryBinding.llEquip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same selection handling as the checkbox, for taps on the row body.
                if (selPosition >= 0) {
                    isClicks.set(selPosition, false);
                    notifyItemChanged(selPosition);
                }
                selPosition = position;
                isClicks.set(position, true);
                notifyItemChanged(position);
                onDiyPostItemClickListener.onRecyclerViewItemClicked(position, holder, mDiyAddModeData);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list.
        return mDiyAddModeData == null ? 0 : mDiyAddModeData.size();
    }

    static class SceneryHolder extends RecyclerView.ViewHolder {

        public SceneryHolder(View itemView) {
            super(itemView);

        }
    }

}
