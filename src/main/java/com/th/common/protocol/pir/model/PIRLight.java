/*
 * Gathers one light's state: the active mode byte, one settings object per mode, and the open and
 * close clocks. Mode objects start null and are created on first access through their getters, so
 * reads should go through the getters. The static helpers turn raw values into display text.
 */
package com.th.common.protocol.pir.model;

import com.th.common.R;
import com.th.common.bean.Clock;
import com.th.common.ext.ValueExtKt;

/**
 * PIR 灯
 */
public class PIRLight {
    /**
     * 当前模式
     */
    public byte pirCurrentMode = 0;
    /**
     * 手动模式
     */
    public ManualMode manualMode;
    /**
     * PIR 模式
     */
    public PIRMode pirMode;
    /**
     * 光电二极管模式（光敏）
     */
    public PhotodiodeMode photodiodeMode;
    /**
     * 组合模式
     */
    public CombinedMode combinedMode;
    /**
     * P01B
     */
    public P01BMode p01BMode;
    /**
     * 开启时间
     */
    public Clock openClock = new Clock();
    /**
     * 关闭时间
     */
    public Clock closeClock = new Clock();

    /**
     * Repeated calls return the same object, so changes made through it stay on this light; the
     * other mode getters work the same way.
     */
    public ManualMode getManualMode() {
        if (manualMode == null ) {
            manualMode = new ManualMode();
        }
        return manualMode;
    }

    public PIRMode getPIRMode() {
        if (pirMode == null ) {
            pirMode = new PIRMode();
        }
        return pirMode;
    }

    public PhotodiodeMode getPhotodiodeMode() {
        if (photodiodeMode == null ) {
            photodiodeMode = new PhotodiodeMode();
        }
        return photodiodeMode;
    }

    public CombinedMode getCombinedMode() {
        if (combinedMode == null ) {
            combinedMode = new CombinedMode();
        }
        return combinedMode;
    }
    public P01BMode getP01BMode() {
        if (p01BMode == null ) {
            p01BMode = new P01BMode();
        }
        return p01BMode;
    }

    /**
     * 灵敏度转字符串
     *
     * @return 灵敏度字符串资源 id
     */
    public static int sensitivity2Text(int sensitivity) {
        // Only 101, 102 and 103 map to the preset strings; every other value, 0 included, maps to
        // the custom label.
        if (sensitivity == 101) {
            return R.string.pir_sensitivity_high;
        } else if (sensitivity == 102) {
            return R.string.pir_sensitivity_middle;
        } else if (sensitivity == 103) {
            return R.string.pir_sensitivity_low;
        } else {
            return R.string.pir_sensitivity_custom;
        }
    }

    /**
     * 格式化延时关闭时间
     *
     * @param time 时间 = 分钟*60 + 秒
     * @return 格式化后的时间字符串
     */
    public static String delayTime2Text(int time) {
        // For example, 45 gives "45s", 120 gives "2m", and 125 gives 2 minutes plus 5 seconds
        // padded by attachZero. A negative input keeps its sign in the seconds part, so -30 gives
        // "-30s".
        int m = time / 60;
        int s = time % 60;
        if (m == 0) {
            return String.format("%ss", s);
        } else if (s == 0) {
            return String.format("%sm",m);
        } else{
            return String.format("%sm %ss", m, ValueExtKt.attachZero(s));
        }
    }
}
