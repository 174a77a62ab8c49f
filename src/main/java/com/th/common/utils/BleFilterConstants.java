/*
 * Three fixed int codes, 0x01 to 0x03, with no behaviour of their own.
 */
package com.th.common.utils;

/**
 * 扫描蓝牙设备时使用的过滤类型
 */

public class BleFilterConstants {

    public static final int QC = 0x01;

    public static final int HC = 0x02;

    public static final int PIR = 0x03;

}
