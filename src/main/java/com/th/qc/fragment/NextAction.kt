/*
 * Callback that advances the shared AudioPlayer to the next song.
 */
package com.th.qc.fragment

import com.th.common.service.AudioPlayer

/**
 * 下一首
 */
internal object NextAction : () -> Unit {
    override fun invoke() {
        AudioPlayer.get().next()
    }
}
