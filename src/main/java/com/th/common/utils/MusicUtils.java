/*
 * Scans the phone's audio library. Rows are turned into Music and filtered by MusicLoaderCallback,
 * the same way as when its loader delivers a cursor.
 */
package com.th.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.th.common.bean.Music;
import com.th.common.service.MusicLoaderCallback;

import java.util.ArrayList;
import java.util.List;

public class MusicUtils {

    private static final String[] PROJECTION = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.IS_MUSIC,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME
    };

    /**
     * Blocks while it reads, so it is called off the main thread. Needs the storage (audio)
     * permission; without it, or with no library, the list is empty.
     */
    public static List<Music> scanMusic(Context context) {
        List<Music> musicList = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, null, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        if (cursor == null) {
            return musicList;
        }
        try {
            new MusicLoaderCallback(context, musicList::addAll).onLoadFinished(null, cursor);
        } finally {
            cursor.close();
        }
        return musicList;
    }
}
