/*
 * Receives one MotionEvent; ThrottledTouchEventHandler calls it for each event it lets through.
 */
package com.th.common.widget.sweepcolor;

import android.view.MotionEvent;

public interface Updatable {
    void update(MotionEvent event);
}
