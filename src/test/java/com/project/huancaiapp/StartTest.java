/*
 * Covers three ways the app can start, each with CloudRule active. With no account, AppRun.launch
 * must end on LoginActivity. Leaving SplashActivity at once must leave nothing in the
 * started-activity queue afterwards. With a device and a group bound to the account in the cloud
 * and the user signed in, launch must end on MainActivity. Its device list must then show the
 * device once the local database holds one, and its group list must show the group after the
 * second tab is selected and the group table is filled.
 */
package com.project.huancaiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.project.huancaiapp.activity.LoginActivity;
import com.project.huancaiapp.activity.MainActivity;
import com.project.huancaiapp.activity.SplashActivity;
import com.project.huancaiapp.devices.Devices;
import com.th.common.storage.DBManager;
import com.th.standin.CloudRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public CloudRule cloud = new CloudRule();

    @Test
    public void newUserStartEndsOnLogin() {
        Activity top = new AppRun().launch();
        assertEquals(LoginActivity.class, top.getClass());
    }

    @Test
    public void leavingTheSplashScreenAtOnceOpensNothingAfterwards() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Two seconds pass on the main-looper clock with no real waiting, so any start the splash
        // screen had posted with a shorter delay would be in the queue checked next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void signedInStartEndsHomeListingTheCloudDevicesAndGroups() {
        Devices.setUp();
        Devices.bindInCloud("start@example.com", "C0:00:00:00:00:01", "light0101", "Light-P001", "Porch");
        Devices.groupInCloud("start@example.com", "Upstairs");
        AppRun.signIn("start@example.com");
        AppRun run = new AppRun();
        Activity top = run.launch();
        assertEquals(MainActivity.class, top.getClass());

        Devices.waitFor(run, () -> !DBManager.get().queryAllDevice().isEmpty());
        Devices.row(top.findViewById(R.id.mEquipment_RecycleView), R.id.tv_myCommunitAdd, "Porch");
        ((TabLayout) top.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Devices.waitFor(run, () -> DBManager.get().getEquipeGroupBeanDao().count() > 0);
        Devices.row(top.findViewById(R.id.mEqugrop_recycleView), R.id.tv_myCommunitAdd, "Upstairs");
    }
}
