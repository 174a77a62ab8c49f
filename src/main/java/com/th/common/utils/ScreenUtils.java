/*
 * Screen size in pixels and whether a navigation bar takes part of the screen.
 */
package com.th.common.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.th.common.widget.AppCache;

public class ScreenUtils {

    /**
     * The full width in pixels, system bars included.
     */
    public static int getScreenWidth() {
        return getRealMetrics().widthPixels;
    }

    /**
     * The full height in pixels, system bars included.
     */
    public static int getScreenHeight() {
        return getRealMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        return DensityUtil.dp2px(dp);
    }

    /**
     * True when the window's usable area is smaller than the screen, that is when a navigation bar
     * is showing.
     */
    public static boolean isBottomNavigationBarShow(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }

    private static DisplayMetrics getRealMetrics() {
        WindowManager wm = (WindowManager) AppCache.get().getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
