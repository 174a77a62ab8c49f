/*
 * Click listeners that drop repeated taps. Single debouncing times each view on its own; global
 * debouncing shares one clock between every view set up with it, so one tap blocks all of them for
 * the duration.
 */
package com.th.common.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class ClickUtils {

    private static final long DEFAULT_DURATION = 1000L;

    /** Last accepted tap per view; a view not in the map has never been tapped. */
    private static final Map<View, Long> sLastSingleClick = new WeakHashMap<>();

    /** Last accepted tap of any globally debounced view, null before the first. */
    private static Long sLastGlobalClick;

    public static void applySingleDebouncing(View view, View.OnClickListener listener) {
        applySingleDebouncing(new View[]{view}, DEFAULT_DURATION, listener);
    }

    public static void applySingleDebouncing(View[] views, long duration, View.OnClickListener listener) {
        for (View view : views) {
            // Screens pass views their layout may lack (the title bar, the warning strip).
            if (view == null) {
                continue;
            }
            view.setOnClickListener(v -> {
                long now = SystemClock.elapsedRealtime();
                Long last = sLastSingleClick.get(v);
                if (last != null && now - last < duration) {
                    return;
                }
                sLastSingleClick.put(v, now);
                listener.onClick(v);
            });
        }
    }

    public static void applyGlobalDebouncing(View view, View.OnClickListener listener) {
        applyGlobalDebouncing(new View[]{view}, DEFAULT_DURATION, listener);
    }

    public static void applyGlobalDebouncing(View[] views, long duration, View.OnClickListener listener) {
        for (View view : views) {
            if (view == null) {
                continue;
            }
            view.setOnClickListener(v -> {
                long now = SystemClock.elapsedRealtime();
                if (sLastGlobalClick != null && now - sLastGlobalClick < duration) {
                    return;
                }
                sLastGlobalClick = now;
                listener.onClick(v);
            });
        }
    }
}
