/*
 * Passes touch events on to an Updatable at most once per 16 ms window and drops the rest without
 * queuing them. With no Updatable, every event is dropped.
 */
package com.th.common.widget.sweepcolor;

import android.view.MotionEvent;

class ThrottledTouchEventHandler {
    private int minInterval;
    private Updatable updatable;
    /**
     * Starts at zero, so the first event always passes.
     */
    private long lastPassedEventTime = 0;

    private ThrottledTouchEventHandler(int minInterval, Updatable updatable) {
        this.minInterval = minInterval;
        this.updatable = updatable;
    }

    ThrottledTouchEventHandler(Updatable updatable) {
        this(16, updatable);
    }

    void onTouchEvent(MotionEvent event) {
        if (updatable == null) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        // The check uses <=, so an event exactly 16 ms after the last passed one is dropped: after
        // 1000, 1016 is dropped and 1017 passes.
        if (currentTime - lastPassedEventTime <= minInterval) {
            return;
        }

        lastPassedEventTime = currentTime;

        updatable.update(event);
    }
}
