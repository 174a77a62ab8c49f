/*
 * What every screen gets from BaseBindingActivity: the warning strip that follows the network and
 * Bluetooth, and the way back to login when the cloud no longer knows the user's token.
 */
package com.th.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;
import android.widget.TextView;

import com.project.huancaiapp.AppRun;
import com.project.huancaiapp.activity.LoginActivity;
import com.project.huancaiapp.activity.MainActivity;
import com.project.huancaiapp.devices.Devices;
import com.th.common.R;
import com.th.common.bean.EquipeGroupBean;
import com.th.common.storage.DBManager;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.utils.wifi.WifiControlManager;
import com.th.standin.CloudRule;
import com.th.standin.cloud.CloudStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Each test runs in Robolectric's emulated Android runtime with CloudRule applied as a JUnit rule
 * around it. The second test reads the requests CloudStandIn has recorded from the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {
    @Rule
    public CloudRule cloud = new CloudRule();

    @Test
    public void warningStripShowsNetworkLossUntilClosedAndBluetoothOff() {
        // Bluetooth is switched on first, so the strip starts hidden (asserted below) and the
        // later disable is a real change from on to off.
        BluetoothAdapter.getDefaultAdapter().enable();
        // AppRun.launch returns the screen left on top after start-up, and the strip is checked on
        // that screen, which is expected to be LoginActivity.
        Activity login = new AppRun().launch();
        assertEquals(LoginActivity.class, login.getClass());
        View strip = login.findViewById(R.id.rl_warning);
        TextView text = login.findViewById(R.id.tv_warning);
        assertEquals(View.GONE, strip.getVisibility());

        // the phone loses its network, as the system reports it
        ConnectivityManager cm = login.getSystemService(ConnectivityManager.class);
        // The active Network is read before the shadow state is cleared, so onLost is given the
        // same object that was active.
        Network network = cm.getActiveNetwork();
        // The default-network flag and the active NetworkInfo are both cleared, so a screen that
        // re-checks connectivity after the callback also finds no network.
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);
        // onLost is delivered by hand to every registered callback, the way the system would
        // report the loss.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        // AppRun.pause lets work the callback posted run before the strip is checked.
        AppRun.pause();
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(login.getString(R.string.warning_net_off), text.getText().toString());

        // Closing hides the strip even though the network is still lost.
        login.findViewById(R.id.iv_warning_close).performClick();
        assertEquals(View.GONE, strip.getVisibility());

        BluetoothAdapter.getDefaultAdapter().disable();
        // ACTION_STATE_CHANGED with STATE_OFF is broadcast explicitly so the screen's receiver
        // hears the change, and the strip then switches to the Bluetooth text.
        login.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        AppRun.pause();
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(login.getString(R.string.warning_ble_off), text.getText().toString());
        // Unlike the network warning, the Bluetooth warning offers no close icon.
        assertEquals(View.GONE, login.findViewById(R.id.iv_warning_close).getVisibility());
    }

    /**
     * A signed-in user whose token the cloud no longer knows opens the app: the first request's
     * token failure signs the user out (Wi-Fi lights and cloud groups go, Bluetooth lights and
     * own groups stay, without the Wi-Fi light) and shows the login screen.
     */
    @Test
    public void expiredTokenSignsOutToLoginKeepingOnlyBluetoothData() {
        AppRun.signIn("expired@example.com");
        // Pauses up to 100 times until a groupList request appears, so the login's own group sync
        // has started before local data is written that the sync could otherwise overwrite.
        for (int i = 0; i < 100 && CloudStandIn.requests().stream()
                .noneMatch(r -> r.get("path").getAsString().equals("group/app/groupList")); i++) {
            AppRun.pause(); // the login's own group sync first
        }
        // One more pause after the request is seen lets its answer be handled.
        AppRun.pause();
        WifiControlManager.getInstance().disconnectWebSocket();
        String wifi = "C0:00:00:00:00:01", ble = "C0:00:00:00:00:02";
        Devices.store(wifi, "Light-P001", "Light-P001");
        Devices.store(ble, "Light-P002", "Light-P002");
        // The Wi-Fi light is in both groups and the BLE light only in the own one; type 1001 is
        // the cloud group and 0 the own group. After sign-out the own group's list should shrink
        // from [wifi, ble] to [ble].
        long cloudGroup = group("Cloud", 1001, wifi);
        long ownGroup = group("Mine", 0, wifi, ble);
        // The token is saved after sign-in, so the next launch's first request carries
        // "expired-token", which the cloud does not know.
        SharedPreferencesUtility.saveToken("expired-token");

        // A fresh AppRun records in started every screen this launch opens.
        AppRun run = new AppRun();
        Activity top = run.launch();

        assertEquals(LoginActivity.class, top.getClass());
        // Exactly one LoginActivity is started, so the token failure opens the login screen only
        // once.
        assertEquals(1, run.started.stream().filter(c -> c.get() instanceof LoginActivity).count());
        assertFalse(BlueConnectionUtil.getInstance().isUserLogin());
        assertEquals("", SharedPreferencesUtility.getToken());
        assertNull(DBManager.get().queryDevice(wifi));
        assertNotNull(DBManager.get().queryDevice(ble));
        assertNull(DBManager.get().queryGroup(cloudGroup));
        assertEquals(List.of(ble), DBManager.get().queryGroup(ownGroup).getMBlueEqui());
    }

    /**
     * Inserts a local group with the given name, type and MACs and returns the row id the DAO
     * insert assigns. The MACs are wrapped in a mutable ArrayList rather than the immutable
     * List.of result.
     */
    private static long group(String name, int type, String... macs) {
        EquipeGroupBean group = new EquipeGroupBean();
        group.setName(name);
        group.setGrouptype(type);
        group.setMBlueEqui(new java.util.ArrayList<>(List.of(macs)));
        return DBManager.get().getEquipeGroupBeanDao().insert(group);
    }
}
