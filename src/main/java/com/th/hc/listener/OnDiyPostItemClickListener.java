/*
 * Callback contract for a RecyclerView of DiyAddModeData: click with position, holder and list,
 * long click, and a no-argument click.
 */
package com.th.hc.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.th.common.bean.DiyAddModeData;

import java.util.List;

public interface OnDiyPostItemClickListener {
    void onRecyclerViewItemClicked(int position, RecyclerView.ViewHolder vh, List<DiyAddModeData> mData);
    void onRecyclerViewItemLongClicked(int position,RecyclerView.ViewHolder vh);
    void onRecyclerViewItemClicked();
}
