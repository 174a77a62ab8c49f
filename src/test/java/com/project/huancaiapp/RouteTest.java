/*
 * Checks that RouterUtil resolves "app/webPage" to WebActivity and passes the bundle's "webUrl"
 * string on in the intent. The main looper is idled once so that a start posted to the main thread
 * is recorded. Then the next started intent is read without actually launching the activity.
 */
package com.project.huancaiapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.project.huancaiapp.activity.WebActivity;
import com.th.common.utils.RouterUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A route of the app's tables opens its activity with the given extras. */
@RunWith(RobolectricTestRunner.class)
public class RouteTest {
    @Test
    public void routeOpensItsActivityWithExtras() {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", "http://127.0.0.1:18080/files/privacy.html");
        RouterUtil.Companion.getInstance().routerActivity(RuntimeEnvironment.getApplication(), "app/webPage", bundle);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/files/privacy.html", started.getStringExtra("webUrl"));
    }
}
