/*
 * Holds shared constants: product id strings, upper limits on how many devices a group may hold,
 * and the names of JSON asset files for privacy settings and ring-light mode data.
 */
package com.th.common.constants;

/**
 * 配置常量
 */
public class ConfigConstants {
    // P01A 网络灯串
    public static final String PID_P01A = "P01A";
    //p020 呼吸按键
    public static final String PID_P020 = "P020";


    // 分组 -- 同类型蓝牙灯组 的最大设备数
    public final static int GROUP_TYPE_COMMON_BT_MAX_DEVICE_LIMIT = 4;
    // 分组 -- 同类型AX蓝牙设备组 最大设备数
    public final static int GROUP_TYPE_SAME_MODEL_AX_DEVICE_LIMIT = 4;
    // 分组 -- 分组中设备最多个数
    public final static int GROUP_SIZE_MAX_LIMIT = 50;

    //隐私设置表
    public static final String ASSETS_PRIVACY = "privacy.json";
    // 环彩灯
    //胡椒模式
    public static final String ASSETS_HC_MODE_CLASS_YH = "hc_model_class_yh.json";
    //环彩灯工厂模式
    public static final String ASSETS_HC_RHYTHM_MODE = "hc_rhythm_model.json";
    //多彩模式
    public static final String ASSETS_HC_DIY_TYPE = "hc_diy_type.json";

    public static final String ASSETS_HC_MODE_CLASS = "hc_model_class.json";
    /**
     * Ends in an underscore with no extension, so it is a name prefix and not a whole asset file
     * name like the entries above.
     */
    public static final String ASSETS_HC_MODE_LIST = "hc_model_";

}
