/*
 * Final time choice callback delivering the selected Date and a View.
 */
package com.th.hc.view.time;

import android.view.View;

import java.util.Date;

/**
 * Description:时间选择监听器
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
