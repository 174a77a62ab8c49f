/*
 * A callback that receives a list position through its single method.
 */
package com.th.hc.adapters;

public interface OnMoreClickListener {
    void onMoreClick(int position);
}
