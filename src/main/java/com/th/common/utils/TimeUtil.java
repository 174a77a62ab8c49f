/*
 * Time helpers shared by the timer screens and the time-sync commands: the weekday enum whose
 * values are the bit numbers of the devices' weekday byte (bit 0 Monday ... bit 6 Sunday), 12/24 h
 * hour conversion, the zone offset, and a snapshot of a Calendar's fields as the devices take them.
 */
package com.th.common.utils;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeUtil {

    public enum DayOfWeek {
        MONDAY(0), TUESDAY(1), WEDNESDAY(2), THURSDAY(3), FRIDAY(4), SATURDAY(5), SUNDAY(6);

        public final int value;

        DayOfWeek(int value) {
            this.value = value;
        }

        /**
         * Gives null for a value outside 0..6.
         */
        public static DayOfWeek valueof(int value) {
            for (DayOfWeek day : values()) {
                if (day.value == value) {
                    return day;
                }
            }
            return null;
        }
    }

    public final int year;
    /** 1..12 */
    public final int month;
    public final int day;
    /** 0..23 */
    public final int hour;
    public final int minute;
    public final int second;
    /** The DayOfWeek value of the date: 0 Monday ... 6 Sunday, as in the weekday byte. */
    public final int dayofWeek;

    public TimeUtil(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
        // Calendar counts Sunday 1 ... Saturday 7: Monday 2 becomes 0, Sunday 1 becomes 6.
        dayofWeek = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    /**
     * The days whose bits are set in a weekday byte (bit 7, the one-time flag, is not a day).
     */
    public static DayOfWeek[] getWeeks(byte weekNo) {
        return BlueConnectionUtil.getInstance().getWeeks(weekNo);
    }

    /**
     * Index into the time_format_am_pm array: 0 (AM) for hours 0..11, 1 (PM) for 12..23, and -1
     * in 24-hour form, where no AM/PM label is shown.
     */
    public static int hour2FormatIndex(int hour, boolean is24Hour) {
        if (is24Hour) {
            return -1;
        }
        return hour >= 0 && hour < 12 ? 0 : 1;
    }

    /**
     * to12 true: a 24-hour hour to the 12-hour label (0 AM -> 12, 13 PM -> 1, 12 PM stays 12).
     * to12 false: a 12-hour label back to 24 hours (12 AM -> 0, 1 PM -> 13, 12 PM stays 12).
     */
    public static int time1224Change(boolean to12, int hour, boolean isAm) {
        if (to12) {
            if (isAm) {
                return hour == 0 ? 12 : hour;
            }
            return hour == 12 ? 12 : hour - 12;
        }
        if (isAm) {
            return hour == 12 ? 0 : hour;
        }
        return hour == 12 ? 12 : hour + 12;
    }

    /**
     * The phone's current offset from UTC in whole hours, daylight saving included (UTC+8 gives 8,
     * UTC-5 gives -5).
     */
    public static byte getTimeZoneOffset() {
        int offsetMillis = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        return (byte) (offsetMillis / 3600000);
    }
}
