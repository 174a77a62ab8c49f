package com.th.qc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.StandInLight;
import com.clj.fastble.utils.HexUtil;
import com.project.huancaiapp.AppRun;
import com.th.qc.command.CommandUtil;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * Opens the QC control screen as a user would: signed in, the stand-in light Light-P001 (class 1)
 * added on the add-device screen, then tapped in the device list, which connects and routes to
 * qc/control. The light answers state, alarm and feature reads as a real one would.
 */
public class QcRun {
    public static final String MAC = "C0:00:00:00:00:01";
    public final AppRun run = new AppRun();
    public StandInLight light;

    public Activity open() {
        com.project.huancaiapp.devices.Devices.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        light = StandInLight.find(MAC);
        // on, mode 1, sub-mode 0, brightness 100, speed 50, sensitivity 50, blue, order, device mic
        light.answer((byte) 0x10, (byte) 1, (byte) 1, (byte) 0, (byte) 100, (byte) 50, (byte) 50,
                (byte) 0, (byte) 0, (byte) 255, (byte) 0, (byte) 0, (byte) 1, (byte) 2, (byte) 1);
        // open timer off at 07:30 every day, close timer on at 22:00 once
        light.answer((byte) 0x35, (byte) 0, (byte) 0, (byte) 0x7F, (byte) 7, (byte) 30, (byte) 0, (byte) 1,
                (byte) 1, (byte) 1, (byte) 0, (byte) 22, (byte) 0, (byte) 0, (byte) 0);
        light.answer((byte) 0x58, (byte) 1);
        // as a fresh process: the shared light state at its start values
        com.th.common.protocol.qc.model.GlobalLight.Companion.getInstance().reset();
        AppRun.signIn("qc@example.com");
        Activity main = run.launch();
        main.findViewById(com.th.common.R.id.iv_right).performClick();
        Activity add = run.settle();
        RecyclerView found = add.findViewById(R.id.addequip_recycle);
        row(found, R.id.tv_mac).findViewById(R.id.tv_add).performClick();
        waitFor(() -> dialog(add, "mEditNametDialog") != null);
        dialog(add, "mEditNametDialog").getDialog().findViewById(R.id.ll_sure).performClick();
        Activity home = settle();
        row(home.findViewById(R.id.mEquipment_RecycleView), R.id.tv_macadress).performClick();
        Activity top = settle();
        waitFor(() -> top.findViewById(R.id.main_fragment).getVisibility() == View.VISIBLE);
        light.clearWrittenFrames();
        return top;
    }

    /** As the system would do when a screen finishes (Devices.settle). */
    public Activity settle() {
        return com.project.huancaiapp.devices.Devices.settle(run);
    }

    /** Taps a view, then lets the app answer, as a finger one second after the last would. */
    public static void click(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    public static void idle() {
        for (int i = 0; i < 6; i++) {
            AppRun.pause();
        }
    }

    public static DialogFragment dialog(Activity activity, String tag) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The fragment of this class shown anywhere on the screen. */
    public static <T extends Fragment> T fragment(Activity activity, Class<T> cls) {
        return find(((FragmentActivity) activity).getSupportFragmentManager(), cls);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(androidx.fragment.app.FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
            T child = find(f.getChildFragmentManager(), cls);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The row of the list whose text view macId shows the light's MAC, laid out. */
    public static View row(RecyclerView list, int macId) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = item(list, i);
            TextView mac = row.findViewById(macId);
            if (mac != null && MAC.equals(mac.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + MAC);
    }

    /** The row at position, laid out. */
    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger put down and lifted at (x, y) of the view. */
    public static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Lets time pass until the condition holds (at most about ten seconds). */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            AppRun.pause();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }

    /** The frame the command packs, as hex. */
    public static String frame(int cmd, int... data) {
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            bytes[i] = (byte) data[i];
        }
        return HexUtil.encodeHexStr(CommandUtil.INSTANCE.pack((byte) cmd, bytes)).toUpperCase(Locale.ROOT);
    }

    /** The data of the last frame with this command the light received, or null. */
    public byte[] last(int cmd) {
        byte[] data = null;
        for (byte[] f : light.getWrittenFrames()) {
            if (f.length > 4 && (f[0] & 0xFF) == 0xA0 && (f[1] & 0xFF) == cmd) {
                data = java.util.Arrays.copyOfRange(f, 3, f.length - 2);
            }
        }
        return data;
    }

    /** Waits until the light has received the frame the command packs. */
    public boolean received(int cmd, int... data) {
        String hex = frame(cmd, data);
        return waitFor(() -> light.getWrittenHex().contains(hex));
    }
}
