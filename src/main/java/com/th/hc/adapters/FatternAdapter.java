/*
 * Shows rhythm names from MusicListBean entries as a single-selection list, using the same
 * adapter_direction layout and binding as the direction lists. Taps and updateIndex only set the
 * isClicks flags and call notifyDataSetChanged. Binding the selected row then saves its position
 * with SharedPreferencesUtility.setFattern and posts a BlueMessage of type "fattern" on the
 * default EventBus. The save and the post happen once per tap or updateIndex, not on later
 * rebinds.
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

public class FatternAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<MusicListBean> mMusicListData;
    /**
     * One flag per rhythm entry, with at most one set to true.
     */
    private List<Boolean> isClicks;
    /**
     * True when a selection change still has to be saved and posted.
     */
    private boolean mSendPending;

    public FatternAdapter(Context context, List<MusicListBean> musicListData) {
        mContext = context;
        mMusicListData = musicListData;
        isClicks = new ArrayList<>();
        for (int i = 0; i < mMusicListData.size(); i++) {
            isClicks.add(false);
        }
    }
    public void updateIndex(int index){
        // Makes only the given index true. An out-of-range index clears every flag.
        for (int i=0;i<isClicks.size();i++){
            isClicks.set(i, i==index);
        }
        mSendPending = true;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterDirectionBinding adapterDirectionBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_direction, parent, false);
        FatternHolder fatternHolder = new FatternHolder(adapterDirectionBinding.getRoot());
        return fatternHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterDirectionBinding adapterDirectionBinding = DataBindingUtil.getBinding(holder.itemView);
        adapterDirectionBinding.tvLvdong.setText(mMusicListData.get(position).getRhythmName());
        // Runs on every bind of the selected row, including rebinds caused by scrolling or
        // notifyDataSetChanged; the position is saved and posted only once per tap or updateIndex.
        if (isClicks.get(position)) {
            adapterDirectionBinding.tvLvdong.setTextColor(mContext.getResources().getColor(R.color.color_1FAEF8));
            adapterDirectionBinding.rlGround.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f6f6));
            //发送节奏指令
            if (mSendPending) {
                mSendPending = false;
                SharedPreferencesUtility.setFattern(mContext,position);
                BlueMessage mBlueMessage=new BlueMessage();
                mBlueMessage.setPostion(position);
                mBlueMessage.setType("fattern");
                EventBus.getDefault().post(mBlueMessage);
            }

        } else {
            adapterDirectionBinding.tvLvdong.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            adapterDirectionBinding.rlGround.setBackground(null);
        }
        adapterDirectionBinding.rlGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every flag and marks this row. The rebind that follows performs the save
                // and the post.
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
        return mMusicListData == null ? 0 : mMusicListData.size();
    }

    static class FatternHolder extends RecyclerView.ViewHolder {

        public FatternHolder(View itemView) {
            super(itemView);
        }
    }

}
