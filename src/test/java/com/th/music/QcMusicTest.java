/*
 * Drives the qc light's music tab through MusicRun, reaching its songs page through the Songs tab
 * and its mic page directly. Playing or recording is expected to send rhythm command 0x21 with 1
 * and then level frames 0x51; pausing or stopping sends 0x21 with 0. The test then checks the
 * previous, next and seek controls against AudioPlayer. It also checks that play with the
 * microphone denied shows PermissionDenialTipsDialog and leaves nothing playing.
 */
package com.th.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.th.common.dialog.PermissionDenialTipsDialog;
import com.th.common.service.AudioPlayer;
import com.th.qc.R;
import com.th.qc.fragment.MicFragment;
import com.th.qc.fragment.SongsFragment;
import com.th.standin.CloudRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class QcMusicTest {
    @Rule
    public CloudRule cloud = new CloudRule();

    /** Opens the songs page of the qc music tab through its Songs tab. */
    private static View songs(MusicRun music) {
        Fragment tab = music.qcMusic();
        // tab_left opens the songs page, and the settle attaches it before the page lookup.
        tab.requireView().findViewById(com.th.common.R.id.tab_left).performClick();
        music.run.settle();
        return MusicRun.page(tab, SongsFragment.class).requireView();
    }

    @Test
    public void scannedSongsPlayThroughTheControlsWithTheLightsRhythm() {
        MusicRun music = new MusicRun(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View songs = songs(music);
        AudioPlayer player = AudioPlayer.get();
        RecyclerView list = songs.findViewById(R.id.list_songs);
        // The scan is expected to have finished by the time the tab has settled, so no wait is
        // used here.
        assertEquals(2, list.getAdapter().getItemCount());

        music.light.clearWrittenFrames();
        // Play with nothing loaded starts the first song, and the light gets rhythm on and then
        // levels.
        songs.findViewById(R.id.iv_play).performClick();
        MusicRun.waitFor(() -> music.sent(0x51));
        assertTrue(player.isPlaying());
        assertEquals("First Song", player.getPlayMusic().getTitle());
        assertTrue("rhythm on: " + music.light.getWrittenHex(), music.sent(0x21, 1));
        assertTrue("levels: " + music.light.getWrittenHex(), music.sent(0x51));

        songs.findViewById(R.id.iv_next).performClick();
        MusicRun.waitFor(player::isPlaying);
        assertEquals("Second Song", player.getPlayMusic().getTitle());
        songs.findViewById(R.id.iv_pre).performClick();
        MusicRun.waitFor(player::isPlaying);
        assertEquals("First Song", player.getPlayMusic().getTitle());

        SeekBar bar = songs.findViewById(R.id.sb_progress);
        // The bar's listener is called directly as a user drag (fromUser true) to 60 000 ms of the
        // 180 000 ms song.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 60_000, true);
        // The seek completes asynchronously, so the test waits for the position.
        MusicRun.waitFor(() -> player.getAudioPosition() >= 60_000);
        assertTrue("position " + player.getAudioPosition(), player.getAudioPosition() >= 60_000);

        music.light.clearWrittenFrames();
        // Play while playing pauses and sends 0x21 with 0.
        songs.findViewById(R.id.iv_play).performClick();
        assertTrue(player.isPausing());
        assertTrue("rhythm off: " + music.light.getWrittenHex(), music.sent(0x21, 0));
    }

    @Test
    public void micRhythmSendsTheRecordedLevels() {
        // RECORD_AUDIO alone is enough for the mic page.
        MusicRun music = new MusicRun(Manifest.permission.RECORD_AUDIO);
        View mic = MusicRun.page(music.qcMusic(), MicFragment.class).requireView();
        ((TabLayout) mic.findViewById(R.id.tabLayout)).getTabAt(0).select();
        music.run.settle();
        music.light.clearWrittenFrames();
        mic.findViewById(R.id.micRecord).performClick();
        MusicRun.waitFor(() -> music.sent(0x51));
        assertTrue("rhythm on: " + music.light.getWrittenHex(), music.sent(0x21, 1));
        assertTrue("levels: " + music.light.getWrittenHex(), music.sent(0x51));
        music.run.settle();
        music.light.clearWrittenFrames();
        mic.findViewById(R.id.micRecord).performClick();
        assertTrue("rhythm off: " + music.light.getWrittenHex(), music.sent(0x21, 0));
    }

    @Test
    public void playWithTheMicrophoneDeniedShowsTheDenialDialog() {
        // Without RECORD_AUDIO, play first asks for it, and the test denies that request.
        MusicRun music = new MusicRun(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View songs = songs(music);
        FragmentActivity qc = (FragmentActivity) music.run.top();
        songs.findViewById(R.id.iv_play).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(qc).getLastRequestedPermission();
        assertNotNull(asked);
        qc.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        music.run.settle();
        boolean shown = false;
        for (Fragment f : qc.getSupportFragmentManager().getFragments()) {
            // The test passes if any PermissionDenialTipsDialog among the activity's fragments is
            // showing its dialog.
            shown |= f instanceof PermissionDenialTipsDialog && ((PermissionDenialTipsDialog) f).getDialog().isShowing();
        }
        assertTrue(shown);
        // After the denial, no song starts.
        assertFalse(AudioPlayer.get().isPlaying());
    }
}
