package com.th.qc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.StandInLight;
import com.clj.fastble.utils.HexUtil;
import com.project.huancaiapp.AppRun;
import com.th.qc.command.CommandUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.RECORD_AUDIO);
        BluetoothAdapter.getDefaultAdapter().enable();
        StandInLight.setUp(StandInLight.defaults());
        light = StandInLight.find(MAC);
        // on, mode 1, sub-mode 0, brightness 100, speed 50, sensitivity 50, blue, order, device mic
        light.answer((byte) 0x10, (byte) 1, (byte) 1, (byte) 0, (byte) 100, (byte) 50, (byte) 50,
                (byte) 0, (byte) 0, (byte) 255, (byte) 0, (byte) 0, (byte) 1, (byte) 2, (byte) 1);
        // open timer off at 07:30 every day, close timer off at 22:00 once
        light.answer((byte) 0x35, (byte) 0, (byte) 0, (byte) 0x7F, (byte) 7, (byte) 30, (byte) 0, (byte) 1,
                (byte) 1, (byte) 0, (byte) 0, (byte) 22, (byte) 0, (byte) 0, (byte) 0);
        light.answer((byte) 0x58, (byte) 1);
        AppRun.signIn("qc@example.com");
        Activity main = run.launch();
        main.findViewById(com.th.common.R.id.iv_right).performClick();
        Activity add = run.settle();
        RecyclerView found = add.findViewById(R.id.addequip_recycle);
        for (int i = 0; i < found.getAdapter().getItemCount(); i++) {
            View row = item(found, i);
            if (MAC.equals(((TextView) row.findViewById(R.id.tv_mac)).getText().toString())) {
                row.findViewById(R.id.tv_add).performClick();
            }
        }
        waitFor(() -> dialog(add, "mEditNametDialog") != null);
        System.out.println("QCRUN dialog " + dialog(add, "mEditNametDialog"));
        dialog(add, "mEditNametDialog").getDialog().findViewById(R.id.ll_sure).performClick();
        Activity home = back();
        System.out.println("QCRUN home " + home);
        RecyclerView devices = home.findViewById(R.id.mEquipment_RecycleView);
        System.out.println("QCRUN devices " + devices.getAdapter().getItemCount() + " db " + com.th.common.storage.DBManager.get().getBlueEquiDao().loadAll().size());
        item(devices, devices.getAdapter().getItemCount() - 1).findViewById(R.id.ll_equip).performClick();
        Activity top = run.settle();
        System.out.println("QCRUN top " + top);
        return top;
    }

    /** The screen below comes back to the front, as when the one on top has finished. */
    public Activity back() {
        Activity top = run.settle();
        for (ActivityController<? extends Activity> c : run.started) {
            if (c.get() == top) {
                c.restart().resume();
            }
        }
        return run.settle();
    }

    public static DialogFragment dialog(Activity activity, String tag) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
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
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }

    /** Waits until the light has received the frame the command packs, as hex. */
    public boolean received(int cmd, int... data) {
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            bytes[i] = (byte) data[i];
        }
        String hex = HexUtil.encodeHexStr(CommandUtil.INSTANCE.pack((byte) cmd, bytes)).toUpperCase(Locale.ROOT);
        return waitFor(() -> light.getWrittenHex().contains(hex));
    }
}
