/*
 * The app's BLE link to a stand-in light: connect, MTU, notify and the two handshake stages up to
 * SHAKE_SUCCESS, then frames the app builds reaching the light (one of them from a control
 * screen's widget), and a light's timer reply as the timer screen shows it.
 */
package com.th.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.clj.fastble.BleManager;
import com.clj.fastble.StandInLight;
import com.clj.fastble.data.BleDevice;
import com.project.huancaiapp.AppRun;
import com.project.huancaiapp.devices.Devices;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.BlueMessage;
import com.th.common.databinding.CloseLightLayoutBinding;
import com.th.common.databinding.OpenLightLayoutBinding;
import com.th.common.widget.ArcSeekBar;
import com.th.hc.activity.EquipmentMessageActivity;
import com.th.hc.fragemnts.LigthFragment;
import com.th.pir.activity.PIRTimeActivity;
import com.th.qc.QcRun;
import com.th.qc.command.CommandUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BleLinkTest {
    private static final String QC = "C0:00:00:00:00:01";

    public static class Events {
        final List<BlueMessage> got = new ArrayList<>();

        @Subscribe
        public void on(BlueMessage message) {
            got.add(message);
        }
    }

    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            AppRun.pause();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A light stored (as adding it left it) and connected as the app connects a stored light. */
    private static StandInLight connect(String mac, String realName, Events events) {
        Devices.setUp();
        BleManager.getInstance().init(RuntimeEnvironment.getApplication());
        Devices.store(mac, realName, "Porch");
        SharedPreferencesUtility.setEquiptype(0);
        BlueConnectionUtil.getInstance().setCurrentGroup(null);
        BlueConnectionUtil.getInstance().setCurrentDbBle(null);
        EventBus.getDefault().register(events);

        BlueConnectionUtil.getInstance().connect(true, mac);
        await(() -> events.got.stream().anyMatch(m -> m.getType().equals("SHAKE_SUCCESS")));
        return StandInLight.find(mac);
    }

    @Test
    public void connectReachesShakeSuccessAndPowerOnArrivesWithItsCrc() {
        Events events = new Events();
        StandInLight light = connect(QC, "Light-P001", events);

        BlueMessage shaken = events.got.stream().filter(m -> m.getType().equals("SHAKE_SUCCESS")).findFirst().get();
        assertEquals(QC, ((BlueEqui) shaken.getValue()).getMac());
        assertEquals(QC, BlueConnectionUtil.getInstance().getCurrentDbBle().getMac());
        List<String> hex = light.getWrittenHex();
        assertTrue(hex.get(0), hex.get(0).startsWith("A000084343484950"));
        // stage two returns the light's challenge 5A A5 as 5A^24, A5^4C
        assertTrue(hex.get(1), hex.get(1).startsWith("A0010A43434849507EE9"));

        light.clearWrittenFrames();
        CommandUtil.INSTANCE.sendLightSwitch(true);
        await(() -> !light.getWrittenHex().isEmpty());
        assertEquals(List.of("A0110401B121"), light.getWrittenHex());
    }

    /** A queued write that throws (a device given without the filter its write needs) does not hold up the next. */
    @Test
    public void aWriteThatThrowsDoesNotHoldUpTheNextOne() {
        StandInLight light = connect(QC, "Light-P001", new Events());
        BleDevice bare = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(QC), -50, null, 0);
        light.clearWrittenFrames();
        BlueConnectionUtil.getInstance().writeShakeBle(bare, StringToSixthUtils.pack((byte) 0x10, (byte) 0x01));
        CommandUtil.INSTANCE.sendLightSwitch(true);
        await(() -> !light.getWrittenHex().isEmpty());
        assertEquals(List.of("A0110401B121"), light.getWrittenHex());
    }

    /** The white arc of the HC light screen, dragged to its top, sends the white level it reports. */
    @Test
    public void whiteArcPickIsSentToTheLight() {
        StandInLight light = connect("C0:00:00:00:00:02", "Light-P002", new Events());
        RouterUtil.Companion.getInstance().routerActivity(RuntimeEnvironment.getApplication(), "hc/control");
        Activity screen = new AppRun().settle();
        assertEquals(EquipmentMessageActivity.class, screen.getClass());
        View page = null;
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof LigthFragment) {
                page = f.requireView();
            }
        }
        page.findViewById(com.th.hc.R.id.rl_white_light).performClick();
        AppRun.pause();
        ArcSeekBar arc = page.findViewById(com.th.hc.R.id.asb_white);
        light.clearWrittenFrames();

        float x = arc.getWidth() / 2f, y = DensityUtil.dp2px(18);
        QcRun.tap(arc, x, y);
        await(() -> light.getWrittenHex().stream().anyMatch(h -> h.startsWith("A023")));

        assertEquals(128, arc.getProgress()); // halfway along the arc
        assertTrue(light.getWrittenHex().stream().anyMatch(h -> h.startsWith("A0230480")));
    }

    /** A PIR light's two timers as its timer screen shows them in 12-hour form: hour, AM/PM, days. */
    @Test
    public void lightTimersShowIn12HourFormWithTheirDays() {
        SharedPreferencesUtility.setShareTimeFormat(false);
        StandInLight light = connect("C0:00:00:00:00:03", "Light-P003", new Events());
        // on: timer 0, enabled, Monday and Wednesday (bits 0 and 2), 00:05; off: timer 1, enabled, Sunday (bit 6), 13:30
        light.answer((byte) 0x35, (byte) 0, (byte) 1, (byte) 0x05, (byte) 0, (byte) 5, (byte) 0, (byte) 0,
                (byte) 1, (byte) 1, (byte) 0x40, (byte) 13, (byte) 30, (byte) 0, (byte) 0);
        RouterUtil.Companion.getInstance().routerActivity(RuntimeEnvironment.getApplication(), "pir/time");
        PIRTimeActivity screen = (PIRTimeActivity) new AppRun().settle();
        String[] amPm = screen.getResources().getStringArray(com.th.pir.R.array.time_format_am_pm);

        OpenLightLayoutBinding on = screen.mBinding.inOpenLight;
        assertEquals("12", on.tvHouron.getText().toString());
        assertEquals(amPm[0], on.tvTimeFormatOn.getText().toString());
        assertEquals(List.of(true, false, true, false, false, false, false), List.of(on.check1.isSelected(),
                on.check2.isSelected(), on.check3.isSelected(), on.check4.isSelected(), on.check5.isSelected(),
                on.check6.isSelected(), on.check7.isSelected()));
        CloseLightLayoutBinding off = screen.mBinding.closeLight;
        assertEquals("01", off.tvHouron.getText().toString());
        assertEquals(amPm[1], off.tvTimeFormatOff.getText().toString());
        assertTrue(off.closecheck7.isSelected());
        assertFalse(off.closecheck1.isSelected());
    }
}
