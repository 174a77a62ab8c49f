/*
 * Drives the hc light's music tab through MusicRun, which supplies two scanned songs, a microphone
 * at a steady level and a connected light. Tests play songs with the page's buttons, and choose
 * rhythms and directions in dialogs through choose(). They then check the frames written to the
 * light, as hex through getWrittenHex or by command and first data byte through sent(). Each test
 * builds a new MusicRun with only the permissions it needs, so the denial test simply leaves
 * RECORD_AUDIO out.
 */
package com.th.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.th.common.bean.MusicListBean;
import com.th.common.service.AudioPlayer;
import com.th.common.storage.DBManager;
import com.th.common.widget.MicRecordView;
import com.th.hc.HcRun;
import com.th.hc.R;
import com.th.hc.fragemnts.MicrophoneFragment;
import com.th.hc.fragemnts.SongFragment;
import com.th.standin.CloudRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HcMusicTest {
    @Rule
    public CloudRule cloud = new CloudRule();

    @Test
    public void scannedSongsPlayAndTheChosenRhythmReachesTheLight() {
        MusicRun music = new MusicRun(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SongFragment page = MusicRun.page(music.hcMusic(), SongFragment.class);
        View songs = page.requireView();
        AudioPlayer player = AudioPlayer.get();
        RecyclerView list = songs.findViewById(R.id.lv_local_music);
        // The scan runs off the main thread, so this waits up to 15 s for the two music rows; the
        // ringtone and the short clip are filtered out.
        MusicRun.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 1 is "Second Song"; with only two songs, next from the last one comes back to "First
        // Song" at index 0.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        MusicRun.waitFor(player::isPlaying);
        assertEquals("Second Song", player.getPlayMusic().getTitle());
        songs.findViewById(R.id.iv_next).performClick();
        MusicRun.waitFor(player::isPlaying);
        assertEquals("First Song", player.getPlayMusic().getTitle());
        // The play button pauses a song that is playing.
        songs.findViewById(R.id.iv_play).performClick();
        assertTrue(player.isPausing());
        // a volume change leaves the progress bar at the song's position
        ((AudioManager) songs.getContext().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 11, 0);
        songs.getContext().sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        music.run.settle();
        // The position is cast to int, because the progress bar keeps an int.
        assertEquals((int) player.getAudioPosition(), ((SeekBar) songs.findViewById(R.id.sb_progress)).getProgress());

        List<MusicListBean> rhythms = DBManager.get().getMusicListBeanDao().loadAll();
        // Rhythm 1 is expected to send its first direction's order when it has directions, and its
        // own order otherwise.
        MusicListBean chosen = rhythms.get(1);
        String order = chosen.getRhythmModelDirection().isEmpty() ? chosen.getRhythmOrder()
                : chosen.getRhythmModelDirection().get(0).getRhythmOrder();
        // Clearing first keeps only the frames sent by choosing; the order is upper-cased because
        // the written hex is upper-case.
        music.light.clearWrittenFrames();
        chooseRhythm(music, page, 1);
        assertTrue(music.light.getWrittenHex().toString(), music.light.getWrittenHex().contains(order.toUpperCase()));
        assertEquals(chosen.getRhythmName(), ((android.widget.TextView) songs.findViewById(R.id.tv_fattern)).getText().toString());
        // the direction row follows the rhythm chosen now, not the first one
        songs.findViewById(R.id.rl_direction).performClick();
        music.run.settle();
        // The direction dialog should open only if the chosen rhythm has directions.
        assertEquals(!chosen.getRhythmModelDirection().isEmpty(),
                page.getChildFragmentManager().findFragmentByTag("mDirectionDialog") != null);
        // the rhythm's own order is empty (it has directions): the link refuses it and later orders still go
        music.light.clearWrittenFrames();
        chooseRhythm(music, page, 0);
        // Choosing rhythm 0 must still send its own order after rhythm 1's frames.
        assertTrue(music.light.getWrittenHex().toString(), music.light.getWrittenHex().contains(rhythms.get(0).getRhythmOrder().toUpperCase()));
    }

    @Test
    public void aRhythmWithFewerDirectionsStartsAtItsFirstDirection() {
        MusicRun music = new MusicRun(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SongFragment page = MusicRun.page(music.hcMusic(), SongFragment.class);
        MusicListBean.RhythmModelDirectionBean up = new MusicListBean.RhythmModelDirectionBean();
        up.setRhythmId(61);
        up.setRhythmName("Up");
        up.setRhythmOrder(HcRun.frame(0x1A, 3, 6, 1));
        up.setRhythmType(3);
        DBManager.get().getMusicListBeanDao().insert(new MusicListBean(null, 6, "Swirl", "", 3, new ArrayList<>(List.of(up))));
        TextView direction = page.requireView().findViewById(R.id.tv_direction);

        // Rhythm 1 with its direction 1 is expected to read "Inward".
        chooseRhythm(music, page, 1);
        choose(music, page, R.id.rl_direction, "mDirectionDialog", 1);
        assertEquals("Inward", direction.getText().toString());
        // only looking at the rhythms keeps the direction
        page.requireView().findViewById(R.id.rl_pattern).performClick();
        music.run.settle();
        HcRun.dialog(page.getChildFragmentManager(), "mFatternDialog").findViewById(R.id.tv_close).performClick();
        music.run.settle();
        assertEquals("Inward", direction.getText().toString());

        music.light.clearWrittenFrames();
        // Switching to Swirl, which has only one direction, must reset the direction to "Up" and
        // send that direction's order.
        chooseRhythm(music, page, 2);
        assertEquals("Up", direction.getText().toString());
        assertTrue(music.light.getWrittenHex().toString(), music.light.getWrittenHex().contains(up.getRhythmOrder()));
    }

    private static void chooseRhythm(MusicRun music, SongFragment page, int position) {
        // The rhythm row and the dialog it opens are looked up by the tag "mFatternDialog".
        choose(music, page, R.id.rl_pattern, "mFatternDialog", position);
    }

    /** Taps the row that opens the dialog, then the dialog's row at position, then confirm. */
    private static void choose(MusicRun music, androidx.fragment.app.Fragment page, int opener, String tag, int position) {
        // The settle after each click lets the dialog show and the app answer before the next
        // step.
        page.requireView().findViewById(opener).performClick();
        music.run.settle();
        // The dialog belongs to the page's child fragment manager; both kinds of dialog list their
        // rows in recycle_direction.
        android.app.Dialog dialog = HcRun.dialog(page.getChildFragmentManager(), tag);
        RecyclerView rows = dialog.findViewById(R.id.recycle_direction);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_ground).performClick();
        music.run.settle();
        dialog.findViewById(R.id.ll_sure).performClick();
        music.run.settle();
    }

    @Test
    public void micRhythmSendsTheRecordedLevelsWithTheRecordingNotice() {
        MusicRun music = new MusicRun(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View mic = micPage(music);
        music.light.clearWrittenFrames();
        // Tapping record starts recording, and the test waits until a level frame with command
        // 0x51 arrives.
        mic.findViewById(R.id.micRecord).performClick();
        MusicRun.waitFor(() -> music.sent(0x51));
        // sent(0x1A, 1) matches command byte f[1] and first data byte f[3].
        assertTrue("mic on: " + music.light.getWrittenHex(), music.sent(0x1A, 1));
        assertTrue("levels: " + music.light.getWrittenHex(), music.sent(0x51));
        NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Recording posts a notification.
        assertFalse(Shadows.shadowOf(notices).getAllNotifications().isEmpty());
        music.run.settle();
        music.light.clearWrittenFrames();
        // A second tap stops recording and must send 0x1A with 0.
        mic.findViewById(R.id.micRecord).performClick();
        assertTrue("mic off: " + music.light.getWrittenHex(), music.sent(0x1A, 0));
    }

    @Test
    public void micDeniedLeavesTheRecordButtonOff() {
        MusicRun music = new MusicRun(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MicRecordView record = micPage(music).findViewById(R.id.micRecord);
        record.performClick();
        FragmentActivity hc = (FragmentActivity) music.run.top();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(hc).getLastRequestedPermission();
        // Robolectric does not answer permission requests, so the test answers the activity's last
        // request with a denial.
        hc.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        music.run.settle();
        // After the denial the record button stays off.
        assertFalse(record.getRecordState());
    }

    @Test
    public void micDirectionsOfThePhonesSecondRhythmOpen() {
        MusicRun music = new MusicRun(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MicrophoneFragment mic = mic(music);
        // the phone has two rhythms, the light's own mic one
        choose(music, mic, R.id.rl_micfattern, "mMicFatternDialog", 1);
        // The direction row of mic rhythm 1 opens a dialog with two directions.
        mic.requireView().findViewById(R.id.rl_micdirection).performClick();
        music.run.settle();
        RecyclerView directions = HcRun.dialog(mic.getChildFragmentManager(), "mMicDirectionDialog").findViewById(R.id.recycle_direction);
        assertEquals(2, directions.getAdapter().getItemCount());
    }

    /** The music tab's mic page (its second tab). */
    private static View micPage(MusicRun music) {
        return mic(music).requireView();
    }

    private static MicrophoneFragment mic(MusicRun music) {
        androidx.fragment.app.Fragment tab = music.hcMusic();
        ((TabLayout) tab.requireView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        music.run.settle();
        return MusicRun.page(tab, MicrophoneFragment.class);
    }
}
