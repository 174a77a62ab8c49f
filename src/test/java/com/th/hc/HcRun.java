/*
 * Test helper: the HC stand-in light (Light-P002, class 2) stored in the device list and connected
 * as a tap on it does; the control screen (hc/control) the app opens once it is connected;
 * taps with the time a user takes between them; the frames the light received.
 */
package com.th.hc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.StandInLight;
import com.clj.fastble.utils.HexUtil;
import com.project.huancaiapp.AppRun;
import com.project.huancaiapp.devices.Devices;
import com.th.common.storage.DBManager;
import com.th.common.utils.StringToSixthUtils;
import com.th.hc.activity.EquipmentMessageActivity;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

public class HcRun {
    public static final String MAC = "C0:00:00:00:00:02";
    public final AppRun run = new AppRun();
    public StandInLight light;
    public EquipmentMessageActivity screen;

    /** Signs in with the HC light stored, taps it in the device list and returns the screen it opens. */
    public EquipmentMessageActivity open() {
        Devices.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        light = StandInLight.find(MAC);
        // What the light reports: its state (on, light mode, 40 % absolute and 60 % brightness),
        // its alarms (on at 07:30, off at 22:00, both disabled), 50 pixels of at most 100.
        byte[] status = new byte[92];
        status[0] = 1;
        status[3] = 40;
        status[7] = 60;
        light.answer((byte) 0x10, status);
        light.answer((byte) 0x35, (byte) 1, (byte) 0, (byte) 0, (byte) 7, (byte) 30, (byte) 0, (byte) 1,
                (byte) 2, (byte) 0, (byte) 0, (byte) 22, (byte) 0, (byte) 0, (byte) 0);
        light.answer((byte) 0x14, (byte) 0, (byte) 50);
        light.answer((byte) 0x25, (byte) 0, (byte) 100);
        DBManager.get().getModelTabDao().deleteAll();
        DBManager.get().getModelItemDao().deleteAll();
        DBManager.get().getDiyAddModeDataDao().deleteAll();
        Devices.store(MAC, "Light-P002", "Light-P002");
        AppRun.signIn("hc@example.com");
        Activity home = run.launch();
        RecyclerView list = home.findViewById(com.project.huancaiapp.R.id.mEquipment_RecycleView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(com.project.huancaiapp.R.id.ll_equip);
            if (row != null) {
                row.performClick();
            }
        }
        for (int i = 0; i < 100 && !(run.top() instanceof EquipmentMessageActivity); i++) {
            run.settle();
        }
        screen = (EquipmentMessageActivity) run.top();
        settle();
        light.clearWrittenFrames();
        return screen;
    }

    /** Lets a second pass, as between two taps of a user, then taps the view and lets the app answer. */
    public void tap(View view) {
        idle(1100);
        view.performClick();
        settle();
    }

    /** Taps the row at position of a list. */
    public void tapRow(RecyclerView list, int position) {
        idle(300);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // A list the screen left no height for: laid out as on a phone's screen.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        tap(holder.itemView);
    }

    /** Taps tab index of the screen's tab bar (0 light, 1 modes, 2 music, 3 DIY, 4 timer). */
    public void tab(int index) {
        RecyclerView tabs = screen.findViewById(com.th.common.R.id.list_tab);
        tapRow(tabs, index);
    }

    /** A finger put down and lifted at (x, y) of the view. */
    public void touch(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The dialog shown under this tag by the fragment manager. */
    public static android.app.Dialog dialog(androidx.fragment.app.FragmentManager fm, String tag) {
        return ((androidx.fragment.app.DialogFragment) fm.findFragmentByTag(tag)).getDialog();
    }

    /** As the system does when the screen on top finishes: it goes, and the one below resumes (Devices.settle). */
    public Activity back() {
        settle();
        return Devices.settle(run);
    }

    /** Lets the app and the stand-ins work for a moment, following any screen the app opens. */
    public Activity settle() {
        for (int i = 0; i < 10; i++) {
            AppRun.pause();
        }
        return run.settle();
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The frames the light received since the last call, as upper-case hex. */
    public List<String> frames() {
        List<String> hex = light.getWrittenHex();
        light.clearWrittenFrames();
        return hex;
    }

    /** The frame the app's packer builds for this head and data. */
    public static String frame(int head, int... data) {
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            bytes[i] = (byte) data[i];
        }
        return HexUtil.encodeHexStr(StringToSixthUtils.pack((byte) head, bytes)).toUpperCase(Locale.ROOT);
    }
}
