/*
 * Steps the account tests share: waiting for the stand-ins' answers, opening Settings from home,
 * answering a confirm dialog, pressing back.
 */
package com.project.huancaiapp.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.project.huancaiapp.AppRun;
import com.project.huancaiapp.R;
import com.project.huancaiapp.activity.SetupActivity;
import com.project.huancaiapp.devices.Devices;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

final class Screens {
    private Screens() {
    }

    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppRun.pause();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A click on a view whose listener drops clicks closer than 400 ms (real time) or 1 s (clock). */
    static void click(View view) {
        try {
            Thread.sleep(400);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
    }

    /** The home screen's left title button. */
    static SetupActivity openSetup(AppRun run) {
        click(run.top().findViewById(R.id.iv_left));
        return (SetupActivity) run.settle();
    }

    /** The right button of the latest confirm dialog. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    static ActivityController<? extends Activity> controllerOf(AppRun run, Activity activity) {
        for (ActivityController<? extends Activity> c : run.started) {
            if (c.get() == activity) {
                return c;
            }
        }
        throw new IllegalStateException("not started by this run: " + activity);
    }

    /** Back on the top screen: it finishes and the one under it comes to the front again. */
    static Activity back(AppRun run) {
        run.top().onBackPressed();
        return Devices.settle(run);
    }
}
