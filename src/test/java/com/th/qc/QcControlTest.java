package com.th.qc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.th.common.bean.QCColorBean;
import com.th.common.bean.QCSceneColorBean;
import com.th.common.dialog.TimeWeekSelectDialog;
import com.th.common.storage.DBManager;
import com.th.qc.command.CommandUtil;
import com.th.qc.dialog.CustomSceneDialog;
import com.th.qc.fragment.MicFragment;
import com.th.qc.fragment.TimeFragment;
import com.th.standin.CloudRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The four tabs of qc/control, opened from the device list with the stand-in light connected. */
@RunWith(RobolectricTestRunner.class)
public class QcControlTest {
    @Rule
    public CloudRule cloud = new CloudRule();
    /**
     * One QcRun per test; open(), received(), last() and settle() all work through it and its
     * light.
     */
    private final QcRun qc = new QcRun();

    @Test
    public void wheelColourAndBrightnessReachTheLight() {
        Activity screen = qc.open();
        View wheel = screen.findViewById(R.id.picker_wheel);
        // The wheel's right edge at mid-height is expected to send 0x15 with FF 00 00 and a
        // trailing FF.
        QcRun.tap(wheel, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        assertTrue(qc.received(0x15, 0xFF, 0, 0, 0xFF));

        View bright = screen.findViewById(R.id.sb_bright);
        // A tap at a quarter of the bar's width; the level is read from the label rather than
        // predicted, must lie between 1 and 49, and must match the 0x13 frame.
        QcRun.tap(bright, bright.getWidth() / 4f, 1);
        String shown = ((TextView) screen.findViewById(R.id.tv_bright)).getText().toString();
        int level = Integer.parseInt(shown.replace("%", ""));
        assertTrue(level > 0 && level < 50);
        assertTrue(qc.received(0x13, level));
    }

    @Test
    public void commonColourIsSentAndAnEditedOneSaved() {
        Activity screen = qc.open();
        RecyclerView colours = screen.findViewById(R.id.list_common_color);
        QcRun.item(colours, 1).performClick();
        assertTrue(qc.received(0x15, 0, 0xFF, 0, 0xFF));

        View edit = screen.findViewById(R.id.tv_edit);
        QcRun.click(edit);
        QcRun.item(colours, 5).performClick();
        View wheel = screen.findViewById(R.id.picker_wheel);
        // With edit on, the tap at the bottom centre of the wheel changes preset 5, and the 0x15
        // frame it sends is kept as shown.
        QcRun.tap(wheel, wheel.getWidth() / 2f, wheel.getHeight() - 1);
        QcRun.idle();
        byte[] shown = qc.last(0x15);
        // After two more edit clicks the last stored QCColorBean must equal the sent frame as R,
        // G, B and FF, and the frame must differ from FF 00 FF FF.
        QcRun.click(edit);
        QcRun.click(edit);
        List<QCColorBean> saved = DBManager.get().getQCColorBeanDao().loadAll();
        QCColorBean last = saved.get(saved.size() - 1);
        assertArrayEquals(new byte[]{(byte) last.getR(), (byte) last.getG(), (byte) last.getB(), (byte) 0xFF}, shown);
        assertFalse(java.util.Arrays.equals(new byte[]{-1, 0, -1, -1}, shown));

        // the light opened again still has the edited preset
        screen.finish();
        Activity home = qc.settle();
        QcRun.row(home.findViewById(R.id.mEquipment_RecycleView), R.id.tv_macadress).performClick();
        Activity again = qc.settle();
        QcRun.waitFor(() -> again.findViewById(R.id.main_fragment).getVisibility() == View.VISIBLE);
        // Cleared so last(0x15) can only be the frame from tapping preset 5 on the reopened
        // screen.
        qc.light.clearWrittenFrames();
        QcRun.click(QcRun.item(again.findViewById(R.id.list_common_color), 5));
        assertArrayEquals(shown, qc.last(0x15));
    }

    @Test
    public void builtInModeReachesTheLight() {
        Activity screen = qc.open();
        QcRun.click(screen.findViewById(R.id.tab_mode));
        // The mode tab sends 0x12 with 11 and FF; scrolling the wheel to index 7 sends value 9,
        // and R.array.mode at index 7 matches the text for value 9, so index and value differ.
        assertTrue(qc.received(0x12, 11, 0xFF));

        WheelView modes = screen.findViewById(R.id.picker_mode);
        modes.scrollTo(7);
        assertTrue(qc.received(0x12, 9, 0xFF));
        assertEquals(screen.getResources().getStringArray(R.array.mode)[7],
                screen.getString(com.th.common.constants.QCSceneUtil.INSTANCE.getSceneTextForValue(9)));
        assertEquals(View.VISIBLE, ((View) modes.getParent().getParent()).findViewById(R.id.layout_speed).getVisibility());
    }

    @Test
    public void customSceneIsSentAndStored() {
        Activity screen = qc.open();
        QcRun.click(screen.findViewById(R.id.tab_mode));
        QcRun.click(screen.findViewById(R.id.tab_right));
        // The right tab sends 0x12 C0 FF before any scene is chosen.
        assertTrue(qc.received(0x12, 0xC0, 0xFF));
        QcRun.item(screen.findViewById(R.id.list_scene), 8).performClick();
        QcRun.idle();
        CustomSceneDialog dialog = QcRun.fragment(screen, CustomSceneDialog.class);
        TabLayout effects = dialog.binding.tabEffect;
        ((ViewGroup) effects.getChildAt(0)).getChildAt(1).performClick();
        QcRun.click(dialog.binding.tvConfirm);

        // dynamic scene 194, breathe 194; the three stored colours red, green, blue
        assertTrue(qc.received(0x12, 194, 194));
        // The expected payload is 0xC2, then three groups of R, G, B and 101; each frame
        // packCustomScene makes from it must show up in the written hex.
        byte[] colours = {(byte) 0xC2, -1, 0, 0, 101, 0, -1, 0, 101, 0, 0, -1, 101};
        for (byte[] frame : CommandUtil.INSTANCE.packCustomScene(colours)) {
            String hex = com.clj.fastble.utils.HexUtil.encodeHexStr(frame).toUpperCase();
            assertTrue(hex, QcRun.waitFor(() -> qc.light.getWrittenHex().contains(hex)));
        }
        // One stored row per colour, each tagged with the light's MAC in remarks.
        List<QCSceneColorBean> stored = DBManager.get().getQCSceneColorBeanDao().loadAll();
        assertEquals(3, stored.size());
        assertEquals(QcRun.MAC, stored.get(0).getRemarks());
    }

    @Test
    public void deviceMicRhythmSwitchesOnAndOff() {
        Activity screen = qc.open();
        QcRun.click(screen.findViewById(R.id.tab_music));
        assertTrue(qc.received(0x12, 0xA1, 0));

        View mic = QcRun.fragment(screen, MicFragment.class).getView();
        TabLayout source = mic.findViewById(R.id.tabLayout);
        // The second source tab moves the rhythm from A1 to A0; frames are then cleared so the
        // 0x21 checks see only the mic button, pressed once for 1 and again for 0.
        QcRun.click(((ViewGroup) source.getChildAt(0)).getChildAt(1));
        assertTrue(qc.received(0x12, 0xA0, 0));
        qc.light.clearWrittenFrames();
        QcRun.click(mic.findViewById(R.id.micRecord));
        assertTrue(qc.received(0x21, 1));
        QcRun.click(mic.findViewById(R.id.micRecord));
        assertTrue(qc.received(0x21, 0));
    }

    @Test
    public void alarmTimeIsSetOnTheLight() {
        Activity screen = qc.open();
        QcRun.click(screen.findViewById(R.id.tab_time));
        View open = QcRun.fragment(screen, TimeFragment.class).getView().findViewById(R.id.in_open_light);
        // Waits for the timer read to fill in 30 as the on minute before editing it.
        assertTrue(QcRun.waitFor(() -> "30".equals(((TextView) open.findViewById(R.id.tv_minon)).getText().toString())));

        QcRun.click(open);
        TimeWeekSelectDialog dialog = QcRun.fragment(screen, TimeWeekSelectDialog.class);
        ((WheelView) dialog.getDialog().findViewById(R.id.picker_minute)).scrollTo(45);
        QcRun.click(dialog.getDialog().findViewById(R.id.tv_confirm));
        // Waits until byte index 4, the minute, reads 45, because the 0x34 frame can arrive after
        // the click returns.
        assertTrue(QcRun.waitFor(() -> qc.last(0x34) != null && qc.last(0x34)[4] == 45));
        // open timer (0), on, every day, 07:45:00, turns the light on
        assertArrayEquals(new byte[]{0, 1, 0x7F, 7, 45, 0, 1}, qc.last(0x34));
        assertEquals("45", ((TextView) open.findViewById(R.id.tv_minon)).getText().toString());
    }

    @Test
    public void switchedOffLightKeepsItsTabsShut() {
        Activity screen = qc.open();
        // Switching off hides the tabs' container, and a mode tab click then sends no 0x12 frame;
        // ll_openlight switches back on and shows it again.
        QcRun.click(screen.findViewById(R.id.iv_switch));
        assertTrue(qc.received(0x11, 0));
        assertEquals(View.GONE, screen.findViewById(R.id.main_fragment).getVisibility());

        QcRun.click(screen.findViewById(R.id.tab_mode));
        assertFalse(qc.received(0x12, 11, 0xFF));

        QcRun.click(screen.findViewById(R.id.ll_openlight));
        assertTrue(qc.received(0x11, 1));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.main_fragment).getVisibility());
    }

    @Test
    public void lostLinkIsReconnectedFromTheMask() {
        Activity screen = qc.open();
        // Disconnecting in the BLE library raises the layout_disconnect mask over the hidden tabs;
        // ll_reconnection connects again, 0x10 with 1 is sent, and the same activity stays in
        // front.
        com.clj.fastble.BleManager.getInstance().disconnect(QcRun.MAC);
        assertTrue(QcRun.waitFor(() -> screen.findViewById(R.id.layout_disconnect).isShown()));
        assertEquals(View.GONE, screen.findViewById(R.id.main_fragment).getVisibility());

        QcRun.click(screen.findViewById(R.id.ll_reconnection));
        assertTrue(qc.received(0x10, 1));
        assertTrue(QcRun.waitFor(() -> screen.findViewById(R.id.main_fragment).getVisibility() == View.VISIBLE));
        assertEquals(screen, qc.settle());
    }
}
