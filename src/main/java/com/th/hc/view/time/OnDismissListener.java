/*
 * Dismissal callback that receives the dismissed object as a plain Object.
 */
package com.th.hc.view.time;

public interface OnDismissListener {

    void onDismiss(Object o);
}
