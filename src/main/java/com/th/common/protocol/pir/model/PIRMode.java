/*
 * Plain settings holder for PIR mode: brightness, color temperature, sensor sensitivity, off
 * delay, an enable flag and an active window from start hour and minute to end hour and minute,
 * with copying through clone.
 */
package com.th.common.protocol.pir.model;

/**
 *  PIR 模式
 */
public class PIRMode implements Cloneable{
    public int bright;//亮度
    public int colorW;//色温
    public int pirSensitivity;//感应器灵敏度
    public int delayClose;//延时关灯
    public int enableState;//启用状态
    public int enableStartHour;//开始时
    public int enableStartMinute;//开始分
    public int enableEndHour;//结束时
    public int enableEndMinute;//结束分
    @Override
    public PIRMode clone() throws CloneNotSupportedException {
        try {
            PIRMode mode = (PIRMode) super.clone();
            mode.bright = bright;
            mode.colorW = colorW;
            mode.pirSensitivity = pirSensitivity;
            mode.delayClose = delayClose;
            mode.enableState = enableState;
            mode.enableStartHour = enableStartHour;
            mode.enableStartMinute = enableStartMinute;
            mode.enableEndHour = enableEndHour;
            mode.enableEndMinute = enableEndMinute;
            return mode;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
