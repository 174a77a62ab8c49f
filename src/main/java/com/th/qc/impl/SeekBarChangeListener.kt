/*
 * A SeekBar listener whose subclasses override only what they need: progress moves go to
 * progressChanged, the touch callbacks do nothing unless overridden.
 */
package com.th.qc.impl

import android.widget.SeekBar

open class SeekBarChangeListener : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        progressChanged(seekBar, progress, fromUser)
    }

    open fun progressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
