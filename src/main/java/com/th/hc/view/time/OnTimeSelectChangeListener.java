/*
 * Receives the currently chosen Date each time the time selection changes.
 */
package com.th.hc.view.time;

import java.util.Date;

/**
 * 时间选择实时监听器
 */

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
