/*
 * Click and long-click callbacks receiving a BlueEqui list, plus a no-argument click.
 */
package com.th.hc.listener;

import com.th.common.bean.BlueEqui;

import java.util.List;

public interface OnPostGroupClickListener {
    void onRecyclerViewItemClicked(List<BlueEqui> mData);
    void onRecyclerViewItemLongClicked(List<BlueEqui> mData);
    void onRecyclerViewItemClicked();
}
