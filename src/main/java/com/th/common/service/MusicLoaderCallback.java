/*
 * Turns the cursor from MusicCursorLoader into a list of Music objects and hands it to a
 * ValueCallback once loading finishes. onLoadFinished walks every row and drops rows that fail the
 * music flag, minimum duration or minimum size checks. It copies the remaining columns into Music
 * and starts thumbnail loading for the first twenty tracks it keeps. The same list instance is
 * cleared and refilled on every load, so a consumer that keeps the reference sees its contents
 * change on the next delivery.
 */
package com.th.common.service;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.ValueCallback;

import com.th.common.bean.Music;
import com.th.common.utils.CoverLoader;
import com.th.common.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicLoaderCallback implements LoaderManager.LoaderCallbacks {
    private Context context;
    private List<Music> musicList;
    private ValueCallback<List<Music>> callback;

    public MusicLoaderCallback(Context context, ValueCallback<List<Music>> callback) {
        this.context = context;
        this.callback = callback;
        musicList = new ArrayList<Music>();
    }

    /**
     * Minimum duration in milliseconds, the unit of MediaStore DURATION: a 9999 ms track is
     * skipped and a 10000 ms track is kept.
     */
    private final long filterTime = 10000;
    /**
     * Minimum size in bytes, 5 × 1024 = 5120; the check uses <=, so a file of exactly 5120 bytes
     * is also skipped.
     */
    private final long filterSize = 1024 * 5;

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // 选择指定的音乐
        return new MusicCursorLoader(context);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The raw LoaderCallbacks signature passes Object; the cast assumes the loader from
        // onCreateLoader delivers a Cursor, and it routes to the typed overload below.
        onLoadFinished(loader, (Cursor) data);
    }

    public void onLoadFinished(Loader loader, Cursor data) {
        // A null cursor returns early without clearing the list or calling the callback, so the
        // consumer keeps its previous result.
        if (data == null) {
            Log.d("JoyLight", "---MusicLoaderCallback----" + "data为空");
            return;
        }
        musicList.clear();
        int limitLoad = 0;
        while (data.moveToNext()) {
            // 歌曲ID：MediaStore.Audio.Media._ID
            long id = data.getLong(data.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
            // 是否为音乐：MediaStore.Audio.Media.IS_MUSIC
            int isMusic = data.getInt(data.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_MUSIC));
            // When SystemUtils.isFlyme() returns true, the IS_MUSIC flag is ignored and every row
            // goes on to the duration and size checks.
            if (!SystemUtils.isFlyme()) {
                if (isMusic == 0) {
                    // 非魅族平台根据字段过滤
                    continue;
                }
            }
            // 时长：MediaStore.Audio.Media.DURATION
            long duration = data.getLong(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
            if (duration < filterTime) {
                continue;
            }
            // 歌曲文件的大小：MediaStore.Audio.Media.SIZE
            long fileSize = data.getLong(data.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
            if (fileSize <= filterSize){
                continue;
            }

            Log.d("JoyLight", id+"---loader----" + isMusic + "---duration=" + duration+"---filterTime="+filterTime+"---filterSize="+filterSize+"----fileSize="+fileSize);
            // 歌曲名：MediaStore.Audio.Media.TITLE
            String title = data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
            // 艺术家：MediaStore.Audio.Media.ARTIST
            String artist = data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
            // 专辑名：MediaStore.Audio.Media.ALBUM
            String album = data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
            // 专辑ID：MediaStore.Audio.Media.ALBUM_ID
            long albumId = data.getLong(data.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
            // 歌曲路径：MediaStore.Audio.Media.DATA
            String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
            // 歌曲文件的名称：MediaStore.Audio.Media.DISPLAY_NAME
            String fileName = data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));

            Music music = new Music();
            music.setSongId(id);
            music.setType(0);
            music.setTitle(title);
            music.setArtist(artist);
            music.setAlbum(album);
            music.setAlbumId(albumId);
            music.setDuration(duration);
            music.setPath(path);
            music.setFileName(fileName);
            music.setFileSize(fileSize);
            // limitLoad counts only tracks that passed every filter, so thumbnails are preloaded
            // for the first 20 kept tracks, not for the first 20 rows.
            limitLoad++;
            if (limitLoad <= 20) { //前部分缓存显示
                CoverLoader.get().loadThumb(music);
            }
            musicList.add(music);
        }

        callback.onReceiveValue(musicList);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }
}
