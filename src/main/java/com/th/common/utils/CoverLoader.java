/*
 * Loads a song's album cover from the picture embedded in its file, as a small thumbnail for the
 * list or as a round picture for the player, and keeps the results in a memory cache. A song
 * without a cover gives null.
 */
package com.th.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.LruCache;

import com.th.common.bean.Music;

public class CoverLoader {

    /**
     * Converted to pixels at load time, so the thumbnail's size in pixels follows the display
     * density.
     */
    private static final int THUMB_SIZE_DP = 60;
    /**
     * The prefix keeps a song's thumbnail and round picture apart: "thumb#" + path and "round#" +
     * path are separate cache entries.
     */
    private static final String KEY_THUMB = "thumb#";
    private static final String KEY_ROUND = "round#";

    /**
     * Keyed by prefix plus file path; capacity and entry sizes are both in KB.
     */
    private final LruCache<String, Bitmap> mCache;

    /**
     * The holder class is loaded, and the single instance built, only on the first get(); class
     * initialisation makes this happen once, even across threads.
     */
    private static class SingletonHolder {
        private static final CoverLoader INSTANCE = new CoverLoader();
    }

    public static CoverLoader get() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * For example, a 256 MB heap limit is 262144 KB, so the cache holds up to 32768 KB.
     */
    private CoverLoader() {
        // An eighth of the heap, counted in KB.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        mCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Must use the same KB unit as the capacity. A 180x180 ARGB_8888 bitmap is 129600
                // bytes, which counts as 126.
                return value.getByteCount() / 1024;
            }
        };
    }

    public Bitmap loadThumb(Music music) {
        return load(music, KEY_THUMB);
    }

    public Bitmap loadRound(Music music) {
        return load(music, KEY_ROUND);
    }

    private Bitmap load(Music music, String kind) {
        // Without a path there is no cache key, so nothing is looked up or stored.
        if (music == null || TextUtils.isEmpty(music.getPath())) {
            return null;
        }
        String key = kind + music.getPath();
        Bitmap bitmap = mCache.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        // A missing cover is not cached, so every call for such a song reads its file again.
        Bitmap cover = readCover(music.getPath());
        if (cover == null) {
            return null;
        }
        if (KEY_THUMB.equals(kind)) {
            // Scaled to a square of that side without keeping the aspect ratio.
            int size = DensityUtil.dp2px(THUMB_SIZE_DP);
            bitmap = Bitmap.createScaledBitmap(cover, size, size, true);
        } else {
            bitmap = toRound(cover);
        }
        mCache.put(key, bitmap);
        return bitmap;
    }

    private Bitmap readCover(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A bad path makes setDataSource throw, which ends up as null through the
            // RuntimeException catch; decodeByteArray also gives null for bytes it can't decode.
            retriever.setDataSource(path);
            byte[] picture = retriever.getEmbeddedPicture();
            return picture == null ? null : BitmapFactory.decodeByteArray(picture, 0, picture.length);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                // Released in finally on every path; an exception from release is swallowed so it
                // can't replace the result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The largest centred circle of the picture, transparent outside it.
     */
    private Bitmap toRound(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap round = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(round);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The opaque circle is drawn first. SRC_IN then keeps source pixels only where the circle
        // is, leaving the rest transparent.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The offsets centre the source. A 300x200 picture gives a size of 200 and a left offset
        // of -50, cutting 50 pixels from each side.
        canvas.drawBitmap(source, (size - source.getWidth()) / 2f, (size - source.getHeight()) / 2f, paint);
        return round;
    }
}
