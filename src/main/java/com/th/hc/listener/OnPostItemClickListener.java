/*
 * Item click and long-click callbacks by position and view holder, with an extra no-argument click
 * overload.
 */
package com.th.hc.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnPostItemClickListener {
    void onRecyclerViewItemClicked(int position, RecyclerView.ViewHolder vh);
    void onRecyclerViewItemLongClicked(int position,RecyclerView.ViewHolder vh);
    void onRecyclerViewItemClicked();
}
