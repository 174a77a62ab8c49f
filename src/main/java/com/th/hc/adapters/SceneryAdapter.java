/*
 * Shows scene modes as rows with an animated GIF icon, a name and a check box, and keeps at most
 * one row checked. Either the check box or the row container selects a row. The previously
 * selected row is unchecked and refreshed, and the new one is checked and refreshed. The row's
 * command, stored as hex text, is then converted to bytes and written through the connection
 * object from BlueConnectionUtil.getInstance(). Check state lives in a flag list parallel to the
 * data, and selPosition points to the one set flag.
 */
package com.th.hc.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.clj.fastble.utils.HexUtil;
import com.th.common.bean.ModelListQoListBean;
import com.th.common.utils.BlueConnectionUtil;
import com.th.hc.R;
import com.th.hc.databinding.AdapterSceneryBinding;

import java.util.ArrayList;
import java.util.List;

public class SceneryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ModelListQoListBean.ModelQosBean> mModelQosData;
    private List<Boolean> isClicks;
    private int selPosition = -1 ;  //默认 -1  每个Item到可能出现重复使用的情况  比如 在 0 postion 设置一个 然后 2 3 4 也就出现了重复高亮 ！这里需要加个标识符 来储存当前点击的position

    public SceneryAdapter(Context context, List<ModelListQoListBean.ModelQosBean> mModelQosData) {
        this.mContext = context;
        this.mModelQosData = mModelQosData;
        this.isClicks = new ArrayList<>();
        for (int i = 0; i < mModelQosData.size(); i++) {
            isClicks.add(false);
        }
    }

    /**
     * Rebuilds the flags at the current data size, all false. It leaves selPosition and the views
     * alone, so checked boxes stay as they are until their rows are rebound.
     */
    public void resetClicks(){
        isClicks.clear() ;
        int i = 0, size = mModelQosData.size();
        while (i < size) {
            isClicks.add(false);
            i++;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterSceneryBinding adapterSceneryBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_scenery, parent, false);
        SceneryHolder sceneryHolder = new SceneryHolder(adapterSceneryBinding.getRoot());
        return sceneryHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterSceneryBinding adapterSceneryBinding = DataBindingUtil.getBinding(holder.itemView);
        if (isClicks.get(position)){
            adapterSceneryBinding.checkScenery.setChecked(true);
        }else {
            adapterSceneryBinding.checkScenery.setChecked(false);
        }
        adapterSceneryBinding.checkScenery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 1 selected, tapping row 3 clears flag 1 and refreshes row 1,
                // then sets flag 3, refreshes row 3 and sends row 3's command. Tapping the
                // selected row again clears its own flag, sets it back and resends the command.
                if (selPosition >= 0) {
                    isClicks.set(selPosition, false);
                    notifyItemChanged(selPosition);
                }
                selPosition = position;
                isClicks.set(position,true) ;
                notifyItemChanged(position);
                sendData(position);
            }
        });
        // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded GIF on disk, so
        // rebinding a row reuses them.
        RequestBuilder<GifDrawable> diskCacheStrategy = Glide.with(mContext).asGif().load(mModelQosData.get(position).getModelIcon()).diskCacheStrategy(DiskCacheStrategy.ALL);
        diskCacheStrategy.into(adapterSceneryBinding.ivType);
        adapterSceneryBinding.tvType.setText(mModelQosData.get(position).getModelName());
        // Removes any drawables around the label so none carry over when a view is reused.
        adapterSceneryBinding.tvType.setCompoundDrawables(null, null, null, null);
        adapterSceneryBinding.llEquip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selPosition >= 0) {
                    isClicks.set(selPosition, false);
                    notifyItemChanged(selPosition);
                }
                selPosition = position;
                isClicks.set(position, true);
                sendData(position);
                notifyItemChanged(position);

            }
        });
        adapterSceneryBinding.executePendingBindings();

    }

    /**
     * The command bytes come straight from the item's model order hex text, two hex digits per
     * byte, and are handed to the connection in one write.
     */
    private void sendData(int position) {
        Log.e("tag", "getModelOrder===" + mModelQosData.get(position).getModelOrder());
        byte[] bytes = HexUtil.hexStringToBytes(mModelQosData.get(position).getModelOrder());
        BlueConnectionUtil.getInstance().writeCmd(bytes);
    }

    @Override
    public int getItemCount() {
        return mModelQosData == null ? 0 : mModelQosData.size();
    }

    static class SceneryHolder extends RecyclerView.ViewHolder {

        public SceneryHolder(View view) {
            super(view);
        }
    }
}
