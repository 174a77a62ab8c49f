/*
 * Holds integer codes for device groups and device types, plus a few checks that sort a type code
 * into a feature set. Group codes sit in the 1001–1003 range. Device codes are small values: QC
 * line, bulb and wifi variants at 0x04–0x12 and HC variants at 0x13–0x21, each run holding five
 * numbered variants. The checks only compare against fixed constants, so adding a new variant
 * means updating them by hand.
 */
package com.clj.fastble.data;

public class DeviceTypeConstants {
    public static final int GROUP_TYPE_COMMON_WIFI = 1001;
    public static final int GROUP_TYPE_COMMON_BT = 1002;
    public static final int GROUP_TYPE_SAME_MODEL = 1003;

    /**
     * 是否是蓝牙通用分组
     * @param type 分组类型
     * @return true/false
     */
    public static boolean isBTCommonGroup(int type) {
        // Besides group code 1002, the category codes DEVICE_TYPE_QC (1) and DEVICE_TYPE_HC (2)
        // also count as a Bluetooth common group, so group and category values share one check.
        return type == GROUP_TYPE_COMMON_BT
                || type == DEVICE_TYPE_QC || type == DEVICE_TYPE_HC;
    }

    /**
     * 是否是WIFI分组
     * @param type wifi分组类型
     * @return true/false
     */
    public static boolean isWiFiCommonGroup(int type) {
        return GROUP_TYPE_COMMON_WIFI == type;
    }

    /**
     * 判断是否支持冷暖色
     * @param deviceType 设备类型
     * @return true则支持
     */
    public static boolean isHasQCColdWarm(int deviceType) {
        // Only the fifth variant of each QC run passes: 0x08, 0x0d and 0x12. HC types always
        // return false.
        return deviceType == DEVICE_QC_TYPE_LINE_5
                || deviceType == DEVICE_QC_TYPE_BULB_5
                || deviceType == DEVICE_QC_TYPE_WIFI_5;
    }

    /**
     * 是否是PIR设备
     * @param deviceType 设备类型
     * @return true则是
     */
    public static boolean isPIRDevice(int deviceType) {
        // Only 0x25 passes; DEVICE_TYPE_PIR (3) itself returns false.
        return deviceType == DEVICE_PIR_TYPE_35;
    }

    //PIR设备
    public static final int DEVICE_TYPE_PIR = 0x03; //类型3
    public static final int DEVICE_PIR_TYPE_35 = 0x25; //类型 37

    public static final int DEVICE_TYPE_QC = 0x01; //类型1

    public static final int DEVICE_QC_TYPE_LINE_1 = 0x04; //类型 4
    public static final int DEVICE_QC_TYPE_LINE_2 = 0x05; //类型 5
    public static final int DEVICE_QC_TYPE_LINE_3 = 0x06; //类型 6
    public static final int DEVICE_QC_TYPE_LINE_4 = 0x07; //类型 7
    public static final int DEVICE_QC_TYPE_LINE_5 = 0x08; //类型 8

    public static final int DEVICE_QC_TYPE_BULB_1 = 0x09; //类型 9
    public static final int DEVICE_QC_TYPE_BULB_2 = 0x0a; //类型 10
    public static final int DEVICE_QC_TYPE_BULB_3 = 0x0b; //类型 11
    public static final int DEVICE_QC_TYPE_BULB_4 = 0x0c; //类型 12
    public static final int DEVICE_QC_TYPE_BULB_5 = 0x0d; //类型 13

    public static final int DEVICE_QC_TYPE_WIFI_1 = 0x0e; //类型 14
    public static final int DEVICE_QC_TYPE_WIFI_2 = 0x0f; //类型 15
    public static final int DEVICE_QC_TYPE_WIFI_3 = 0x10; //类型 16
    public static final int DEVICE_QC_TYPE_WIFI_4 = 0x11; //类型 17
    public static final int DEVICE_QC_TYPE_WIFI_5 = 0x12; //类型 18

    /**
     * 是否是四路线控
     * @param deviceType 设备类型
     * @return true则支持
     */
    public static boolean isQC4Line(int deviceType) {
        // Picks the fourth variant of each QC run: 0x07, 0x0c and 0x11. These methods may name
        // constants declared further down, since declaration order only restricts field
        // initializers.
        return deviceType == DEVICE_QC_TYPE_LINE_4
                || deviceType == DEVICE_QC_TYPE_BULB_4
                || deviceType == DEVICE_QC_TYPE_WIFI_4;
    }

    public static final int DEVICE_TYPE_HC = 0x02; //类型2

    public static final int DEVICE_HC_TYPE_LINE_1 = 0x13; //类型 19
    public static final int DEVICE_HC_TYPE_LINE_2 = 0x14; //类型 20
    public static final int DEVICE_HC_TYPE_LINE_3 = 0x15; //类型 21
    public static final int DEVICE_HC_TYPE_LINE_4 = 0x16; //类型 22
    public static final int DEVICE_HC_TYPE_LINE_5 = 0x17; //类型 23

    public static final int DEVICE_HC_TYPE_BULB_1 = 0x18; //类型 24
    public static final int DEVICE_HC_TYPE_BULB_2 = 0x19; //类型 25
    public static final int DEVICE_HC_TYPE_BULB_3 = 0x1a; //类型 26
    public static final int DEVICE_HC_TYPE_BULB_4 = 0x1b; //类型 27
    public static final int DEVICE_HC_TYPE_BULB_5 = 0x1c; //类型 28

    public static final int DEVICE_HC_TYPE_WIFI_1 = 0x1d; //类型 29
    public static final int DEVICE_HC_TYPE_WIFI_2 = 0x1e; //类型 30
    public static final int DEVICE_HC_TYPE_WIFI_3 = 0x1f; //类型 31
    public static final int DEVICE_HC_TYPE_WIFI_4 = 0x20; //类型 32
    public static final int DEVICE_HC_TYPE_WIFI_5 = 0x21; //类型 33

    /**
     * Last code in the HC range, directly after the five HC wifi variants.
     */
    public static final int DEVICE_HC_TYPE_NI_HONG = 0x22; //类型 34

}
