/*
 * Plain serializable holder for one timer entry: an index number, an hour and minute, the
 * TimeUtil.DayOfWeek days it applies to, and three flags, isOpen, onoff and isOnlyOnce.
 */
package com.th.common.bean;

import com.th.common.utils.TimeUtil;

import java.io.Serializable;

public class Timer implements Serializable {
    private int num;
    private int hour;
    private int minute;
    /**
     * The array is stored and returned as the same reference, so a caller that changes it after
     * setDayofweek or getDayofweek also changes this timer.
     */
    private TimeUtil.DayOfWeek[] dayofweek;
    private boolean isOpen;
    private boolean onoff;
    private boolean isOnlyOnce;

    public Timer() {
    }

    /**
     * Stores hour and minute as given with no range check, so values outside a clock's range are
     * kept unchanged.
     */
    public Timer(int num, int hour, int minute, TimeUtil.DayOfWeek[] dayofweek, boolean isOpen, boolean onoff, boolean isOnlyOnce) {
        this.num = num;
        this.hour = hour;
        this.minute = minute;
        this.dayofweek = dayofweek;
        this.isOpen = isOpen;
        this.onoff = onoff;
        this.isOnlyOnce = isOnlyOnce;
    }

    public boolean isOnoff() {
        return onoff;
    }

    public void setOnoff(boolean onoff) {
        this.onoff = onoff;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public TimeUtil.DayOfWeek[] getDayofweek() {
        return dayofweek;
    }

    public void setDayofweek(TimeUtil.DayOfWeek[] dayofweek) {
        this.dayofweek = dayofweek;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isOnlyOnce() {
        return isOnlyOnce;
    }

    public void setOnlyOnce(boolean onlyOnce) {
        isOnlyOnce = onlyOnce;
    }
}
