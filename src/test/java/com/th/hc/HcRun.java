/*
 * Test helper: the HC stand-in light (Light-P002, class 2) stored in the device list and connected
 * as a tap on it does; the control screen (hc/control) the app opens once it is connected;
 * taps with the time a user takes between them; the frames the light received.
 */
package com.th.hc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.StandInLight;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.utils.HexUtil;
import com.project.huancaiapp.AppRun;
import com.th.common.bean.BlueEqui;
import com.th.common.protocol.hc.MagicLightProtocol;
import com.th.common.storage.DBManager;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.SharedPreferencesUtility;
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

    /** Signs in, stores the HC light, connects it as the device list does and returns the screen it opens. */
    public EquipmentMessageActivity open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        BluetoothAdapter.getDefaultAdapter().enable();
        StandInLight.setUp(StandInLight.defaults());
        light = StandInLight.find(MAC);
        AppRun.signIn("hc@example.com");
        run.launch();
        BlueEqui equi = new BlueEqui();
        equi.setName("Light-P002");
        equi.setRealName("Light-P002");
        equi.setType(1);
        equi.setMac(MAC);
        equi.setFilter(BlueConnectionUtil.getInstance().containNameFilter("Light-P002"));
        DBManager.get().getBlueEquiDao().insert(equi);
        // What the device list's tap does (EquipmentFragment.onRecyclerViewItemClicked and
        // connectBlueDevice): single-device mode, the stored light made current, then connected;
        // the list opens hc/control once the handshake is through.
        SharedPreferencesUtility.setEquiptype(0);
        BlueConnectionUtil.getInstance().setCurrentGroup(null);
        BlueConnectionUtil.getInstance().setCurrentDbBle(equi);
        BleDevice device = BlueConnectionUtil.getInstance().createBleDevice(equi);
        device.setProtocol(MagicLightProtocol.getInstance());
        device.setFilter(equi.getFilter());
        BlueConnectionUtil.getInstance().connect(device);
        screen = (EquipmentMessageActivity) run.settle();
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

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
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
