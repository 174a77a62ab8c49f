package com.th.music;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.project.huancaiapp.AppRun;
import com.th.common.service.AudioPlayer;
import com.th.standin.CloudRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QcMusicTest {
    @Rule
    public CloudRule cloud = new CloudRule();

    @Test
    public void songsPlay() {
        MusicRun music = new MusicRun(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity qc = music.open("Light-P001", "C0:00:00:00:00:01");
        System.out.println("TOP " + qc);
        qc.findViewById(com.th.common.R.id.tab_music).performClick();
        music.run.settle();
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) qc).getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f + " " + f.isHidden());
        androidx.fragment.app.Fragment mf = ((androidx.fragment.app.FragmentActivity) qc).getSupportFragmentManager().findFragmentByTag("MusicFragment");
        mf.getView().findViewById(com.th.common.R.id.tab_left).performClick();
        music.run.settle();
        for (androidx.fragment.app.Fragment f : mf.getChildFragmentManager().getFragments()) System.out.println("FRAG " + f + " " + f.isHidden());
        RecyclerView list = qc.findViewById(com.th.qc.R.id.list_songs);
        System.out.println("SONGS " + list.getAdapter().getItemCount() + " " + AudioPlayer.get().getMusicList());
        music.light.clearWrittenFrames();
        qc.findViewById(com.th.qc.R.id.iv_play).performClick();
        for (int i = 0; i < 20; i++) AppRun.pause();
        System.out.println("PLAYING " + AudioPlayer.get().isPlaying() + " " + music.light.getWrittenHex());
        qc.findViewById(com.th.qc.R.id.iv_play).performClick();
        for (int i = 0; i < 20; i++) AppRun.pause();
        System.out.println("PAUSED " + AudioPlayer.get().isPausing() + " " + music.light.getWrittenHex());
    }
}
