/*
 * Defines the single-byte codes for a PIR device's four work modes, and the string keys that name
 * message events for reading PIR info, twinkle, light-sensor values, remote values, clock data,
 * pull-light state and on/off status.
 */
package com.th.common.constants;

/**
 * PIR
 */
public class PIRConstants {


    //工作模式:0手动模式,1PIR感应模式,2光敏模式,3光敏+PIR模式
    public static final byte PIR_WORK_MODE_MANUAL =0x00;
    /**
     * Codes run in order from 0x00 to 0x03; a byte outside that range matches none of these modes.
     */
    public static final byte PIR_WORK_MODE_PIR = 0x01;
    public static final byte PIR_WORK_MODE_PHOTODIODE = 0x02;
    public static final byte PIR_WORK_MODE_COMBINED = 0x03;

    //PIR设置 读取PIR设备信息
    public static final String MSG_EVENT_READ_PIR_INFO = "MSG_EVENT_READ_PIR_INFO";
    //PIR设置 读取PIR设备Twinkle
    public static final String MSG_EVENT_READ_PIR_TWINKLE = "MSG_EVENT_READ_PIR_TWINKLE";


    //PIR设置 读取光敏值
    public static final String MSG_EVENT_READ_PIR_VALUE = "MSG_EVENT_READ_PIR_VALUE";
    //PIR设置 读取PIR设备遥控值
    public static final String MSG_EVENT_READ_PIR_REMOTE = "MSG_EVENT_READ_PIR_REMOTE";
    //读取、设置闹钟
    public static final String MSG_EVENT_READ_CLOCK = "MSG_EVENT_READ_CLOCK";
    //读取、设置P01B_ESC_88 拉灯状态
    public static final String MSG_EVENT_READ_P01B_STATE = "MSG_EVENT_READ_P01B_STATE";
    //发送开关信息
    public static final String MSG_EVENT_LIGHT_STATUS = "MSG_EVENT_LIGHT_STATUS";
}
