/*
 * Callback that moves the shared AudioPlayer back one song.
 */
package com.th.qc.fragment

import com.th.common.service.AudioPlayer

/**
 * 上一首
 */
internal object PrevAction : () -> Unit {
    override fun invoke() {
        AudioPlayer.get().prev()
    }
}
