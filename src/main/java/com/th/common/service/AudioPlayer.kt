/*
 * The app's one music player: plays the songs of musicList through the platform MediaPlayer and
 * reports song changes, start, pause, progress (every 300 ms while playing) and buffering to its
 * listeners on the main thread. The current song's index is kept in Preferences, so a restart
 * finds the same song; the play mode saved there (loop, shuffle, repeat one) picks the song after
 * the current one ends, and next/prev skip in list order or at random in shuffle.
 */
package com.th.common.service

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.th.common.bean.Music
import com.th.common.utils.Preferences
import com.th.common.view.music.PlayModeEnum

class AudioPlayer private constructor() {

    companion object {
        private const val TAG = "AudioPlayer"
        private const val STATE_IDLE = 0
        private const val STATE_PREPARING = 1
        private const val STATE_PLAYING = 2
        private const val STATE_PAUSE = 3
        private const val TIME_UPDATE = 300L

        private val instance by lazy { AudioPlayer() }

        @JvmStatic
        fun get(): AudioPlayer = instance
    }

    private var mediaPlayer: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<OnPlayerEventListener>()
    private var state = STATE_IDLE

    /**
     * The play list; screens fill it with the scanned songs and show it as it is.
     */
    val musicList: MutableList<Music> = mutableListOf()

    private val publishRunnable = object : Runnable {
        override fun run() {
            if (isPlaying()) {
                val position = mediaPlayer!!.currentPosition
                listeners.forEach { it.onPublish(position) }
                handler.postDelayed(this, TIME_UPDATE)
            }
        }
    }

    /**
     * Creates the MediaPlayer once; later calls do nothing.
     */
    fun init(context: Context) {
        if (mediaPlayer != null) {
            return
        }
        val player = MediaPlayer()
        player.setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
        )
        player.setOnPreparedListener {
            if (isPreparing()) {
                startPlayer()
            }
        }
        player.setOnCompletionListener {
            if (PlayModeEnum.valueOf(Preferences.getPlayMode()) == PlayModeEnum.SINGLE) {
                play(getPlayPosition())
            } else {
                next()
            }
        }
        player.setOnBufferingUpdateListener { _, percent ->
            listeners.forEach { it.onBufferingUpdate(percent) }
        }
        player.setOnErrorListener { _, what, extra ->
            Log.e(TAG, "play error $what/$extra")
            stopPlayer()
            true
        }
        mediaPlayer = player
    }

    fun addOnPlayEventListener(listener: OnPlayerEventListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeOnPlayEventListener(listener: OnPlayerEventListener) {
        listeners.remove(listener)
    }

    /**
     * Plays music, adding it to the end of the list when it is not there yet.
     */
    fun addAndPlay(music: Music) {
        var position = musicList.indexOf(music)
        if (position < 0) {
            musicList.add(music)
            position = musicList.size - 1
        }
        play(position)
    }

    private fun play(position: Int) {
        val player = mediaPlayer ?: return
        if (musicList.isEmpty()) {
            return
        }
        val index = if (position < 0) musicList.size - 1 else if (position >= musicList.size) 0 else position
        Preferences.savePlayPosition(index)
        val music = musicList[index]
        try {
            player.reset()
            player.setDataSource(music.path)
            player.prepareAsync()
            state = STATE_PREPARING
            listeners.forEach { it.onChange(music) }
        } catch (e: Exception) {
            Log.e(TAG, "can't play ${music.path}", e)
            stopPlayer()
        }
    }

    /**
     * Pauses while playing, resumes while paused, gives up a song still preparing, and otherwise
     * starts the current song.
     */
    fun playPause() {
        when {
            isPreparing() -> stopPlayer()
            isPlaying() -> pausePlayer()
            isPausing() -> startPlayer()
            else -> play(getPlayPosition())
        }
    }

    private fun startPlayer() {
        if (!isPreparing() && !isPausing()) {
            return
        }
        mediaPlayer!!.start()
        state = STATE_PLAYING
        handler.removeCallbacks(publishRunnable)
        handler.post(publishRunnable)
        listeners.forEach { it.onPlayerStart() }
    }

    private fun pausePlayer() {
        if (!isPlaying()) {
            return
        }
        mediaPlayer!!.pause()
        state = STATE_PAUSE
        handler.removeCallbacks(publishRunnable)
        listeners.forEach { it.onPlayerPause() }
    }

    fun stopPlayer() {
        if (state == STATE_IDLE) {
            return
        }
        handler.removeCallbacks(publishRunnable)
        mediaPlayer?.reset()
        state = STATE_IDLE
        listeners.forEach { it.onPlayerPause() }
    }

    fun next() {
        if (musicList.isEmpty()) {
            return
        }
        if (PlayModeEnum.valueOf(Preferences.getPlayMode()) == PlayModeEnum.SHUFFLE) {
            play(musicList.indices.random())
        } else {
            play(getPlayPosition() + 1)
        }
    }

    fun prev() {
        if (musicList.isEmpty()) {
            return
        }
        if (PlayModeEnum.valueOf(Preferences.getPlayMode()) == PlayModeEnum.SHUFFLE) {
            play(musicList.indices.random())
        } else {
            play(getPlayPosition() - 1)
        }
    }

    /**
     * Moves to msec of the current song, only while it is playing or paused.
     */
    fun seekTo(msec: Int) {
        if (isPlaying() || isPausing()) {
            mediaPlayer!!.seekTo(msec)
            listeners.forEach { it.onPublish(msec) }
        }
    }

    /**
     * The current song, or null while the list is empty.
     */
    fun getPlayMusic(): Music? {
        return if (musicList.isEmpty()) null else musicList[getPlayPosition()]
    }

    /**
     * Milliseconds played of the current song; 0 unless it is playing or paused.
     */
    fun getAudioPosition(): Long {
        return if (isPlaying() || isPausing()) mediaPlayer!!.currentPosition.toLong() else 0L
    }

    private fun getPlayPosition(): Int {
        val position = Preferences.getPlayPosition()
        return if (position in musicList.indices) position else 0
    }

    fun isPlaying(): Boolean = state == STATE_PLAYING

    fun isPausing(): Boolean = state == STATE_PAUSE

    fun isPreparing(): Boolean = state == STATE_PREPARING
}
