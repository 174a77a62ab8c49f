/*
 * Shows rhythm direction names as a single-selection list. The selected row is highlighted, and
 * the flags are kept in isClicks. Selection changes only mark the flags and call
 * notifyDataSetChanged, which applies to both taps and updateIndex. The actual work happens in
 * onBindViewHolder: binding the selected row saves its index with
 * SharedPreferencesUtility.setDirection and posts a BlueMessage of type "direction" on the default
 * EventBus. The save and the post happen once per tap or updateIndex, not on later rebinds.
 */
package com.th.hc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.th.common.bean.BlueMessage;
import com.th.common.bean.MusicListBean;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.hc.R;
import com.th.hc.databinding.AdapterDirectionBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DirectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<MusicListBean.RhythmModelDirectionBean> mRhythmModelDirectionData;
    /**
     * One flag per direction, and at most one is true.
     */
    private List<Boolean> isClicks;
    /**
     * True when a selection change still has to be saved and posted.
     */
    private boolean mSendPending;

    public DirectionAdapter(Context context, List<MusicListBean.RhythmModelDirectionBean> rhythmModelDirectionData) {
        mContext = context;
        mRhythmModelDirectionData = rhythmModelDirectionData;
        isClicks = new ArrayList<>();
        for (int i = 0; i < mRhythmModelDirectionData.size(); i++) {
            isClicks.add(false);
        }
    }

    public void updateIndex(int index) {
        // Selects exactly the given index. Any index outside 0..size-1 leaves every row
        // unselected.
        for (int i = 0; i < isClicks.size(); i++) {
            isClicks.set(i, i == index);
        }
        mSendPending = true;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterDirectionBinding adapterDirectionBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_direction, parent, false);
        DirectionHolder mDirectionHolder = new DirectionHolder(adapterDirectionBinding.getRoot());
        return mDirectionHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterDirectionBinding adapterDirectionBinding = DataBindingUtil.getBinding(holder.itemView);
        adapterDirectionBinding.tvLvdong.setText(mRhythmModelDirectionData.get(position).getRhythmName());
        // Side effect inside bind: this branch runs after each click, after each updateIndex and
        // whenever the selected row scrolls back into view. It saves and posts the position only
        // once per click or updateIndex.
        if (isClicks.get(position)) {
            adapterDirectionBinding.tvLvdong.setTextColor(mContext.getResources().getColor(R.color.color_1FAEF8));
            adapterDirectionBinding.rlGround.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f6f6));
            //发送节奏指令
            if (mSendPending) {
                mSendPending = false;
                SharedPreferencesUtility.setDirection(mContext,position);
                BlueMessage mBlueMessage=new BlueMessage();
                mBlueMessage.setPostion(position);
                mBlueMessage.setType("direction");
                EventBus.getDefault().post(mBlueMessage);
            }
        } else {
            adapterDirectionBinding.tvLvdong.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            adapterDirectionBinding.rlGround.setBackground(null);
        }
        adapterDirectionBinding.rlGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all flags and then sets this one. notifyDataSetChanged rebinds every row,
                // and the rebind of this row sends the message.
                for (int i = 0; i < isClicks.size(); i++) {
                    isClicks.set(i, false);
                }
                isClicks.set(position, true);
                mSendPending = true;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list.
        return mRhythmModelDirectionData == null ? 0 : mRhythmModelDirectionData.size();
    }

    static class DirectionHolder extends RecyclerView.ViewHolder {

        public DirectionHolder(View itemView) {
            super(itemView);

        }
    }

}
