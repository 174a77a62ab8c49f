/*
 * Reports the three current option indices each time the selection changes.
 */
package com.th.hc.view.time;

/**
 * Description: 选项选择实时监听器，用于在选择过程中进行联动处理
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
