/*
 * Plain settings holder for the combined mode: the same sensor, schedule and brightness fields as
 * PIRMode, plus the light-sensor open switch and threshold, with copying through clone.
 */
package com.th.common.protocol.pir.model;

/**
 * 组合模式
 */
public class CombinedMode implements Cloneable{
    public int bright;//亮度
    public int colorW;//色温
    public int pirSensitivity;//感应器灵敏度
    public int delayClose;//延时关灯
    public int enableState;//启用状态
    public int enableStartHour;//开始时
    public int enableStartMinute;//开始分
    public int enableEndHour;//结束时
    public int enableEndMinute;//结束分
    public int openState;//光敏开灯启用状态
    public int openValue;//光敏触发开灯阈值
    @Override
    public CombinedMode clone() throws CloneNotSupportedException {
        try {
            CombinedMode mode = (CombinedMode) super.clone();
            mode.bright = bright;
            mode.colorW = colorW;
            mode.pirSensitivity = pirSensitivity;
            mode.delayClose = delayClose;
            mode.enableState = enableState;
            mode.enableStartHour = enableStartHour;
            mode.enableStartMinute = enableStartMinute;
            mode.enableEndHour = enableEndHour;
            mode.enableEndMinute = enableEndMinute;
            mode.openState = openState;
            mode.openValue = openValue;
            return mode;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
