/*
 * Runs the app in Robolectric as the system would: the launcher activity first, then every activity
 * that the app itself starts (through its router), until the app rests.
 */
package com.project.huancaiapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class AppRun {
    public final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Starts the manifest's launcher activity and follows the app until it rests. */
    public Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(launcher);
    }

    /** Opens the given intent as the system would, then follows what the app starts. */
    public Activity open(Intent intent) {
        start(intent);
        return settle();
    }

    /** Lets time pass and opens each activity the app starts; returns the one on top. */
    public Activity settle() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 50; i++) {
            pause();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            Intent next = app.getNextStartedActivity();
            if (next != null) {
                start(next);
            } else if (i > 10) {
                break;
            }
        }
        return top();
    }

    /**
     * Signs in as a user of the cloud stand-in through the app's own code login (the code is read
     * from the stand-in, as the user would read the mail), as LoginActivity does.
     */
    public static void signIn(String email) {
        com.project.huancaiapp.utils.UserRequests.getInstance().sendEmailCode(
                com.hjq.http.lifecycle.ApplicationLifecycle.getInstance(), email, 0);
        String code = null;
        for (int i = 0; i < 400 && code == null; i++) {
            pause();
            code = com.th.standin.cloud.CloudStandIn.lastEmailCode(email);
        }
        com.project.huancaiapp.utils.UserRequests.getInstance().emailCodeLogin(
                com.hjq.http.lifecycle.ApplicationLifecycle.getInstance(), email, code);
        for (int i = 0; i < 400 && !com.th.common.utils.BlueConnectionUtil.getInstance().isUserLogin(); i++) {
            pause();
        }
    }

    /** Lets real time pass for the stand-ins' threads, then runs what reached the main thread. */
    public static void pause() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /** A singleTask screen that is open already gets the intent; the screens above it close. */
    private boolean bringBack(Class<? extends Activity> cls, Intent intent) {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = started.get(i);
            if (c.get().getClass() == cls && !c.get().isFinishing() && !c.get().isDestroyed()) {
                if (c.get() != top()) {
                    for (int j = started.size() - 1; j > i; j--) {
                        started.get(j).get().finish();
                    }
                    c.restart().resume();
                }
                c.newIntent(intent);
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0);
        if (info == null) {
            System.out.println("AppRun: a system screen was asked for: " + intent);
            return;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            Activity current = top();
            if (info.activityInfo.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK
                    && bringBack(cls, intent)) {
                return;
            }
            if (current != null) {
                for (ActivityController<? extends Activity> c : started) {
                    if (c.get() == current) {
                        c.pause().stop();
                    }
                }
            }
            started.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
