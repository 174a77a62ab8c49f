/*
 * Holds brightness, speed and on/off for this mode, defaulting to 50, 50 and on, with copying
 * through clone.
 */
package com.th.common.protocol.pir.model;

public class P01BMode implements Cloneable{
    public int bright = 50;//亮度
    public int speed = 50;//速度
    public Boolean switchState = true;//开关
    @Override
    public P01BMode clone() throws CloneNotSupportedException {
        try {
            P01BMode mode = (P01BMode) super.clone();
            mode.bright = bright;
            mode.speed = speed;
            // The copy shares the Boolean reference; Boolean values are immutable, so reassigning
            // one object's switch leaves the other unchanged.
            mode.switchState = switchState;
            return mode;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
