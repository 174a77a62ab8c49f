/*
 * Keeps the application context from the first line of CaiApplication.onCreate on, so helpers
 * without a Context of their own (assets, preferences, screen, network, covers) can reach one.
 */
package com.th.common.widget;

import android.app.Application;
import android.content.Context;

public class AppCache {

    private Context mContext;

    private static class SingletonHolder {
        private static final AppCache INSTANCE = new AppCache();
    }

    public static AppCache get() {
        return SingletonHolder.INSTANCE;
    }

    private AppCache() {
    }

    public void init(Application application) {
        mContext = application.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }
}
