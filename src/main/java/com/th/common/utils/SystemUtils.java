/*
 * System checks and formatting for the music list: whether the phone runs Meizu's Flyme, and a
 * duration in milliseconds as text.
 */
package com.th.common.utils;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SystemUtils {

    /**
     * Flyme names itself in the build display string, e.g. "Flyme 8.1.5.0A".
     */
    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase(Locale.ROOT).contains("flyme");
    }

    /**
     * Formats a duration, not a date: ("mm:ss", 125000) gives "02:05" in any time zone.
     */
    public static String formatTime(String pattern, long milliseconds) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(milliseconds));
    }
}
