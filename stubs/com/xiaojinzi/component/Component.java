// Stand-in for the Component router library (com.xiaojinzi.component): start-up, config and the
// top-activity tracking that Router.with() without a context starts from.
package com.xiaojinzi.component;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.xiaojinzi.component.impl.application.ModuleManager;

import java.util.ArrayList;
import java.util.List;

public final class Component {

    private static Config config;
    /** Activities created and not yet destroyed; the last one is the top. */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private static final Application.ActivityLifecycleCallbacks TRACKER = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity a, Bundle b) { ACTIVITIES.remove(a); ACTIVITIES.add(a); }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { ACTIVITIES.remove(a); ACTIVITIES.add(a); }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) { ACTIVITIES.remove(a); }
    };

    private Component() {
    }

    public static void init(boolean isDebug, Config config) {
        if (Component.config != null) {
            Component.config.getApplication().unregisterActivityLifecycleCallbacks(TRACKER);
        }
        Component.config = config;
        ACTIVITIES.clear();
        config.getApplication().registerActivityLifecycleCallbacks(TRACKER);
    }

    public static Config getConfig() {
        if (config == null) {
            throw new IllegalStateException("Component.init has not been called");
        }
        return config;
    }

    /** Debug check: init done, and every registered route unique and aimed at an Activity. */
    public static void check() {
        getConfig();
        ModuleManager.getInstance().check();
    }

    /** The activity in front, or null when none is alive. */
    public static Activity getTopActivity() {
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }
}
