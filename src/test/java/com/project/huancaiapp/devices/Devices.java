/* Test helper: a signed-in home screen with Bluetooth on, the permissions granted and the stand-in lights set up. */
package com.project.huancaiapp.devices;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.StandInLight;
import com.project.huancaiapp.AppRun;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

final class Devices {
    private Devices() {
    }

    static AppRun signedInHome(String email) {
        StandInLight.setUp(StandInLight.defaults());
        BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppRun.signIn(email);
        AppRun run = new AppRun();
        run.launch();
        return run;
    }

    /** Lets real time pass (up to 10 s) until the condition holds, following what the app starts. */
    static Activity waitFor(AppRun run, BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            AppRun.pause();
        }
        return settle(run);
    }

    /**
     * As run.settle(), and as the system would do when a screen finishes: the finished screens
     * are destroyed and the one below comes back to the front.
     */
    static Activity settle(AppRun run) {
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
    static List<String> texts(RecyclerView list, int id) {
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
