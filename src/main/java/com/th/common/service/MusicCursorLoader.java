/*
 * Loads the phone's audio library from MediaStore off the main thread, with the columns that
 * MusicLoaderCallback reads, in the library's default order.
 */
package com.th.common.service;

import android.content.Context;
import android.content.CursorLoader;
import android.provider.MediaStore;

public class MusicCursorLoader extends CursorLoader {

    public static final String[] PROJECTION = {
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

    public MusicCursorLoader(Context context) {
        super(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null,
                MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
    }
}
