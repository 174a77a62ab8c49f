/*
 * Final option choice callback: three indices plus an accompanying View.
 */
package com.th.hc.view.time;

import android.view.View;

/**
 * Description: 选项选择器监听器
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int option2, int options3, View v);
}
