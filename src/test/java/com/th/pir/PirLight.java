/*
 * Test helper: brings the app to the PIR control screen as a user would (signed in, the stand-in
 * Light-P003 added from the add-device screen's scan, whose handshake stores it, then opened from
 * the device list, which connects it and follows the route pir/control), and reads what the light
 * received. Also small hands for the screens: taps, drags, pickers and the latest dialog.
 */
package com.th.pir;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.StandInLight;
import com.project.huancaiapp.AppRun;
import com.project.huancaiapp.activity.MainActivity;
import com.project.huancaiapp.devices.Devices;
import com.th.pir.activity.PIRActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class PirLight {
    public static final String MAC = "C0:00:00:00:00:03";

    /** The light answers the app's mode read (0x62) with modeInfo; returns the control screen. */
    public static PIRActivity openControl(AppRun run, int... modeInfo) {
        Devices.setUp();
        answer(0x62, modeInfo);
        AppRun.signIn("pir@example.com");
        MainActivity main = (MainActivity) run.launch();
        main.findViewById(com.project.huancaiapp.R.id.tv_search).performClick();
        Activity add = run.settle();
        row(add, "Light-P003").findViewById(com.project.huancaiapp.R.id.tv_add).performClick();
        DialogFragment name = null;
        for (int i = 0; i < 200 && name == null; i++) {
            AppRun.pause();
            name = (DialogFragment) ((FragmentActivity) add).getSupportFragmentManager().findFragmentByTag("mEditNametDialog");
        }
        name.getDialog().findViewById(com.th.common.R.id.ll_sure).performClick();
        // as the system does: the finished add screen is destroyed and the home screen resumes
        Devices.settle(run);
        row(main, MAC).performClick();
        return (PIRActivity) run.settle();
    }

    public static StandInLight light() {
        return StandInLight.find(MAC);
    }

    public static void answer(int head, int... content) {
        byte[] bytes = new byte[content.length];
        for (int i = 0; i < content.length; i++) {
            bytes[i] = (byte) content[i];
        }
        light().answer((byte) head, bytes);
    }

    /** Frames the light received, as hex without their CRC, e.g. "A0600401". */
    public static List<String> sent(String prefix) {
        List<String> out = new ArrayList<>();
        for (String hex : light().getWrittenHex()) {
            if (hex.startsWith(prefix)) {
                out.add(hex.substring(0, hex.length() - 4));
            }
        }
        return out;
    }

    /** Waits (real time, for the throttled writers) until no new frame came for a while. */
    public static List<String> await(String prefix) {
        int count = -1;
        for (int i = 0; i < 60 && count != sent(prefix).size() || i < 8; i++) {
            count = sent(prefix).size();
            AppRun.pause();
            AppRun.pause();
            AppRun.pause();
        }
        return sent(prefix);
    }

    public static String last(String prefix) {
        List<String> frames = await(prefix);
        return frames.isEmpty() ? null : frames.get(frames.size() - 1);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    public static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    public static void tapInDialog(int id) {
        dialogView(id).performClick();
        AppRun.pause();
    }

    /** A finger put down, moved and lifted at (fx, fy) of the view's size. */
    public static void drag(View view, float fx, float fy) {
        float x = view.getWidth() * fx;
        float y = view.getHeight() * fy;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        AppRun.pause();
    }

    /** Turns a picker to the row that shows this number. */
    public static void pick(NumberPicker picker, int number) {
        String[] rows = picker.getDisplayedValues();
        for (int i = 0; i < rows.length; i++) {
            if (Integer.parseInt(rows[i].trim()) == number) {
                picker.setValue(picker.getMinValue() + i);
                return;
            }
        }
        throw new AssertionError("no row " + number);
    }

    /** The row of a list on screen that shows this text. */
    public static View row(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
