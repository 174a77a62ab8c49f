/*
 * Shows a list of phone entries by rhythm name and keeps one row highlighted, tracked in a
 * parallel list of flags. A row tap and updateIndex both clear every flag, set one, and redraw the
 * whole list. Binding the highlighted row posts a BlueMessage of type "micfattern" with that row's
 * position on the default EventBus, once per tap or updateIndex, not on later rebinds.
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

public class MicFatternAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<AppModelBean.DataBean.PhoneListBean> mData;
    /**
     * One flag per item, filled with false in the constructor. It is sized only there, so it lines
     * up with mData only while that list keeps the same length.
     */
    private List<Boolean> isClicks;
    /**
     * True when a selection change still has to be posted.
     */
    private boolean mSendPending;

    public MicFatternAdapter(Context context, List<AppModelBean.DataBean.PhoneListBean> data) {
        this.mContext = context;
        this.mData = data;
        this.isClicks = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            isClicks.add(false);
        }
    }

    /**
     * Makes index the only highlighted row: index 2 on four items gives false, false, true, false.
     * An index outside the range leaves every row unhighlighted.
     */
    public void updateIndex(int index) {
        for (int i = 0; i < isClicks.size(); i++) {
            if (i == index) {
                isClicks.set(i, true);
            } else {
                isClicks.set(i, false);
            }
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
        adapterDirectionBinding.tvLvdong.setText(mData.get(position).getRhythmName());
        if (isClicks.get(position)) {
            adapterDirectionBinding.rlGround.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f6f6));
            adapterDirectionBinding.tvLvdong.setTextColor(mContext.getResources().getColor(R.color.color_1FAEF8));
            // Only the first rebind after a tap or updateIndex posts this event.
            if (mSendPending) {
                mSendPending = false;
                BlueMessage mBlueMessage = new BlueMessage();
                mBlueMessage.setPostion(position);
                mBlueMessage.setType("micfattern");
                EventBus.getDefault().post(mBlueMessage);
            }
        } else {
            adapterDirectionBinding.tvLvdong.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            adapterDirectionBinding.rlGround.setBackground(null);
        }
        adapterDirectionBinding.rlGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all flags before setting its own keeps at most one row highlighted.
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
        return mData == null ? 0 : mData.size();
    }

    static class FatternHolder extends RecyclerView.ViewHolder {

        public FatternHolder(View view) {
            super(view);
        }
    }
}
