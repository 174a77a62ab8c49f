/* Test helpers: the stand-in lights, a signed-in home screen, stored and cloud devices, rows and dialogs. */
package com.project.huancaiapp.devices;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.StandInLight;
import com.google.gson.JsonParser;
import com.project.huancaiapp.AppRun;
import com.th.common.bean.BlueEqui;
import com.th.common.storage.DBManager;
import com.th.common.utils.BlueConnectionUtil;
import com.th.standin.cloud.CloudStandIn;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public final class Devices {
    private Devices() {
    }

    static AppRun signedInHome(String email) {
        setUp();
        return home(email);
    }

    /** No lights or groups stored yet (the database outlives a test), the three stand-in lights, Bluetooth on and its permissions granted. */
    public static void setUp() {
        DBManager.get().getBlueEquiDao().deleteAll();
        DBManager.get().getEquipeGroupBeanDao().deleteAll();
        StandInLight.setUp(StandInLight.defaults());
        BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Signs in and starts the app, which ends on the home screen. */
    static AppRun home(String email) {
        AppRun.signIn(email);
        AppRun run = new AppRun();
        run.launch();
        return run;
    }

    /** A light added earlier: the record the app keeps after a handshake (filter from th_dev_cfg.json). */
    public static BlueEqui store(String mac, String realName, String name) {
        if (BlueConnectionUtil.getInstance().isFilterEmpty()) {
            BlueConnectionUtil.getInstance().initLocalSupportConfig();
        }
        BlueEqui equi = new BlueEqui();
        equi.setMac(mac);
        equi.setRealName(realName);
        equi.setName(name);
        equi.setType(1);
        equi.setFilter(BlueConnectionUtil.getInstance().containNameFilter(realName));
        DBManager.get().getBlueEquiDao().insert(equi);
        return equi;
    }

    /**
     * A light set up on Wi-Fi for this account, as another phone of the user would report it to the
     * cloud: signs in over HTTP and names the light.
     */
    public static void bindInCloud(String email, String mac, String cloudName, String realName, String nick) {
        String token = cloudLogin(email);
        post("device/app/getDeviceMac", token, "{\"deviceMac\":\"" + mac + "\"}");
        post("device/app/updDeviceName", token, "{\"deviceName\":\"" + cloudName + "\",\"deviceAndroidName\":\""
                + realName + "\",\"deviceGroupName\":\"" + nick + "\"}");
    }

    /** A Wi-Fi group of the account's cloud devices, as another phone of the user would make it. */
    public static void groupInCloud(String email, String name) {
        StringBuilder ids = new StringBuilder();
        for (com.google.gson.JsonObject device : CloudStandIn.devices()) {
            ids.append(ids.length() == 0 ? "" : ",").append(device.get("deviceId").getAsLong());
        }
        post("group/app/addGroup", cloudLogin(email), "{\"groupName\":\"" + name + "\",\"deviceIdList\":[" + ids + "]}");
    }

    private static String cloudLogin(String email) {
        post("public/app/captcha/emailCode", null, "{\"userEmail\":\"" + email + "\"}");
        String login = post("public/app/user/login/email", null,
                "{\"account\":\"" + email + "\",\"code\":\"" + CloudStandIn.lastEmailCode(email) + "\"}");
        return JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("userToken").getAsString();
    }

    private static String post(String path, String token, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(CloudStandIn.HOST + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                connection.setRequestProperty("Authorization", token);
            }
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The row of the list whose view textId shows text. */
    public static View row(RecyclerView list, int textId, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            AppRun.pause();
            for (int i = 0; i < list.getChildCount(); i++) {
                View view = list.getChildAt(i).findViewById(textId);
                if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError(text + " is not listed: " + texts(list, textId) + " of " + list.getAdapter().getItemCount());
    }

    /** Clicks the view with this id in the dialog shown last. */
    static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        AppRun.pause();
    }

    /** The home screen's fragment of this class. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError(type + " is not shown");
    }

    /** Lets real time pass (up to 10 s) until the condition holds, following what the app starts. */
    public static Activity waitFor(AppRun run, BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            AppRun.pause();
        }
        return settle(run);
    }

    /**
     * As run.settle(), and as the system would do when a screen finishes: the finished screens
     * are destroyed and the one below comes back to the front.
     */
    public static Activity settle(AppRun run) {
        for (int round = 0; round < 5; round++) {
            run.settle();
            boolean changed = false;
            for (ActivityController<? extends Activity> c : run.started) {
                if (c.get().isFinishing() && !c.get().isDestroyed()) {
                    Lifecycle.State state = ((ComponentActivity) c.get()).getLifecycle().getCurrentState();
                    if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                        c.pause();
                    }
                    if (state.isAtLeast(Lifecycle.State.STARTED)) {
                        c.stop();
                    }
                    c.destroy();
                    changed = true;
                }
            }
            Activity top = run.top();
            for (ActivityController<? extends Activity> c : run.started) {
                if (c.get() == top && !((ComponentActivity) top).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    c.restart().resume();
                    changed = true;
                }
            }
            if (!changed) {
                return top;
            }
        }
        return run.top();
    }

    /** The texts of the views with this id in the list's rows. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }
}
