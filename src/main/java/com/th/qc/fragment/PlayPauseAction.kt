/*
 * Callback that toggles the shared AudioPlayer between playing and paused.
 */
package com.th.qc.fragment

import com.th.common.service.AudioPlayer

/**
 * 播放、暂停
 */
internal object PlayPauseAction : () -> Unit {
    override fun invoke() {
        AudioPlayer.get().playPause()
    }
}
