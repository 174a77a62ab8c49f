/*
 * Shared constants for the app: string names for messages and events, keys for stored values and
 * for values passed between screens, int message codes, and timeouts in milliseconds. Nothing here
 * runs; every value is matched elsewhere by exact equality, so the string's value, not the
 * constant's name, is what counts. Renaming a constant is harmless, but editing a value breaks
 * anything that still uses the old string, including entries already stored under an old key. All
 * members are compile-time constants except controlPageTabLocationY, the one piece of mutable
 * shared state.
 */
package com.th.common.utils;

/**
 * Holds only static members; callers reach every constant through the class name.
 */
public class Content {

    /**
     * Two channel identifiers; code that branches on the channel tells them apart only by these
     * differing strings.
     */
    public static final String CHANNEL_HOST = "CHANNEL_HOST";       //热点
    public static final String CHANNEL_WEBSOCKET = "CHANNEL_WEBSOCKET";     //WebSocket

    /**
     * Message values follow no single pattern. MSG_RESET_PWD drops the MSG_ prefix ("RESET_PWD"),
     * MSG_ESTABLISH_SUCCESS keeps it, and MSG_BLE_NOTIFY_FAIL is just "NOTIFY_FAIL". A receiver
     * must therefore compare against the constant rather than build the string from the constant's
     * name.
     */
    public static final String MSG_RESET_PWD = "RESET_PWD";//重置密码成功
    public static final String MSG_SIGN_OUT = "SIGN_OUT";//注销
    /**
     * Its value differs from MSG_SIGN_OUT even though both carry the same comment, so a listener
     * matching one string never matches the other.
     */
    public static final String MSG_WEBSOCKET_SIGN_OUT = "MSG_WEBSOCKET_SIGN_OUT";//注销
    public static final String MSG_INTENT_LOGIN = "INTENT_LOGIN";//跳转登录页面
    public static final String MSG_INVALID_TOKEN = "INVALID_TOKEN";
    public static final String MSG_LOGIN_SUCCESS = "LOGIN_SUCCESS";//登录成功
    public static final String MSG_SEND_CODE_SUCCESS = "SEND_CODE_SUCCESS";//发送验证码成功
    public static final String MSG_FIRMWARE_VERSION = "FIRMWARE_VERSION";//蓝牙固件版本号
    public static final String MSG_NEW_FIRMWARE_VERSION = "NEW_FIRMWARE_VERSION";//蓝牙固件新版本
    public static final String MSG_FIRMWARE_NO_NEW_VERSION = "FIRMWARE_NO_NEW_VERSION";//蓝牙固件无新版本
    public static final String MSG_SHAKE_SUCCESS = "SHAKE_SUCCESS";//摇一摇成功
    public static final String MSG_ESTABLISH_SUCCESS = "MSG_ESTABLISH_SUCCESS";//绑定关系成功
    public static final String MSG_EVENT_CANCEL_CERT = "MSG_EVENT_CANCEL_CERT";//取消注册证书重连
    public static final String MSG_BLE_OFF = "BLE_OFF";
    public static final String MSG_BLE_ON = "BLE_ON";
    public static final String MSG_DISCONNECTED = "MSG_DISCONNECTED";
    public static final String MSG_CHECK_ONLY_SUPPORT_BLE = "MSG_CHECK_ONLY_SUPPORT_BLE";
    public static final String MSG_OTA_COMPLETE = "MSG_OTA_COMPLETE";
    /**
     * The network available and unavailable events use distinct strings. A listener that tracks
     * connectivity has to match both values to see every change.
     */
    public static final String MSG_EVENT_WEBSOCKET_OPEN = "MSG_EVENT_WEBSOCKET_OPEN";//WebSocket开启事件
    public static final String MSG_EVENT_NET_AVAILABLE = "MSG_EVENT_NET_AVAILABLE";//网络可用
    public static final String MSG_EVENT_NET_UNAVAILABLE = "MSG_EVENT_NET_UNAVAILABLE";//网络不可用

    public static final String MSG_EVENT_SET_SUB_MODE = "MSG_EVENT_SET_SUB_MODE";//切换声音灵敏度车机模式
    public static final String MSG_EVENT_BACK_CNT_END = "MSG_EVENT_BACK_CNT_END";
    public static final String MSG_SHOW_LOADING = "MSG_SHOW_LOADING";//显示蓝牙固件更新 Loading
    public static final String MSG_DISMISS_LOADING = "MSG_DISMISS_LOADING";//隐藏蓝牙固件更新 Loading
    public static final String MSG_HTTP_START = "HTTP_START";
    public static final String MSG_HTTP_END = "HTTP_END";
    public static final String MSG_DELETE_DEVICE = "DELETE_DEVICE";//删除设备
    public static final String MSG_DELETE_ACCOUNT = "DELETE_ACCOUNT";//删除账号
    public static final String MSG_EDIT_GROUP_NAME = "MSG_EDIT_GROUP_NAME";//编辑分组名称
    public static final String MSG_CANCEL_EDIT_NAME = "CANCEL_EDIT_NAME";//修改名称
    public static final String MSG_IS_EMAIL_PWD = "IS_EMAIL_PWD";//判断密码是邮箱

    public static final String MSG_CHANGE_LOCALE = "CHANGE_LOCALE";//切换语言
    public static final String MSG_CONNECT_SUCCESS = "CONNECT_SUCCESS";//连接成功
    public static final String MSG_CONNECT_START = "CONNECT_START";//开始连接
    public static final String MSG_EVENT_NEED_FINISH = "MSG_EVENT_NEED_FINISH";//退出wifi配网页面
    public static final String MSG_EVENT_WIFI_OFFLINE = "MSG_EVENT_WIFI_OFFLINE";//WiFi设备离线
    public static final String MSG_EVENT_WIFI_ONLINE = "MSG_EVENT_WIFI_ONLINE";//WiFi设备在线
    public static final String MSG_EVENT_WIFI_OTA_PROGRESS = "MSG_EVENT_WIFI_OTA_PROGRESS";//WiFi OTA 进度
    public static final String MSG_EVENT_WIFI_OTA_START = "MSG_EVENT_WIFI_OTA_START";//WiFi OTA 开始
    public static final String MSG_EVENT_WIFI_OTA_END = "MSG_EVENT_WIFI_OTA_END";//WiFi OTA 结束
    public static final String MSG_EVENT_WIFI_OTA_FAIL = "MSG_EVENT_WIFI_OTA_FAIL";//WiFi固件获取失败
    public static final String MSG_REFRESH_WIFI_STATE = "MSG_REFRESH_WIFI_STATE";

    public static final String MSG_EVENT_SYNC_DEVICE = "MSG_EVENT_SYNC_DEVICE";//同步设备列表区分ota更新
    public static final String MSG_EVENT_SUBSCRIBE_FAIL = "MSG_EVENT_SUBSCRIBE_FAIL";//订阅失败

    public static final String MSG_BLE_NOTIFY_FAIL = "NOTIFY_FAIL";//开关通知失败
    public static final String MSG_INIT_WIFI_LOADING_DIALOG = "MSG_INIT_WIFI_LOADING_DIALOG";


    /**
     * Both timeouts are in milliseconds, as their comments show (30000 / 1000 = 30 seconds, 60000
     * / 1000 = 60 seconds). Pass them only where a millisecond delay is expected.
     */
    public static final long WIFI_OPERATE_TIME_OUT = 30000;//wifi操作webSocket超时30秒
    public static final long WIFI_CONFIG_TIME_OUT = 60000;//热点配网超时60秒

    public static final String TAG = "JoyLight";
    public static final int MTU_VALUE = 250;

    /**
     * These int codes are told apart only by value, so a new code added to this series must not
     * reuse 1000, 1001 or 1002.
     */
    public static final int HANDLER_WHAT_CONFIG_TIME_OUT = 1000;//热点配网超时
    public static final int HANDLER_WHAT_NET_TIME_OUT = 1001;//网络连接配网超时
    public static final int HANDLER_WHAT_APP_PAUSE = 1002;


    /**
     * Stored-value keys are case-sensitive camelCase strings, so "sfMaxPixelNum" and
     * "sfmaxpixelnum" would address different entries. Always go through the constant.
     */
    public static final String SF_MAX_PIXEL_NUM = "sfMaxPixelNum";//最大像素点
    public static final String SF_START_PIXEL_NUM = "sfStartPixelNum";//起始像素点
    public static final String SF_DEVICE_CONFIG = "deviceConfig";//设备配置fragment界面

    public static final String SF_TOKEN = "token";//登录token
    public static final String SF_ESTABLISH_JUMP = "establishJump";
    public static final String SF_FIRST_USE_WIFI_DEVICE = "firstUseWifiDevice";
    /**
     * The stored key is "startWifiConfig", not a string derived from the constant's CONNECT
     * wording. Existing entries live under this exact string.
     */
    public static final String SF_START_WIFI_CONNECT = "startWifiConfig";
    public static final String SF_PICK_WIFI = "pickWifi";//选择wifi
    public static final String SF_WIFI_NAME = "wifiName";
    public static final String SF_WIFI_PWD = "wifiPwd";

    //EXTRA intent传递参数使用字段
    public static final String EXTRA_HAS_CERT = "hasCert";
    /**
     * Extra keys keep irregular capitalisation, such as "codeUUid" and "DataTime". They must be
     * read back with exactly the same case, which using the constant guarantees.
     */
    public static final String EXTRA_CODE_UUID = "codeUUid";//验证码uuid
    public static final String EXTRA_EMAIL_CODE = "emailCode";  //邮箱
    public static final String EXTRA_TYPE = "type";//修改密码入口类型
    public static final String EXTRA_DATA_TIME = "DataTime";
    public static final String EXTRA_DIRECTION_POSITION = "directionPosition";
    public static final String EXTRA_FATTER_POSITION = "fatterPosition";
    public static final String EXTRA_IS_START_PIXEL = "isStartPixel";
    public static final String EXTRA_MAX_PIXEL = "maxPixel";
    public static final String EXTRA_NAME_TYPE = "nametype";
    public static final String EXTRA_NAME = "name";   //重命名后的名字
    public static final String EXTRA_EQUIP_MAC = "equipMac";//根据设备MAC地址查找设备
    public static final String EXTRA_EQUIP_NAME = "equipName";//根据设备名称查找设备
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_FIRMWARE_VER = "firmwareVer";
    public static final String EXTRA_OTA_BEAN = "otaBean";
    public static final String EXTRA_SHOW_LOCAL_DATA = "showLocalData";
    public static final String EXTRA_ACCOUNT = "account";//用户账号（邮箱和手机号）
    public static final String EXTRA_WEB_URL = "webUrl";//帮助链接
    public static final String EXTRA_AUTOMATIC_NAME = "automaticName";//系统随机ota升级
    public static final String EXTRA_EDIT_DIY = "editdiy";//编辑自定义名称
    public static final String EXTRA_MODEL_CLASS_ID = "modelClassId";//修改编辑蓝牙设备类型使用


    /**
     * Several values here diverge from their constant names: DECTGROUPNAME holds "deitgroupname"
     * and DRLECT_EQUIP holds "delectequip". Only the value is looked up, so keep it unchanged even
     * if a constant is renamed.
     */
    public static final String DECTGROUPNAME = "deitgroupname";//选中自定义组群名
    public static final String DEITNAME = "deitname";//自定义组群名
    public static final String EQUIPMENTDEITNAME = "equipmentdeitname";//集合编辑名
    public static final String RECONNECTION = "reconnection";//需要连接指定集合
    public static final String RECONNECTIONSCU = "reconnectionScu";//重连成功回调

    public static final String LIGHTTYPE = "lighttype";//设备“灯光表”互转
    public static final String START_PIXEL_NUM = "startPixelNum";//起点
    public static final String SECONDSTYPE = "secondstype";
    public static final String TIMING = "timing";
    public static final String GROUP_NAME = "mGroupname";//集合名称
    public static final String MAIN_GROUP = "maingroup";
    public static final String EQUIP = "equip";
    public static final String DRLECT_EQUIP = "delectequip";//选中设备
    public static final String DRLECT_GROUP_EQUIP = "delectegroupquip";//选中集合
    public static final String FATTERN = "fattern"; //当前模式
    public static final String MICFATTERN = "micfattern"; //当前麦克风模式
    public static final String LIGHTCOLOR = "lightcolor"; //当前设备颜色
    public static final String DIRECTION = "direction";  //当前方向
    public static final String MICDIRECTION = "micdirection";  //麦克风当前方向
    public static final String LIGHTNUM = "lightnum";//当前设备灯珠数
    public static final String BLUETYPE = "Bluetype";//蓝牙设备型号
    public static final String READ_ALARM = "readAlarm";
    public static final String STOPMIC = "stopMic";


    /**
     * Every value in this block repeats its constant name exactly. A value that equals its name
     * must stay unique across the whole class, or two events would become indistinguishable.
     */
    public static final String ACTION_COMMON_GROUP_ADD = "ACTION_COMMON_GROUP_ADD";
    public static final String ACTION_COMMON_GROUP_EDIT = "ACTION_COMMON_GROUP_EDIT";
    public static final String ACTION_WIFI_GROUP_DELETE = "ACTION_WIFI_GROUP_DELETE";     //删除云组
    public static final String EVENT_TAP_RUN_ADD = "EVENT_TAP_RUN_ADD";
    public static final String EVENT_TAP_RUN_UPDATE = "EVENT_TAP_RUN_UPDATE";
    public static final String EVENT_TAP_RUN_DELETE = "EVENT_TAP_RUN_DELETE";
    public static final String EVENT_TAP_RUN_SYNC_LIST = "EVENT_TAP_RUN_SYNC_LIST";
    public static final String EVENT_WIFI_CHANGE_BIND = "EVENT_WIFI_CHANGE_BIND";
    public static final String EVENT_BLE_STATE_EXCEPTION = "EVENT_BLE_STATE_EXCEPTION";
    public static final String EVENT_HC_YH_ACTION = "EVENT_HC_YH_ACTION";  //ui事件
    public static final String EVENT_HC_YH_AUDIO_ENABLE = "EVENT_HC_YH_AUDIO_ENABLE";  //开启声音
    public static final String EVENT_FINISH_AND_DISCONNECTED = "EVENT_FINISH_AND_DISCONNECTED";  //关闭页面断开连接
    public static final String EVENT_WIFI_CERTIFICATE_STATE = "EVENT_WIFI_CERTIFICATE_STATE";    //wifi注册证书状态
    public static final String EVENT_WIFI_CERT_SUCCESS = "EVENT_WIFI_CERT_SUCCESS";
    public static final String EVENT_WIFI_CONFIG_STATE = "EVENT_WIFI_CONFIG_STATE";  //wifi热点配网状态
    public static final String EVENT_WIFI_NAME = "EVENT_WIFI_NAME";  //wifi云名
    public static final String EVENT_WIFI_PWD = "EVENT_WIFI_PWD";   //wifi热点配网密码
    public static final String EVENT_WIFI_STATE = "EVENT_WIFI_STATE";
    public static final String EVENT_WIFI_BIND_USER = "EVENT_WIFI_BIND_USER";   //wifi删除热点绑定用户
    public static final String EVENT_WIFI_GROUP_ID = "EVENT_WIFI_GROUP_ID"; //宿主组id
    public static final String EVENT_WIFI_READ_CLOUD_NAME = "EVENT_WIFI_READ_CLOUD_NAME"; //读取云名
    public static final String EVENT_WIFI_CHECK_SUBSCRIBE = "EVENT_WIFI_CHECK_SUBSCRIBE"; //mqtt离线过久重新订阅在线检测
    public static final String EVENT_WIFI_DEIVCE_SUCCESS = "EVENT_WIFI_DEIVCE_SUCCESS"; //搜索成功

    public static final String CONNECTION_FAIL = "CONNECTION_FAIL";

    /**
     * Two numbered series of five keys each (BOOM_1 to BOOM_5, RISE_1 to RISE_5). The digit is
     * part of the string, so each key is matched including its number.
     */
    public static final String KEY_FIRE_AUDIO_BOOM_1 = "KEY_FIRE_AUDIO_BOOM_1";
    public static final String KEY_FIRE_AUDIO_BOOM_2 = "KEY_FIRE_AUDIO_BOOM_2";
    public static final String KEY_FIRE_AUDIO_BOOM_3 = "KEY_FIRE_AUDIO_BOOM_3";
    public static final String KEY_FIRE_AUDIO_BOOM_4 = "KEY_FIRE_AUDIO_BOOM_4";
    public static final String KEY_FIRE_AUDIO_BOOM_5 = "KEY_FIRE_AUDIO_BOOM_5";

    public static final String KEY_FIRE_AUDIO_RISE_1 = "KEY_FIRE_AUDIO_RISE_1";
    public static final String KEY_FIRE_AUDIO_RISE_2 = "KEY_FIRE_AUDIO_RISE_2";
    public static final String KEY_FIRE_AUDIO_RISE_3 = "KEY_FIRE_AUDIO_RISE_3";
    public static final String KEY_FIRE_AUDIO_RISE_4 = "KEY_FIRE_AUDIO_RISE_4";
    public static final String KEY_FIRE_AUDIO_RISE_5 = "KEY_FIRE_AUDIO_RISE_5";

    /**
     * Read in the same unit as the timeouts above, whose comments put 30000 at 30 seconds, these
     * come to 5 seconds and 20 seconds.
     */
    public static final long WEBSOCKET_RECONNECT_TIME = 5000;
    public static final long WEBSOCKET_HEART_TIME = 20000;
    public static final String EXTRA_MODE_TYPE_FIRE = "isFireworks";
    public static final String SP_KEY_AUDIO_ENABLE = "SP_KEY_AUDIO_ENABLE";
    public static final String SP_KEY_AUDIO_TIPS = "SP_KEY_AUDIO_TIPS";
    public static final int EVENT_MIN_INTERVAL = 16;  //最小执行间隔
    /**
     * Unlike the other SF_ keys, these two values end in an underscore. Keep that character when
     * editing, since any key formed from them includes it.
     */
    public static final String SF_COUNTDOWN = "sfCountDown_";
    public static final String SF_FIRMWARE_VERSION = "firmwareVersion_";
    public static final String TEST_CERT_TAG = "device";
    /**
     * Both use TLS schemes: wss for the WebSocket endpoint and https for the server base, on one
     * shared host.
     */
    public static final String TEST_SOCKET = "wss://api.example/iot";
    public static final String TEST_SERVER = "https://api.example/";
    /**
     * This is a fixed zero-offset zone ID, so times formatted with it ignore the device's local
     * zone and daylight saving.
     */
    public static final String TIME_ZONE = "GMT+00:00";
    /**
     * The only non-final field. Any class can overwrite it, and it starts at 0 again whenever the
     * class loads in a new process.
     */
    public static int controlPageTabLocationY = 0;
}
