package com.th.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.th.common.service.PlayService;
import com.th.common.service.RecordService;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

/**
 * Robolectric puts this in place of CaiApplication (its Test&lt;Application&gt; rule): the system's
 * part around the real app. Bound services answer with their binder, as the system's would, and
 * the device's network is there, and uncaught exceptions have the runtime's default handler.
 * Each test's app has a fresh EventBus, Wi-Fi and Bluetooth connection managers, no BLE link,
 * no cloud socket and no tap yet, as a fresh process would: screens of an earlier test stay
 * subscribed to the old bus, its device sync may still be marked running, its links stay open (its
 * socket would reconnect with its token and sign this test's user out), and its taps were on
 * another test's clock.
 */
public class TestCaiApplication extends CaiApplication {
    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field tap = com.th.common.utils.ClickUtils.class.getDeclaredField("sLastGlobalClick");
            tap.setAccessible(true);
            tap.set(null, null);
            java.lang.reflect.Field wifi = com.th.common.utils.wifi.WifiControlManager.class.getDeclaredField("mControlManager");
            wifi.setAccessible(true);
            if (wifi.get(null) != null) {
                ((com.th.common.utils.wifi.WifiControlManager) wifi.get(null)).disconnectWebSocket();
            }
            wifi.set(null, null);
            com.th.common.utils.wifi.WifiControlManager.isWifiListSyncSuccess = false;
            java.lang.reflect.Field ble = com.th.common.utils.BlueConnectionUtil.class.getDeclaredField("mConnectionUtil");
            ble.setAccessible(true);
            ble.set(null, null);
            for (String links : new String[] {"connecting", "connected", "gattCallbacks", "scanResults"}) {
                java.lang.reflect.Field field = com.clj.fastble.BleManager.class.getDeclaredField(links);
                field.setAccessible(true);
                Object value = field.get(com.clj.fastble.BleManager.getInstance());
                if (value instanceof java.util.Map) {
                    ((java.util.Map<?, ?>) value).clear();
                } else {
                    ((java.util.Collection<?>) value).clear();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        com.th.common.ext.ViewExtKt.setLastTime(0);
        for (Class<? extends Service> cls : java.util.List.of(PlayService.class, RecordService.class)) {
            Service service = Robolectric.buildService(cls).create().get();
            Intent intent = new Intent(this, cls);
            shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(
                    intent, new ComponentName(this, cls), service.onBind(intent));
        }
        // Android's runtime has a default handler for uncaught exceptions; the app's CrashHandler
        // hands on to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> { });
        super.onCreate();
        ConnectivityManager cm = getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
    }
}
