/*
 * Reports RecyclerView item clicks and long clicks by adapter position and view holder.
 */
package com.th.hc.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {
    void onRecyclerViewItemClicked(int position, RecyclerView.ViewHolder vh);
    void onRecyclerViewItemLongClicked(int position,RecyclerView.ViewHolder vh);
}
