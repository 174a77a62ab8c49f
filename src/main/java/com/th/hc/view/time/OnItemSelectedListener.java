/*
 * Wheel selection callback reporting the index of the chosen item.
 */
package com.th.hc.view.time;

/**
 * Description:滚轮选择监听器
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
