package com.project.huancaiapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.project.huancaiapp.activity.LoginActivity;
import com.th.standin.CloudRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    public void signedInStartEndsHome() {
        AppRun.signIn("start@example.com");
        Activity top = new AppRun().launch();
        assertEquals(com.project.huancaiapp.activity.MainActivity.class, top.getClass());
    }
}
