/*
 * Tracks the app's activities for CaiApplication: the live ones in the order they were created,
 * and how many are started, which tells whether the app is in the background.
 */
package com.th.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    private final List<Activity> mActivities = new ArrayList<>();

    private int mStartedCount = 0;

    /**
     * The most recently created activity still alive, or null when there is none.
     */
    public Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * True when no activity of the app is started (visible).
     */
    public boolean isBackground() {
        return mStartedCount <= 0;
    }

    /**
     * Finishes every live activity except those of the given class.
     */
    public void finishActivityExclude(Class<? extends Activity> clz) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!clz.isInstance(activity)) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStartedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }
}
