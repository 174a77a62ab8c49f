/*
 * Shows microphone rhythm directions as a single-selection list, using the adapter_direction
 * layout. Taps and updateIndex set the isClicks flags and call notifyDataSetChanged. Binding the
 * selected row posts a BlueMessage of type "micdirection" on the default EventBus. Unlike the
 * other direction lists, it does not save the position to SharedPreferencesUtility. The post
 * happens once per tap or updateIndex, not on later rebinds.
 */
package com.th.hc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.th.common.bean.AppModelBean;
import com.th.common.bean.BlueMessage;
import com.th.hc.R;
import com.th.hc.databinding.AdapterDirectionBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MicDirectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<AppModelBean.DataBean.PhoneListBean.RhythmModelDirectionBean> mRhythmModelDirectionData;
    /**
     * One flag per direction entry, with at most one true.
     */
    private List<Boolean> isClicks;
    /**
     * True when a selection change still has to be posted.
     */
    private boolean mSendPending;


    public MicDirectionAdapter(Context context, List<AppModelBean.DataBean.PhoneListBean.RhythmModelDirectionBean> rhythmModelDirectionData) {
        mContext = context;
        mRhythmModelDirectionData = rhythmModelDirectionData;
        isClicks = new ArrayList<>();
        for (int i = 0; i < mRhythmModelDirectionData.size(); i++) {
            isClicks.add(false);
        }
    }
    public void updateIndex(int index){
        // Selects only the given index. An index outside the list leaves nothing selected.
        for (int i=0;i<isClicks.size();i++){
            isClicks.set(i, i==index);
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
        // Runs on each bind of the selected row; the position is posted only on the first bind
        // after a tap or updateIndex.
        if (isClicks.get(position)) {
            adapterDirectionBinding.rlGround.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f6f6));
            adapterDirectionBinding.tvLvdong.setTextColor(mContext.getResources().getColor(R.color.color_1FAEF8));
            //发送节奏指令
            if (mSendPending) {
                mSendPending = false;
                BlueMessage mBlueMessage=new BlueMessage();
                mBlueMessage.setPostion(position);
                mBlueMessage.setType("micdirection");
                EventBus.getDefault().post(mBlueMessage);
            }
        } else {
            adapterDirectionBinding.rlGround.setBackground(null);
            adapterDirectionBinding.tvLvdong.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
        adapterDirectionBinding.rlGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every flag and marks this row. The message is posted later, from
                // onBindViewHolder, during the rebind.
                for (int i = 0; i < isClicks.size(); i++) {
                  isClicks.set(i,false);
                }
                isClicks.set(position,true);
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
