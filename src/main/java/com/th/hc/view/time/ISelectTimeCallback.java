/*
 * Single no-argument callback signalling that a selected time changed.
 */
package com.th.hc.view.time;

public interface ISelectTimeCallback {

    void onTimeSelectChanged();
}
