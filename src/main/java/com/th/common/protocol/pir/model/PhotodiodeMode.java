/*
 * Holds light-sensor mode settings, namely brightness, color temperature and the open and close
 * thresholds, with copying through clone.
 */
package com.th.common.protocol.pir.model;

/**
 * 光电二极管(光敏)
 */
public class PhotodiodeMode implements Cloneable {
    public int bright;
    public int colorW;
    public int openValue;
    public int closeValue;
    @Override
    public PhotodiodeMode clone() throws CloneNotSupportedException {
        try {
            PhotodiodeMode mode = (PhotodiodeMode) super.clone();
            mode.bright = bright;
            mode.colorW = colorW;
            mode.openValue = openValue;
            mode.closeValue = closeValue;
            return mode;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
