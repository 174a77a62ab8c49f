/*
 * Keeps one SoundPool that plays up to five streams at once, with sounds stored under keys the
 * caller chooses. loadRes must come before playRes, because playing an unknown key does nothing.
 */
package com.th.common.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool

/**
 * @ClassName SoundPoolUtil
 * @Description SoundPool
 */
class SoundPoolUtil private constructor() {

    companion object {
        val instance: SoundPoolUtil by lazy {
            SoundPoolUtil()
        }
    }

    private val soundPool: SoundPool = SoundPool.Builder().setAudioAttributes(
        AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC)
            .build()
    ).setMaxStreams(5).build()
    private val playMap = mutableMapOf<String, Int>()

    fun loadRes(context: Context, resID: Int, playKey: String): Boolean {
        // A key already in use is never reloaded, so loadRes returns false for it.
        if (playMap.containsKey(playKey)) {
            return false
        }
        val soundID = soundPool.load(context, resID, 1)
        // SoundPool returns 0 when a load fails, so nothing is stored in that case.
        return if (soundID != 0) {
            playMap[playKey] = soundID
            true
        } else {
            false
        }
    }

    fun playRes(playKey: String, rate: Float = 1f) {
        playMap[playKey]?.let {
            // Plays at full left and right volume, priority 1, with no loop, at the given rate.
            soundPool.play(it, 1f, 1f, 1, 0, rate)
        }
    }

    fun stopAll() {
        playMap.values.forEach {
            soundPool.stop(it)
        }
    }

    fun release() {
        soundPool.release()
    }
}
