/*
 * Sets a click listener that drops taps arriving within interval milliseconds of the last accepted
 * tap.
 */
package com.th.common.widget.segment

import android.view.View

/**
 * This timestamp is shared by every view using clickNoRepeat. With interval 400, a tap at 1300
 * after one accepted at 1000 is dropped.
 */
private var lastTime: Long = 0
private fun View.clickNoRepeat(interval: Long = 400, onClick: (View) -> Unit) {
    this.setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (lastTime == 0L || currentTime - lastTime >= interval) {
            lastTime = currentTime
            onClick(it)
        }
    }
}
