/*
 * Test helper: the phone's side of the music jobs (a media library with two songs the platform
 * player can play, a microphone hearing a steady sound, the permissions granted) and a light
 * stored in the device list, tapped there as the user would, with the control screen it opens and
 * its music tab.
 */
package com.th.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.StandInLight;
import com.project.huancaiapp.AppRun;
import com.project.huancaiapp.devices.Devices;
import com.th.common.service.AudioPlayer;
import com.th.common.utils.BlueConnectionUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.function.BooleanSupplier;

public class MusicRun {
    public static final String[] SONGS = {"/sdcard/Music/first.mp3", "/sdcard/Music/second.mp3"};
    public static final int DURATION = 180_000;
    public final AppRun run = new AppRun();
    public StandInLight light;
    /** The level every sample of the microphone has. */
    public static volatile short loudness = 3000;

    /** The phone's audio library as MediaStore answers the scan: two songs and two other sounds. */
    public static class MediaLibrary extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.IS_MUSIC, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM,
                    MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME});
            cursor.addRow(new Object[]{1, 1, DURATION, 4_000_000, "First Song", "Ann", "A", 1, SONGS[0], "first.mp3"});
            cursor.addRow(new Object[]{2, 1, DURATION, 4_000_000, "Second Song", "Bob", "B", 2, SONGS[1], "second.mp3"});
            // what the scan leaves out: a ringtone (not music) and a clip under 10 s
            cursor.addRow(new Object[]{3, 0, DURATION, 4_000_000, "Ring", "", "", 3, "/sdcard/Ringtones/ring.mp3", "ring.mp3"});
            cursor.addRow(new Object[]{4, 1, 9_000, 200_000, "Clip", "", "", 4, "/sdcard/Music/clip.mp3", "clip.mp3"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    public MusicRun(String... permissions) {
        AudioPlayer.get().stopPlayer();
        AudioPlayer.get().getMusicList().clear();
        Robolectric.setupContentProvider(MediaLibrary.class, MediaStore.AUTHORITY);
        for (String song : SONGS) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(DURATION, 10));
        }
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
                java.util.Arrays.fill(audioData, offset, offset + size, loudness);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Signs in, stores the light, taps it in the device list and returns the screen it opens. */
    public Activity open(String name, String mac) {
        Devices.setUp();
        light = StandInLight.find(mac);
        AppRun.signIn("music@example.com");
        waitFor(() -> BlueConnectionUtil.getInstance().containNameFilter(name) != null);
        Devices.store(mac, name, name);
        Activity main = run.launch();
        RecyclerView list = main.findViewById(com.project.huancaiapp.R.id.mEquipment_RecycleView);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View card = list.getChildAt(i).findViewById(com.project.huancaiapp.R.id.ll_equip);
            if (card != null) {
                card.performClick();
            }
        }
        return run.settle();
    }

    /** The qc light's music tab, as its tab bar opens it. */
    public Fragment qcMusic() {
        Activity qc = open("Light-P001", "C0:00:00:00:00:01");
        qc.findViewById(com.th.common.R.id.tab_music).performClick();
        run.settle();
        return ((FragmentActivity) qc).getSupportFragmentManager().findFragmentByTag("MusicFragment");
    }

    /** The hc light's music tab (third of its tab bar). */
    public Fragment hcMusic() {
        Activity hc = open("Light-P002", "C0:00:00:00:00:02");
        RecyclerView tabs = hc.findViewById(com.th.common.R.id.list_tab);
        tabs.getChildAt(2).performClick();
        run.settle();
        return ((FragmentActivity) hc).getSupportFragmentManager().findFragmentByTag("MuiseFragment");
    }

    /** The page of this class that host shows. */
    public static <T extends Fragment> T page(Fragment host, Class<T> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Whether the light was sent a frame with this command (and this first data byte, if given). */
    public boolean sent(int command, int... value) {
        for (byte[] f : light.getWrittenFrames()) {
            if (f.length > 3 && (f[1] & 0xff) == command && (value.length == 0 || (f[3] & 0xff) == value[0])) {
                return true;
            }
        }
        return false;
    }

    /** Lets real time pass (up to 15 s) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            AppRun.pause();
        }
    }
}
