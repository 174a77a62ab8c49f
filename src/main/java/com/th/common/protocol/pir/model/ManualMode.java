/*
 * Holds manual-mode settings as four ints and supports copying through clone.
 */
package com.th.common.protocol.pir.model;

/**
 * 手动模式
 */
public class ManualMode implements Cloneable {
    public int bright;//亮度
    public int colorW;//色温
    public int lightSwitch;//灯开关
    public int remoteMode;//遥控模式

    @Override
    public ManualMode clone(){
        try {
            ManualMode manualMode = (ManualMode) super.clone();
            manualMode.bright = bright;
            manualMode.colorW = colorW;
            manualMode.lightSwitch = lightSwitch;
            manualMode.remoteMode = remoteMode;
            return manualMode;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
