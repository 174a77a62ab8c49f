/*
 * The PIR light's jobs, run from the app against the stand-in Light-P003: each asserts the frames
 * the light received (hex without the CRC).
 */
package com.th.pir;

import static com.th.pir.PirLight.answer;
import static com.th.pir.PirLight.await;
import static com.th.pir.PirLight.dialogView;
import static com.th.pir.PirLight.fragment;
import static com.th.pir.PirLight.last;
import static com.th.pir.PirLight.pick;
import static com.th.pir.PirLight.sent;
import static com.th.pir.PirLight.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.project.huancaiapp.AppRun;
import com.th.common.dialog.TimeWeekSelectDialog;
import com.th.common.storage.DBManager;
import com.th.pir.activity.PIRActivity;
import com.th.pir.activity.PIRDeviceInfoActivity;
import com.th.pir.activity.PIRTimeActivity;
import com.th.pir.databinding.FragmentPirMainBinding;
import com.th.pir.databinding.FragmentPirManualBinding;
import com.th.pir.fragment.PirCombinedFragment;
import com.th.pir.fragment.PirMainFragment;
import com.th.pir.fragment.PirManualFragment;
import com.th.pir.fragment.PirPIRFragment;
import com.th.pir.fragment.PirPhotodiodeD22116CFragment;
import com.th.pir.widget.PirMode;
import com.th.standin.CloudRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PirJobsTest {
    @Rule
    public CloudRule cloud = new CloudRule();

    /**
     * One AppRun drives every step of a test; its settle() returns an Activity, which openControl
     * and openFromSettings hand back as the screen reached.
     */
    private final AppRun run = new AppRun();
    /**
     * Set by each test from PirLight.openControl, which answers the app's 0x62 mode read with the
     * given bytes, so the array passed decides the mode the screen starts in.
     */
    private PIRActivity pir;

    /** manual mode, on, brightness 50 %, colour temperature 0x10, no preset */
    private static final int[] MANUAL = {0x00, 0x01, 0x32, 0x10, 0x00};
    /** PIR mode: 0x50 %, 0x20, medium sensitivity, 60 s delay, no enable window */
    private static final int[] PIR = {0x01, 0x50, 0x20, 102, 60, 0, 0, 0, 0, 0, 0};

    /**
     * Looked up on each call through the tag equal to the class's simple name, so it reflects the
     * fragment attached now rather than a kept binding.
     */
    private FragmentPirMainBinding main() {
        return fragment(pir, PirMainFragment.class).mBinding;
    }

    /**
     * Clicks one part of a mode row: mode_layout selects the mode and sends an A060 frame,
     * mode_edit opens that mode's settings screen; settling lets the screen change finish before
     * the next lookup.
     */
    private void tap(PirMode mode, int view) {
        mode.findViewById(view).performClick();
        run.settle();
    }

    /**
     * Every call taps the manual row again, which sends A0600400 as seen in
     * modeSelectSendsTheChosenMode, so call it once per visit and keep the binding it returns.
     */
    private FragmentPirManualBinding manual() {
        tap(main().modeManual, R.id.mode_layout);
        return fragment(pir, PirManualFragment.class).mBinding;
    }

    /**
     * Opens the popup from the manual screen's settings icon through Robolectric's application
     * shadow and taps one item; the activity settle() yields is returned, e.g. PIRTimeActivity for
     * llTiming.
     */
    private Activity openFromSettings(int item) {
        manual().ivSettings.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        return run.settle();
    }

    @Test
    public void modeSelectSendsTheChosenMode() {
        // The single A062 frame is the app's own mode read at opening; the MANUAL answer to it is
        // what leaves the manual row checked.
        pir = PirLight.openControl(run, MANUAL);
        assertEquals(Collections.singletonList("A0620401"), sent("A062"));
        assertTrue(main().modeManual.isChecked());
        // Each tap on a row sends one A060 frame, the last byte following the tap order: 01 PIR,
        // 02 photodiode, 03 combined, 00 manual.
        tap(main().modePir, R.id.mode_layout);
        tap(main().modePhotodiode, R.id.mode_layout);
        tap(main().modeCombined, R.id.mode_layout);
        tap(main().modeManual, R.id.mode_layout);
        assertEquals(Arrays.asList("A0600401", "A0600402", "A0600403", "A0600400"), await("A060"));
        assertTrue(fragment(pir, PirManualFragment.class).isVisible());
    }

    @Test
    public void manualSendsBrightnessTemperaturePresetAndSwitch() {
        pir = PirLight.openControl(run, MANUAL);
        FragmentPirManualBinding manual = manual();
        // Touching at the full width and half the height changes only the brightness byte, from
        // 0x32 to 0x64; temperature 10 and preset 00 stay.
        PirLight.drag(manual.seekBrightness, 1f, 0.5f);
        assertEquals("A06108000164" + "10" + "00", last("A061"));
        // the top of the arc is the middle of the colour temperatures
        float top = 1f - (manual.seekTemperature.getWidth() / 2f - 18 * manual.seekTemperature.getResources().getDisplayMetrics().density) / manual.seekTemperature.getHeight();
        // With fy = top − 0.5 the touch lands width/2 − 18 dp above the vertical middle; for a 400
        // by 400 px view at density 1, top is 0.545 and y is 18 px.
        PirLight.drag(manual.seekTemperature, 0.5f, top - 0.5f);
        assertEquals("A06108000164" + "80" + "00", last("A061"));
        RecyclerView presets = manual.rvClassic;
        // Holders are created with view type 0 and bound by hand, so a row can be clicked whether
        // or not the list laid it out; binding position 8 gives preset 09 in the frame.
        RecyclerView.ViewHolder dynamic = presets.getAdapter().createViewHolder(presets, 0);
        presets.getAdapter().bindViewHolder(dynamic, 8);
        dynamic.itemView.findViewById(R.id.lay_item).performClick();
        assertEquals("A0610800016480" + "09", last("A061"));
        // The switch flips the on byte from 01 to 00; the 64 and 80 set by the drags stay in the
        // frame.
        manual.ivSwitch.performClick();
        // switching the dynamic preset off sends it as mode 10
        assertEquals("A06108000064800A", last("A061"));
    }

    @Test
    public void manualStillSendsAfterLeavingAndComingBack() {
        pir = PirLight.openControl(run, MANUAL);
        // Back returns to the mode list, and manual() then selects manual again and returns the
        // new fragment's binding, whose drag must still reach the light.
        manual().back.performClick();
        run.settle();
        FragmentPirManualBinding manual = manual();
        PirLight.drag(manual.seekBrightness, 1f, 0.5f);
        assertEquals("A06108000164" + "10" + "00", last("A061"));
    }

    @Test
    public void manualPresetSwatchesShowTheirOwnColours() {
        pir = PirLight.openControl(run, MANUAL);
        RecyclerView presets = manual().rvClassic;
        RecyclerView.ViewHolder first = presets.getAdapter().createViewHolder(presets, 0);
        RecyclerView.ViewHolder sixth = presets.getAdapter().createViewHolder(presets, 0);
        presets.getAdapter().bindViewHolder(first, 0);
        // Positions 0 and 5 are bound into separate holders, so each swatch colour is read from
        // its own row's view.
        presets.getAdapter().bindViewHolder(sixth, 5);
        assertEquals(Color.parseColor("#F8EBB1"), swatch(first));
        assertEquals(Color.parseColor("#C3E8F9"), swatch(sixth));
    }

    private static int swatch(RecyclerView.ViewHolder row) {
        // Reads the fill colour of the swatch's GradientDrawable background; the cast throws if
        // the background is another drawable type.
        return ((GradientDrawable) row.itemView.findViewById(R.id.civ_iv_temp).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void pirSendsItsSettingsAndTheThreeDialogsValues() {
        pir = PirLight.openControl(run, PIR);
        // mode_edit, not mode_layout, opens PirPIRFragment filled from the PIR answer.
        tap(main().modePir, R.id.mode_edit);
        PirPIRFragment screen = fragment(pir, PirPIRFragment.class);
        screen.mBinding.sensitivityLayout.performClick();
        tapInDialog(R.id.sensitivity_high);
        tapInDialog(R.id.tvSure);
        screen.mBinding.delayLayout.performClick();
        // pick matches the displayed text, not the index; 2 minutes and 30 seconds make 150 s,
        // sent as 96 00 with the low byte first.
        pick((NumberPicker) dialogView(R.id.picker_delay_minute), 2);
        pick((NumberPicker) dialogView(R.id.picker_delay_second), 30);
        tapInDialog(R.id.tvSure);
        // svEnable turns the enable window on before its time dialog opens, which gives the 01
        // ahead of the times in the frame.
        screen.mBinding.svEnable.performClick();
        screen.mBinding.enableLayout.performClick();
        pick((NumberPicker) dialogView(R.id.picker_start_hour), 7);
        pick((NumberPicker) dialogView(R.id.picker_start_minute), 30);
        // Times go out minute then hour: 7:30 as 1E 07 and 10:45 as 2D 0A.
        pick((NumberPicker) dialogView(R.id.picker_end_hour), 10);
        pick((NumberPicker) dialogView(R.id.picker_end_minute), 45);
        tapInDialog(R.id.tvSure);
        // Nothing is written until save is confirmed with tv_sure; await then collects exactly one
        // A061 frame.
        screen.mBinding.save.performClick();
        tapInDialog(R.id.tv_sure);
        // sensitivity high (101), delay 150 s, enabled 7:30 to 10:45
        assertEquals(Collections.singletonList("A0610E01502065" + "9600" + "01" + "1E07" + "2D0A"), await("A061"));
        assertTrue(fragment(pir, PirMainFragment.class).isVisible());
    }

    @Test
    public void pirBackWithoutSavingSendsNothing() {
        pir = PirLight.openControl(run, PIR);
        tap(main().modePir, R.id.mode_edit);
        PirPIRFragment screen = fragment(pir, PirPIRFragment.class);
        screen.mBinding.sensitivityLayout.performClick();
        tapInDialog(R.id.sensitivity_low);
        tapInDialog(R.id.tvSure);
        // Back raises a dialog; tv_cancel there drops the changed sensitivity, so no A061 frame is
        // written and the mode list shows again.
        screen.mBinding.back.performClick();
        tapInDialog(R.id.tv_cancel);
        assertEquals(Collections.emptyList(), await("A061"));
        assertTrue(fragment(pir, PirMainFragment.class).isVisible());
    }

    @Test
    public void photodiodeSendsThePreset() {
        // The varargs form passes the photodiode mode info directly: mode 02, then 0A 20 05 23.
        pir = PirLight.openControl(run, 0x02, 0x0A, 0x20, 0x05, 0x23);
        tap(main().modePhotodiode, R.id.mode_edit);
        // Opening the editor reads the mode again, giving a second A062 frame after the one at
        // start-up.
        assertEquals(2, sent("A062").size());
        PirPhotodiodeD22116CFragment screen = fragment(pir, PirPhotodiodeD22116CFragment.class);
        // tvHigh replaces the read 0A and 23 with 14 and 28 while 20 and 05 stay, as the frame
        // asserted below shows.
        screen.mBinding.tvHigh.performClick();
        screen.mBinding.save.performClick();
        tapInDialog(R.id.tv_sure);
        assertEquals(Collections.singletonList("A06108021420" + "0528"), await("A061"));
    }

    /**
     * The PIR fields followed by extra zero bytes; 101 and 60 reappear as 65 and 3C 00 in the
     * saved frame.
     */
    private static final int[] COMBINED = {0x03, 0x50, 0x20, 101, 60, 0, 0, 0, 0, 0, 0, 0, 0};

    @Test
    public void combinedReadsTheLightLevelAndSendsItsSettings() {
        pir = PirLight.openControl(run, COMBINED);
        // Queued before the editor opens, so the light-level read A0640400 that the switch sends
        // gets 0xC8 back.
        answer(0x64, 3, 0xC8, 0);
        tap(main().modeCombined, R.id.mode_edit);
        PirCombinedFragment screen = fragment(pir, PirCombinedFragment.class);
        screen.mBinding.svOpen.findViewById(R.id.iv_right).performClick();
        assertEquals(Collections.singletonList("A0640400"), await("A064"));
        screen.mBinding.save.performClick();
        tapInDialog(R.id.tv_sure);
        // light-level switch on (1) at the level the light read, 200
        assertEquals(Collections.singletonList("A0611003502065" + "3C00" + "01C8" + "0000000000"), await("A061"));
    }

    @Test
    public void combinedWithoutALightLevelSendsTheSwitchAsState2() {
        pir = PirLight.openControl(run, COMBINED);
        // No 0x64 answer is queued here, so the level read goes unanswered and the frame carries
        // 02 00 where the other test has 01 C8.
        tap(main().modeCombined, R.id.mode_edit);
        PirCombinedFragment screen = fragment(pir, PirCombinedFragment.class);
        screen.mBinding.svOpen.findViewById(R.id.iv_right).performClick();
        screen.mBinding.save.performClick();
        tapInDialog(R.id.tv_sure);
        assertEquals(Collections.singletonList("A0611003502065" + "3C00" + "0200" + "0000000000"), await("A061"));
    }

    @Test
    public void timerSetsTheOnTime() {
        pir = PirLight.openControl(run, MANUAL);
        // The answer to the 0x35 timer read that the timing screen sends on opening; it has to be
        // queued before openFromSettings.
        answer(0x35, 0, 0, 0x00, 6, 0, 0, 0, 1, 0, 0x00, 22, 0, 0, 0);
        PIRTimeActivity time = (PIRTimeActivity) openFromSettings(R.id.llTiming);
        assertEquals(Collections.singletonList("A0350401"), await("A035"));
        time.findViewById(R.id.in_open_light).performClick();
        run.settle();
        // The time sheet is searched among the activity's fragments, the last match winning; if
        // none is shown, sheet stays null and the next line throws.
        DialogFragment sheet = null;
        for (androidx.fragment.app.Fragment f : time.getSupportFragmentManager().getFragments()) {
            if (f instanceof TimeWeekSelectDialog) {
                sheet = (DialogFragment) f;
            }
        }
        pick((NumberPicker) sheet.getDialog().findViewById(R.id.picker_hour), 7);
        pick((NumberPicker) sheet.getDialog().findViewById(R.id.picker_minute), 30);
        // The repeat box is what makes the days byte 7F.
        sheet.getDialog().findViewById(R.id.cb_repeat).performClick();
        sheet.getDialog().findViewById(R.id.tv_confirm).performClick();
        // timer 0 (on), enabled, every day, 07:30:00, turns the light on
        assertEquals("A0340A0001" + "7F" + "071E0001", last("A034"));
    }

    @Test
    public void timerRereadsWhileTheLightDoesNotAnswer() {
        pir = PirLight.openControl(run, MANUAL);
        openFromSettings(R.id.llTiming);
        // Only the mode read is answered, so the 0x35 read gets no reply; after 100 pauses the
        // test expects exactly six A035 reads.
        for (int i = 0; i < 100; i++) {
            AppRun.pause();
        }
        assertEquals(6, await("A035").size());
    }

    @Test
    public void deviceInfoRenamesRestoresAndLinksToOta() {
        pir = PirLight.openControl(run, MANUAL);
        PIRDeviceInfoActivity info = (PIRDeviceInfoActivity) openFromSettings(R.id.llSetting);
        info.findViewById(R.id.rl_rightname).performClick();
        run.settle();
        ((com.th.common.widget.ClearEditText) dialogView(R.id.et_name)).setText("Hall light");
        tapInDialog(R.id.ll_sure);
        assertEquals("Hall light", DBManager.get().queryDevice(PirLight.MAC).getName());
        // Restore writes A0630401 only once tv_sure confirms it.
        info.findViewById(R.id.rl_reset).performClick();
        tapInDialog(R.id.tv_sure);
        assertEquals(Collections.singletonList("A0630401"), await("A063"));
        assertEquals("1.0.0", ((android.widget.TextView) info.findViewById(R.id.tv_firmware_version)).getText().toString());
        // The firmware row opens OTAActivity with the shown version passed as the firmwareVer
        // extra.
        info.findViewById(R.id.rl_firmware_version).performClick();
        Activity ota = run.settle();
        assertEquals("OTAActivity", ota.getClass().getSimpleName());
        assertEquals("1.0.0", ota.getIntent().getStringExtra("firmwareVer"));
    }

    @Test
    public void otaLinkWithTheLightGoneOnlyTells() {
        pir = PirLight.openControl(run, MANUAL);
        PIRDeviceInfoActivity info = (PIRDeviceInfoActivity) openFromSettings(R.id.llSetting);
        // The link is dropped from the BLE library before the tap, so the firmware row finds no
        // connected light.
        BleManager.getInstance().disconnect(PirLight.MAC);
        run.settle();
        info.findViewById(R.id.rl_firmware_version).performClick();
        // settle() still returns the info screen, so no activity was started; a tip dialog is
        // shown instead.
        assertEquals(info, run.settle());
        assertTrue(dialogView(R.id.tv_tip_msg).isShown());
    }
}
