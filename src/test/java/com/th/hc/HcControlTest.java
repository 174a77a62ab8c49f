/*
 * Drives the HC light control screen through HcRun. Each test opens the screen, taps, drags or
 * picks widgets, and compares the hex frames written to the light since the previous hc.frames()
 * call against frames built by HcRun.frame, along with what the screen and database show
 * afterwards. A bare hc.frames() call therefore discards earlier frames before the step under
 * test. The tests cover power, segment colour and brightness, modes from the cloud or from assets,
 * mic rhythm and switch, DIY modes, alarm and countdown, and device info.
 */
package com.th.hc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.clj.fastble.utils.HexUtil;
import com.project.huancaiapp.devices.Devices;
import com.th.common.bean.DeviceListBean;
import com.th.common.bean.DiyAddModeData;
import com.th.common.storage.DBManager;
import com.th.hc.activity.EquipmentManagActivity;
import com.th.hc.activity.NewDynamicActivity;
import com.th.hc.fragemnts.DiyFragment;
import com.th.hc.fragemnts.LigthFragment;
import com.th.hc.fragemnts.MicrophoneFragment;
import com.th.hc.fragemnts.ModelFragment;
import com.th.hc.fragemnts.MuiseFragment;
import com.th.hc.fragemnts.SubModelFragment;
import com.th.hc.fragemnts.TimeFragment;
import com.th.hc.view.time.WheelView;
import com.th.standin.CloudRule;
import com.th.standin.cloud.CloudStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The HC light's jobs on hc/control, opened by a tap on the light in the device list. */
@RunWith(RobolectricTestRunner.class)
public class HcControlTest {
    /**
     * Fixed frame that the assertions show going ahead of each segment colour and segment
     * brightness frame.
     */
    private static final String TO_LIGHT = "A01204C88177";

    @Rule
    public CloudRule cloud = new CloudRule();

    /**
     * JUnit creates a new test instance for each test, so every test gets its own HcRun.
     */
    private final HcRun hc = new HcRun();

    @Test
    public void powerSwitchTurnsTheLitLightOff() {
        hc.open();
        hc.tap(hc.screen.findViewById(R.id.iv_openclose));
        // Switching off sends 0x11 with 0 and then 0x1A with 0, the same frame the mic switch
        // sends when turned off.
        assertEquals(List.of(HcRun.frame(0x11, 0x00), HcRun.frame(0x1A, 0x00)), hc.frames());
        assertEquals(View.VISIBLE, hc.screen.findViewById(R.id.ll_closelight).getVisibility());
    }

    @Test
    public void colourAndBrightnessOfAChosenSegmentAndAbsoluteBrightness() {
        hc.open();
        LigthFragment light = Devices.fragment(hc.screen, LigthFragment.class);
        // All segments start selected. Tapping allCheck clears them, so segment3 is the only one
        // chosen next.
        assertTrue(light.mBinding.segmentView.isSelectAll());
        hc.tap(light.mBinding.allCheck);
        hc.tap(light.mBinding.segmentView.findViewById(com.th.common.R.id.segment3));
        hc.tapRow(light.mBinding.rvCommonColor, 0);
        List<String> colour = hc.frames();
        int c = ((com.th.hc.adapters.CommonColorsAdapter) light.mBinding.rvCommonColor.getAdapter()).getData().get(0);
        // The colour frame carries the RGB of the first common colour, then 3, after segment3 was
        // chosen. The brightness frame below ends with the same 3.
        assertEquals(List.of(TO_LIGHT, HcRun.frame(0x04, Color.red(c), Color.green(c), Color.blue(c), 3)), colour);

        View bar = light.mBinding.volumeSeekBar;
        // Touching the middle of the bar gives brightness 50.
        hc.touch(bar, bar.getWidth() / 2f, bar.getHeight() / 2f);
        assertEquals(List.of(TO_LIGHT, HcRun.frame(0x03, 50, 3)), hc.frames());

        View abs = light.mBinding.sbAbsBright;
        hc.touch(abs, abs.getWidth() * 0.8f, abs.getHeight() / 2f);
        // The percent is read back from the label, so the absolute-brightness frame is checked
        // against what the screen shows for an 80% touch.
        int percent = Integer.parseInt(light.mBinding.tvBaibi.getText().toString().replace("%", ""));
        assertEquals(List.of(HcRun.frame(0x13, percent)), hc.frames());
    }

    @Test
    public void modeFromTheCloud() {
        hc.open();
        hc.tab(1);
        // Opening the modes tab asks the cloud for its mode page.
        assertTrue(requested("model/multi/app/getModelPage"));
        // Row index 1 sends mode 0x02 at 50.
        hc.tapRow(visiblePage().mBinding.rvModel, 1);
        assertEquals(List.of(HcRun.frame(0x12, 0x02, 50)), hc.frames());
    }

    @Test
    public void modeFromTheAssetsWhenTheCloudIsOutOfReach() throws Exception {
        hc.open();
        // With the cloud stopped the list must come from assets, and the same row gives the same
        // frame. The finally block restarts the cloud even if an assertion fails.
        CloudStandIn.stop();
        try {
            hc.tab(1);
            hc.tapRow(visiblePage().mBinding.rvModel, 1);
            assertEquals(List.of(HcRun.frame(0x12, 0x02, 50)), hc.frames());
        } finally {
            CloudStandIn.start();
        }
    }

    @Test
    public void rhythmOfTheLightsMicAndMicSwitch() {
        hc.open();
        hc.tab(2);
        MuiseFragment music = Devices.fragment(hc.screen, MuiseFragment.class);
        // The mic page is the second page of the music pager, and it is found among the music
        // fragment's child fragments.
        music.mBinding.viewpager.setCurrentItem(1);
        hc.settle();
        MicrophoneFragment mic = null;
        for (Fragment f : music.getChildFragmentManager().getFragments()) {
            if (f instanceof MicrophoneFragment) {
                mic = (MicrophoneFragment) f;
            }
        }
        mic.mBinding.tabLayout.getTabAt(1).select();
        hc.settle();
        // Frames sent while switching pages and tabs are discarded.
        hc.frames();
        hc.tap(mic.mBinding.rlMicfattern);
        Dialog rhythms = HcRun.dialog(mic.getChildFragmentManager(), "mMicFatternDialog");
        hc.tapRow(rhythms.findViewById(R.id.recycle_direction), 0);
        hc.tap(rhythms.findViewById(R.id.ll_sure));
        List<DeviceListBean> stored = DBManager.get().getDeviceListBeanDao().loadAll();
        // Choosing the first rhythm stores its name "Beat" and its order on the first stored
        // device. The frame is that stored order in upper case, matching how hc.frames() reports
        // hex.
        assertEquals("Beat", stored.get(0).getRhythmName());
        String order = stored.get(0).getRhythmOrder();
        assertEquals(List.of(order.toUpperCase()), hc.frames());
        assertEquals("Beat", mic.mBinding.tvMicfattern.getText().toString());

        hc.tap(mic.mBinding.micRecord);
        // Turning the mic on resends the rhythm order and then 0x1A 0x01. Turning it off sends
        // only 0x1A 0x00.
        assertEquals(List.of(order.toUpperCase(), HcRun.frame(0x1A, 0x01)), hc.frames());
        hc.tap(mic.mBinding.micRecord);
        assertEquals(List.of(HcRun.frame(0x1A, 0x00)), hc.frames());
    }

    @Test
    public void diyModeSavedAndSent() {
        hc.open();
        hc.tab(3);
        DiyFragment diy = Devices.fragment(hc.screen, DiyFragment.class);
        hc.tap(diy.mBinding.llAdddynamic);
        NewDynamicActivity editor = (NewDynamicActivity) hc.run.top();
        hc.tap(editor.findViewById(R.id.ll_sureadd));
        // Saving without a name shows this toast and stores no mode.
        assertEquals("Please enter a name for the mode", ShadowToast.getTextOfLatestToast());
        assertTrue(DBManager.get().getDiyAddModeDataDao().loadAll().isEmpty());

        hc.tap(editor.findViewById(R.id.tv_other));
        Dialog name = HcRun.dialog(editor.getSupportFragmentManager(), "mEditNametDialog");
        ((com.th.common.widget.ClearEditText) name.findViewById(com.th.common.R.id.et_name)).setText("Party");
        hc.tap(name.findViewById(com.th.common.R.id.ll_sure));
        hc.tap(editor.findViewById(R.id.ll_sureadd));
        // The saved mode is read from the database after leaving the editor.
        hc.back();
        List<DiyAddModeData> saved = DBManager.get().getDiyAddModeDataDao().loadAll();
        assertEquals("Party", saved.get(0).getDiyName());

        hc.frames();
        hc.idle(300);
        hc.tap(diy.mBinding.recycleDiy.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_equip));
        DiyAddModeData mode = saved.get(0);
        // The first byte of the stored hex order is the mode order.
        int order = HexUtil.decodeHex(mode.getDiyOrder())[0];
        // The 0x07 frame holds the order, then R, G and B for each colour; two colours give 1 + 6
        // = 7 values.
        int[] colours = new int[1 + 3 * mode.getColor().size()];
        colours[0] = order;
        for (int i = 0; i < mode.getColor().size(); i++) {
            colours[1 + 3 * i] = Color.red(mode.getColor().get(i));
            colours[2 + 3 * i] = Color.green(mode.getColor().get(i));
            colours[3 + 3 * i] = Color.blue(mode.getColor().get(i));
        }
        // The 0x06 frame goes first: order, brightness, speed, paragraph, then 0.
        assertEquals(List.of(HcRun.frame(0x06, order, mode.getLight(), mode.getLightspeed(), mode.getParagraph(), 0),
                HcRun.frame(0x07, colours)), hc.frames());
    }

    @Test
    public void alarmAndCountdown() {
        hc.open();
        hc.tab(4);
        TimeFragment time = Devices.fragment(hc.screen, TimeFragment.class);
        List<String> opened = hc.frames();
        // Opening the timer tab first sends a frame starting A031, and among the frames is 0x35
        // with 1.
        assertTrue(opened.get(0).startsWith("A031"));
        assertTrue(opened.contains(HcRun.frame(0x35, 0x01)));
        hc.tap(time.mBinding.inOpenlight.layout);
        // The alarm dialog is the first child fragment of the timer tab.
        Dialog alarm = ((androidx.fragment.app.DialogFragment) time.getChildFragmentManager().getFragments().get(0)).getDialog();
        hc.tap(alarm.findViewById(com.th.common.R.id.tv_confirm));
        byte[] sent = HexUtil.decodeHex(hc.frames().get(0));
        // Confirming with the dialog's defaults sends a 0x34 frame. Bytes 3, 4 and 6 to 9 are
        // checked as 1, 1, 7, 30, 0, 1; byte 5 is not checked.
        assertEquals(0x34, sent[1]);
        assertEquals(List.of(1, 1, 7, 30, 0, 1), List.of((int) sent[3], (int) sent[4], (int) sent[6], (int) sent[7], (int) sent[8], (int) sent[9]));

        hc.tap(time.mBinding.switchCountdown);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.hour)).setCurrentItem(0);
        ((WheelView) picker.findViewById(R.id.min)).setCurrentItem(1);
        ((WheelView) picker.findViewById(R.id.second)).setCurrentItem(30);
        hc.tap(picker.findViewById(R.id.tv_sure));
        // Picking 0 h, 1 min and 30 s sends 0x36 with 1 and then 0, 1, 30.
        assertEquals(List.of(HcRun.frame(0x36, 1, 0, 1, 30)), hc.frames());
        assertEquals(View.VISIBLE, time.mBinding.dumiao.getVisibility());
    }

    @Test
    public void deviceInfoRenameAndPixelCount() {
        hc.open();
        hc.tap(hc.screen.findViewById(com.th.common.R.id.iv_right));
        EquipmentManagActivity info = (EquipmentManagActivity) hc.run.top();
        // Opening the info screen sends 0x41 01, 0x14 and 0x25, and the count shown contains 50.
        assertEquals(List.of(HcRun.frame(0x41, 0x01), HcRun.frame(0x14), HcRun.frame(0x25)), hc.frames());
        assertTrue(((TextView) info.findViewById(R.id.tv_number)).getText().toString().contains("50"));

        hc.tap(info.findViewById(R.id.rl_rightname));
        Dialog name = HcRun.dialog(info.getSupportFragmentManager(), "mEditNametDialog");
        ((com.th.common.widget.ClearEditText) name.findViewById(com.th.common.R.id.et_name)).setText("Desk");
        hc.tap(name.findViewById(com.th.common.R.id.ll_sure));
        // The new name is saved on the first stored light row.
        assertEquals("Desk", DBManager.get().getBlueEquiDao().loadAll().get(0).getName());

        hc.tap(info.findViewById(R.id.rl_lightnum));
        // A warning dialog must be confirmed before the count wheel opens.
        hc.tap(HcRun.dialog(info.getSupportFragmentManager(), "mLightDialog").findViewById(R.id.ll_sure));
        Dialog wheel = HcRun.dialog(info.getSupportFragmentManager(), "mNumWheelDialog");
        android.widget.NumberPicker count = wheel.findViewById(R.id.wheelview);
        count.setValue(40);
        // NumberPicker.setValue does not notify the listener, so the change from 30 to 40 is
        // delivered by hand.
        org.robolectric.Shadows.shadowOf(count).getOnValueChangeListener().onValueChange(count, 30, 40);
        hc.tap(wheel.findViewById(R.id.ll_sure));
        // The picker's 40 goes out as 60 in the 0x02 frame, and the label shows 60 as well.
        assertEquals(List.of(HcRun.frame(0x02, 60, 0)), hc.frames());
        assertTrue(((TextView) info.findViewById(R.id.tv_number)).getText().toString().contains("60"));
    }

    /**
     * Returns the mode page that is resumed, visible and marked user-visible. If none matches, it
     * falls back to the child fragment at the pager's current index.
     */
    private SubModelFragment visiblePage() {
        ModelFragment modes = Devices.fragment(hc.screen, ModelFragment.class);
        int current = modes.mBinding.viewpager.getCurrentItem();
        for (Fragment f : modes.getChildFragmentManager().getFragments()) {
            if (f instanceof SubModelFragment && f.isResumed() && f.getUserVisibleHint() && f.isVisible()) {
                return (SubModelFragment) f;
            }
        }
        return (SubModelFragment) modes.getChildFragmentManager().getFragments().get(current);
    }

    /**
     * Matches the path anywhere in a recorded request's JSON text, so a path contained in a longer
     * one also counts.
     */
    private static boolean requested(String path) {
        for (com.google.gson.JsonObject r : CloudStandIn.requests()) {
            if (r.toString().contains(path)) {
                return true;
            }
        }
        return false;
    }
}
