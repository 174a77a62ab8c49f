/*
 * The music player's saved settings: the play mode (a PlayModeEnum value) and the position of the
 * current song in the play list.
 */
package com.th.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.th.common.widget.AppCache;

public class Preferences {

    private static final String PREFS_FILE = "music_player";
    private static final String PLAY_MODE = "play_mode";
    private static final String PLAY_POSITION = "play_position";

    /**
     * 0 (LOOP) until a mode is saved.
     */
    public static int getPlayMode() {
        return getPrefs().getInt(PLAY_MODE, 0);
    }

    public static void savePlayMode(int mode) {
        getPrefs().edit().putInt(PLAY_MODE, mode).apply();
    }

    /**
     * 0 until a position is saved.
     */
    public static int getPlayPosition() {
        return getPrefs().getInt(PLAY_POSITION, 0);
    }

    public static void savePlayPosition(int position) {
        getPrefs().edit().putInt(PLAY_POSITION, position).apply();
    }

    private static SharedPreferences getPrefs() {
        return AppCache.get().getContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }
}
