/*
 * RecyclerView item click and long-click callbacks that also pass an ImageView, iv_isSelect; the
 * click variant adds an Integer list, plus a no-argument overload.
 */
package com.th.hc.listener;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface OnViewItemClickListener {
    void onRecyclerViewItemClicked(int position, RecyclerView.ViewHolder vh, List<Integer> mData, ImageView iv_isSelect);
    void onRecyclerViewItemLongClicked(int position,RecyclerView.ViewHolder vh,ImageView iv_isSelect);
    void onRecyclerViewItemClicked();
}
