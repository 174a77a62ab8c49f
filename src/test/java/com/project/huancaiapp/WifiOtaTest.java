/*
 * Wi-Fi setup with certificate burning, Wi-Fi light control over the websocket, and firmware
 * update over BLE and over Wi-Fi, run against the stand-in light and the cloud stand-in.
 */
package com.project.huancaiapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.StandInLight;
import com.clj.fastble.utils.HexUtil;
import com.google.gson.JsonObject;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.project.huancaiapp.activity.ConfigWiFiActivity;
import com.project.huancaiapp.activity.OTAActivity;
import com.project.huancaiapp.devices.Devices;
import com.th.qc.QcRun;
import com.th.qc.activity.QCActivity;
import com.th.qc.command.CommandUtil;
import com.th.common.bean.BlueEqui;
import com.th.common.request.OTAApi;
import com.th.common.storage.DBManager;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.RouterUtil;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.utils.StringToSixthUtils;
import com.th.common.utils.wifi.WifiControlManager;
import com.th.standin.CloudRule;
import com.th.standin.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * All tests share one QcRun, and run is its AppRun, so screens opened through qc, route or launch
 * land in the one started list that closeScreens walks after each test.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiOtaTest {
    @Rule
    public CloudRule cloud = new CloudRule();

    /**
     * QC_WIFI is the light used for Wi-Fi setup, cloud binding and the websocket tests. PIR is
     * connected over BLE for the two BLE firmware tests.
     */
    private static final String QC_WIFI = "C0:00:00:00:00:01";
    private static final String PIR = "C0:00:00:00:00:03";

    private final QcRun qc = new QcRun();
    private final AppRun run = qc.run;

    /** Closes what a test opened: its screens (they leave EventBus) and the app's links. */
    @After
    public void closeScreens() {
        // Only screens not yet destroyed go through pause, stop and destroy.
        for (ActivityController<? extends Activity> screen : run.started) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        // The websocket is closed and StandInLight is reset to its defaults, so the next test
        // starts from the same light and link state whatever this one changed.
        WifiControlManager.getInstance().disconnectWebSocket();
        StandInLight.setUp(StandInLight.defaults());
    }

    /**
     * Polls up to 1000 times, idling the main looper and sleeping 20 ms each round, which comes to
     * roughly 20 s of real time at most. The final assertTrue checks again, so running out of
     * rounds fails the test instead of passing it.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Signs in as LoginActivity does; the app then opens the websocket with its token. */
    private static void signIn() throws InterruptedException {
        AppRun.signIn("lamp@example.com");
        // Returns only once the websocket reports connected, so callers can go on to Wi-Fi work
        // right away.
        waitFor(() -> WifiControlManager.getInstance().isWebSocketConnected());
    }

    /** What the home screen sets up as it opens: Bluetooth, and the device kinds it knows. */
    private static void homeOpened() {
        BleManager.getInstance().init(RuntimeEnvironment.getApplication());
        // The local config is loaded only while isFilterEmpty() is true, so calling homeOpened
        // several times in one test loads it once.
        if (BlueConnectionUtil.getInstance().isFilterEmpty()) {
            BlueConnectionUtil.getInstance().initLocalSupportConfig();
        }
    }

    /** Bluetooth on, the light stored as the add-device screen stores it, then tapped in the list. */
    private StandInLight connect(String mac) throws InterruptedException {
        homeOpened();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BleManager.getInstance().getBluetoothAdapter().enable();
        SharedPreferencesUtility.setEquiptype(0);
        StandInLight.setUp(StandInLight.defaults());
        // The current device is cleared first, so the wait below ends only when this connect sets
        // it, not because of a device left from earlier.
        BlueConnectionUtil.getInstance().setCurrentDbBle(null);
        StandInLight light = StandInLight.find(mac);
        Devices.store(mac, light.getName(), light.getName());
        BlueConnectionUtil.getInstance().connect(false, mac);
        waitFor(() -> BlueConnectionUtil.getInstance().getCurrentDbBle() != null);
        assertEquals(mac, BlueConnectionUtil.getInstance().getCurrentDbBle().getMac());
        // Frames written while connecting are dropped, so a test reading getWrittenHex().get(0)
        // sees the first frame its own steps sent.
        light.clearWrittenFrames();
        return light;
    }

    /** A light set up for Wi-Fi on this account (as Wi-Fi setup leaves it), reached through the cloud. */
    private BlueEqui wifiLight() throws InterruptedException {
        signIn();
        homeOpened();
        // The callback calls updateDeviceName whatever state it receives. The wait below then
        // depends on the device reaching the local database.
        WifiControlManager.getInstance().enableConfigDevice(ApplicationLifecycle.getInstance(), QC_WIFI, state -> {
            WifiControlManager.getInstance().updateDeviceName("light0100", "Light-P001", "Desk", null);
        });
        waitFor(() -> DBManager.get().queryDevice(QC_WIFI) != null);
        BlueEqui device = DBManager.get().queryDevice(QC_WIFI);
        SharedPreferencesUtility.setEquiptype(0);
        // The light is made current with equip type 0, as connect does.
        // wifiLightCommandReachesTheSocket relies on this, since it sends through CommandUtil
        // without naming a device.
        BlueConnectionUtil.getInstance().setCurrentDbBle(device);
        WifiControlManager.getInstance().establishConnection(device.getCloudName());
        // isWifiOnline is polled on this same object, so wifiLight returns only after it reports
        // online.
        waitFor(device::isWifiOnline);
        return device;
    }

    /**
     * Fetches the same file the OTA bean points at, so the test can compare it byte for byte with
     * what reached the light.
     */
    private static byte[] download(String url) throws Exception {
        return new URL(url).openStream().readAllBytes();
    }

    @Test
    public void wifiSetupBurnsCertificateAndEndsConfigured() throws Exception {
        Activity control = qc.open();
        StandInLight light = qc.light;
        QcRun.click(control.findViewById(com.th.common.R.id.iv_right));
        Activity info = qc.settle();
        // Frames from opening the info screen are cleared, so the indexes checked below count from
        // the Wi-Fi setup screen onward.
        light.clearWrittenFrames();
        QcRun.click(info.findViewById(com.th.qc.R.id.rl_wifi_setting));
        Activity screen = qc.settle();
        assertEquals(ConfigWiFiActivity.class, screen.getClass());
        waitFor(() -> light.getWrittenHex().contains("A0090407B124")); // certificate state asked
        waitFor(() -> light.getWrittenHex().contains("A0090404F125")); // none, burnt: cloud name asked
        // The certificate the app wrote is read back. Its text is trimmed and split on "=", and
        // the second part must be the cloud name: "name=abc" gives "abc". The current device must
        // then report that name.
        byte[] cert = Files.readAllBytes(new File(screen.getFilesDir(), "cert.bin").toPath());
        String cloudName = new String(cert, StandardCharsets.UTF_8).trim().split("=")[1];
        waitFor(() -> cloudName.equals(BlueConnectionUtil.getInstance().getCurrentDbBle().getCloudName()));

        List<String> sent = light.getWrittenHex();
        // Index 0 is not checked here. Index 1 and index 2 must match exactly, with index 2
        // carrying the whole certificate file as upper-case hex after a fixed prefix. Index 3 is
        // checked only by its start.
        assertEquals("A5" + "15000000" + "01", sent.get(1));
        assertEquals("A6" + "15" + HexUtil.encodeHexStr(cert).toUpperCase(Locale.ROOT), sent.get(2));
        assertTrue(sent.get(3).startsWith("A706"));

        ((EditText) screen.findViewById(R.id.et_name)).setText("Home");
        ((EditText) screen.findViewById(R.id.et_pwd)).setText("secret12");
        screen.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> light.getWrittenHex().contains(hex(4, (byte) 1))); // connect to the Wi-Fi
        // The cloud side counts as done once CloudStandIn lists any device, and the first one
        // listed is the one checked.
        waitFor(() -> !CloudStandIn.devices().isEmpty());

        JsonObject device = CloudStandIn.devices().get(0);
        // The account's userGroup must be the group the device was registered under, and the same
        // text must have been written to the light as the frame with head 7.
        String group = CloudStandIn.accounts().get(0).get("userGroup").getAsString();
        assertEquals(cloudName, device.get("deviceName").getAsString());
        assertEquals(QC_WIFI, device.get("deviceMac").getAsString());
        assertEquals(group, device.get("deviceGroupGroup").getAsString());
        assertTrue(DBManager.get().queryDevice(QC_WIFI).isWifiConfig());
        assertTrue(light.getWrittenHex().containsAll(List.of(hex(2, "Home".getBytes(StandardCharsets.UTF_8)),
                hex(3, "secret12".getBytes(StandardCharsets.UTF_8)), hex(7, group.getBytes(StandardCharsets.UTF_8)))));
        // getLatestDialog() returns the most recently shown dialog, which must be the one carrying
        // the success tip.
        assertEquals(screen.getString(R.string.wifi_config_success_tip),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_msg)).getText().toString());
    }

    /**
     * Builds a frame as StringToSixthUtils.pack builds it from a head byte and content, then
     * writes it as upper-case hex to match getWrittenHex entries. For example, hex(3, "secret12"
     * bytes) is the frame the typed password must have produced.
     */
    private static String hex(int head, byte... content) {
        return HexUtil.encodeHexStr(StringToSixthUtils.pack((byte) head, content)).toUpperCase(Locale.ROOT);
    }

    @Test
    public void bleFirmwareUpdateSendsWholeFileAndEndsSuccessful() throws Exception {
        StandInLight light = connect(PIR);
        BlueEqui device = BlueConnectionUtil.getInstance().getCurrentDbBle();
        Activity screen = openOta(device);
        screen.findViewById(R.id.tv_update).performClick();
        TextView state = screen.findViewById(R.id.tv_update_state);
        waitFor(() -> screen.getString(R.string.firmware_update_success).contentEquals(state.getText()));

        // This is the same path openOta gives the OTA screen, so the bytes match what the screen
        // sent.
        byte[] firmware = download(CloudStandIn.HOST + "files/firmware/" + device.getFilter().getDeviceId() + ".bin");
        List<byte[]> frames = light.getWrittenFrames();
        assertEquals("B104", light.getWrittenHex().get(0).substring(0, 4));
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // Every frame between the first and the last must start with 0xB2. Its bytes from index 2
        // onward are appended in order, so a 20-byte frame adds 18 bytes, and the result must
        // equal the whole firmware file.
        for (byte[] f : frames.subList(1, frames.size() - 1)) {
            assertEquals((byte) 0xB2, f[0]);
            sent.write(f, 2, f.length - 2);
        }
        assertArrayEquals(firmware, sent.toByteArray());
        assertEquals((byte) 0xB3, frames.get(frames.size() - 1)[0]);
        assertEquals("100%", ((TextView) screen.findViewById(R.id.tv_percent)).getText().toString());
    }

    @Test
    public void wifiLightCommandReachesTheSocket() throws Exception {
        BlueEqui device = wifiLight();
        CommandUtil.INSTANCE.sendLightBright(200);
        waitFor(() -> !CloudStandIn.lightFrames().isEmpty());
        // Only the first recorded frame is checked, and it must be addressed to the device's cloud
        // name.
        JsonObject frame = CloudStandIn.lightFrames().get(0);
        assertEquals(device.getCloudName(), frame.get("deviceName").getAsString());
        // The data field is lower-cased before the compare, so it is matched against the
        // encodeHexStr output whatever case it arrives in.
        assertEquals(HexUtil.encodeHexStr(CommandUtil.INSTANCE.pack((byte) 0x13, (byte) 200)),
                frame.get("data").getAsString().toLowerCase(Locale.ROOT));
    }

    /** The update screen as a device-info screen opens it, with the firmware the cloud offers. */
    private Activity openOta(BlueEqui device) {
        // The offer points at the firmware file named by the device's filter id on
        // CloudStandIn.HOST and offers 9.9.9 against a current 1.0.0. It is passed in the extras
        // "otaBean" and "firmwareVer", as openOta's caller expects the update screen to read them.
        OTAApi.OTABean bean = new OTAApi.OTABean();
        bean.setOtaSrc(CloudStandIn.HOST + "files/firmware/" + device.getFilter().getDeviceId() + ".bin");
        bean.setOtaNumber("9.9.9");
        Bundle extras = new Bundle();
        extras.putSerializable("otaBean", bean);
        extras.putString("firmwareVer", "1.0.0");
        return route("app/ota", extras);
    }

    /** Opens a screen through the app's router, as the device-info screens do. */
    private Activity route(String path, Bundle extras) {
        RouterUtil.Companion.getInstance().routerActivity(RuntimeEnvironment.getApplication(), path, extras);
        Activity screen = run.settle();
        // Only two paths are expected: "app/ota" must open OTAActivity, and any other path is
        // asserted to open ConfigWiFiActivity.
        assertEquals(path.equals("app/ota") ? OTAActivity.class : ConfigWiFiActivity.class, screen.getClass());
        return screen;
    }

    @Test
    public void wifiOnlyLightIsOfferedItsFirmwareAndUpdateReportsProgress() throws Exception {
        Devices.setUp();
        Devices.bindInCloud("lamp@example.com", QC_WIFI, "light0101", "Light-P001", "Porch");
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().disable(); // reached over Wi-Fi alone
        AppRun.signIn("lamp@example.com");
        // The home list comes from the screen launch ends on. Devices.waitFor keeps running the
        // app until that list shows the bound device's row.
        RecyclerView list = run.launch().findViewById(R.id.mEquipment_RecycleView);
        Devices.waitFor(run, () -> Devices.texts(list, R.id.tv_myCommunitAdd).contains("Porch"));
        Devices.row(list, R.id.tv_myCommunitAdd, "Porch").performClick();
        Activity control = Devices.waitFor(run, () -> run.top() instanceof QCActivity);
        QcRun.click(control.findViewById(com.th.common.R.id.iv_right));
        Activity info = qc.settle();
        TextView version = info.findViewById(com.th.qc.R.id.tv_firmware_version);
        waitFor(() -> "1.0.0".contentEquals(version.getText())); // read over Wi-Fi
        assertEquals(StandInLight.find(QC_WIFI).getWlanMac(), ((TextView) info.findViewById(com.th.qc.R.id.tv_wlan_mac)).getText().toString());
        // The firmware row is tapped only after the cloud has recorded the info screen's getOTA
        // request, so the offer can reach the screen first.
        waitFor(() -> CloudStandIn.requests().stream().anyMatch(r -> r.get("path").getAsString().equals("public/app/ota/getOTA")));
        QcRun.idle();

        QcRun.click(info.findViewById(com.th.qc.R.id.rl_firmware_version));
        Activity screen = qc.settle();
        assertEquals(OTAActivity.class, screen.getClass());
        // The offered version must be "2.0", the cloud's offer, not the 9.9.9 that openOta sets,
        // which shows the screen took its bean from the cloud.
        assertEquals("2.0", ((OTAApi.OTABean) screen.getIntent().getSerializableExtra("otaBean")).getOtaNumber());
        screen.findViewById(R.id.tv_update).performClick();
        TextView state = screen.findViewById(R.id.tv_update_state);
        waitFor(() -> screen.getString(R.string.firmware_update_success).contentEquals(state.getText()));
        assertEquals("100%", ((TextView) screen.findViewById(R.id.tv_percent)).getText().toString());
        // Over Wi-Fi, the cloud must have recorded a setOtaUrl request naming light0101, the cloud
        // name given when the device was bound.
        assertTrue(CloudStandIn.requests().stream().anyMatch(r -> r.get("path").getAsString().equals("public/app/ota/setOtaUrl")
                && r.getAsJsonObject("body").get("deviceName").getAsString().equals("light0101")));
    }

    @Test
    public void firmwareUpdateOfALightThatNoLongerAnswersEndsInTimeout() throws Exception {
        connect(PIR);
        Activity screen = openOta(BlueConnectionUtil.getInstance().getCurrentDbBle());
        BleManager.getInstance().disconnect(PIR); // switched off
        screen.findViewById(R.id.tv_update).performClick();
        // The wait holds only while the latest dialog exists, is still showing and carries the
        // device-reply timeout text in tv_tip_msg.
        String timeout = screen.getString(com.th.ota.R.string.ota_device_reply_timeout);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && timeout.contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_msg)).getText()));
        // The state text must still be the preparing string, so the update never got past its
        // start before the timeout.
        assertEquals(screen.getString(R.string.preparing), ((TextView) screen.findViewById(R.id.tv_update_state)).getText().toString());
    }
}
