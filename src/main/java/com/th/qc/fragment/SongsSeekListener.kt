/*
 * Moves playback to the point where the user drags the SeekBar.
 */
package com.th.qc.fragment

import android.widget.SeekBar

import com.th.common.service.AudioPlayer
import com.th.qc.impl.SeekBarChangeListener

/**
 * 拖动进度条
 */
class SongsSeekListener : SeekBarChangeListener() {

    override fun progressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Ignores progress set by code, and skips seeking when no music is loaded.
        if (fromUser && AudioPlayer.get().musicList.isNotEmpty()) {
            AudioPlayer.get().seekTo(progress)
        }
    }
}
