/*
 * Reads and writes app settings in one private preferences file, reached through the application
 * singleton, so the Context parameters many methods take are never used. Each setter takes a fresh
 * editor and commits synchronously, ignoring the returned success flag. Getters supply their own
 * defaults, so a missing key reads as that default. Some keys carry a device address, a mode id or
 * the current user's device group as a suffix, so each of those gets its own value.
 */
package com.th.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.th.common.CaiApplication;
import com.th.common.bean.UserBean;

public class SharedPreferencesUtility {

    private static final String SHARED_PREFS_FILE = "SAVE";

    /**
     * Opened on every call rather than kept in a field; all methods share this single file.
     */
    private static SharedPreferences getSp() {
        return CaiApplication.getInstance().getSharedPreferences(SHARED_PREFS_FILE,
                Context.MODE_PRIVATE);
    }

    /**
     * Each call yields a new editor, so edits from separate setters are committed separately.
     */
    private static SharedPreferences.Editor getEditor() {
        return getSp().edit();
    }

    public static String getModeApp(Context context) {
        SharedPreferences cache = getSp();
        // Returns "0.0.1" until a value has been saved.
        return cache.getString("mode_app", "0.0.1");
    }

    public static void setModeApp(Context context, String modeApp) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("mode_app", modeApp);
        // commit writes to disk before returning, so the caller blocks on the write.
        editor.commit();
    }

    public static String getPrivacyUrl() {
        SharedPreferences cache = getSp();
        // Reads as an empty string when nothing has been saved.
        return cache.getString("privacyurl", "");
    }

    public static void setPrivacyUrl(Context context, String privacyurl) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("privacyurl", privacyurl);
        editor.commit();
    }


    public static String getUseUrl() {
        SharedPreferences cache = getSp();
        return cache.getString("useurl", "");
    }

    public static void setUseUrl(Context context, String useurl) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("useurl", useurl);
        editor.commit();
    }


    public static Boolean getMessageType(Context context) {
        SharedPreferences cache = getSp();
        return cache.getBoolean("message_type", false);
    }

    public static void setMessageType(Context context, boolean messageType) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("message_type", messageType);
        editor.commit();
    }

    /**
     * 删除保存的token
     */
    public static void clearAccessToken(Context context) {
        SharedPreferences.Editor editor = getEditor();
        editor.remove("token");
        editor.commit();
    }

    /**
     * 获取保存的模式
     */
    public static Integer getFattern(Context context) {
        SharedPreferences cache = getSp();
        // Returns -1 when no fattern value was ever saved, so callers can tell an unset value from
        // a real one.
        return cache.getInt("fattern", -1);
    }

    public static void setFattern(Context context, Integer pattern) {
        SharedPreferences.Editor editor = getEditor();
        // The Integer is unboxed here, so passing null throws NullPointerException; the same holds
        // for the other Integer setters.
        editor.putInt("fattern", pattern);
        editor.commit();
    }

    /**
     * 保存的方向
     */
    public static Integer getDirection(Context context) {
        SharedPreferences cache = getSp();
        // Defaults to -1 when unset, like getFattern and getLightType.
        return cache.getInt("direction", -1);
    }

    public static void setDirection(Context context, Integer direction) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("direction", direction);
        editor.commit();
    }


    public static Integer getLightType() {
        SharedPreferences cache = getSp();
        return cache.getInt("lighttype", -1);
    }

    public static void setLightType(Integer lighttype) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("lighttype", lighttype);
        editor.commit();
    }



    public static Integer getEquiptype() {
        SharedPreferences cache = getSp();
        // Defaults to 0, unlike the -1 used by the direction and light getters.
        return cache.getInt("equiptype", 0);
    }

    public static void setEquiptype(Integer equiptype) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("equiptype", equiptype);
        editor.commit();
    }



    public static Integer getCurrentItem(Context context) {
        SharedPreferences cache = getSp();
        return cache.getInt("currentItem", 0);
    }

    public static void setCurrentItem(Context context, Integer currentItem) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("currentItem", currentItem);
        editor.commit();
    }


    public static Integer getParagraph(Context context) {
        SharedPreferences cache = getSp();
        // Defaults to 60 when nothing has been saved.
        return cache.getInt("paragraph", 60);
    }

    public static void setParagraph(Context context, Integer paragraph) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("paragraph", paragraph);
        editor.commit();
    }

    public static void setStartPixel(Context context, Integer startPixel) {
        SharedPreferences.Editor editor = getEditor();
        // Stored under "sfStartPixelNum", not under a key that matches the method name.
        editor.putInt("sfStartPixelNum", startPixel);
        editor.commit();
    }

    public static Integer getStartPixel(Context context) {
        SharedPreferences cache = getSp();
        return cache.getInt("sfStartPixelNum", 0);
    }

    public static void saveCountdown(String mac, long adjustTime) {
        SharedPreferences.Editor editor = getEditor();
        // Keeps one entry per device: mac "AA" writes "sfCountDown_AA", so countdowns for
        // different devices never overwrite each other.
        editor.putLong("sfCountDown_" + mac, adjustTime);
        editor.commit();
    }

    public static long getCountdown(String mac) {
        SharedPreferences cache = getSp();
        // Returns 0 when no countdown has been saved for this mac, or after removeCountdown.
        return cache.getLong("sfCountDown_" + mac, 0);
    }

    public static void removeCountdown(String mac) {
        SharedPreferences.Editor editor = getEditor();
        editor.remove("sfCountDown_" + mac);
        editor.commit();
    }

    public static void saveFirmwareVersion(String macAddress, String version) {
        SharedPreferences.Editor editor = getEditor();
        // Keyed per device address in the same way as the countdown.
        editor.putString("firmwareVersion_" + macAddress, version);
        editor.commit();
    }

    public static String getFirmwareVersion(String macAddress) {
        SharedPreferences cache = getSp();
        // Unknown devices read as "0.0.1", the same default that getModeApp uses.
        return cache.getString("firmwareVersion_" + macAddress, "0.0.1");
    }

    public static void saveDeviceConfig(String deviceConfig) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("deviceConfig", deviceConfig);
        editor.commit();
    }

    public static String getSFDeviceConfig() {
        SharedPreferences cache = getSp();
        // Reads the same "deviceConfig" key that saveDeviceConfig writes.
        return cache.getString("deviceConfig", "");
    }

    public static void saveToken(String token) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("token", token);
        editor.commit();
    }

    public static String getToken() {
        SharedPreferences cache = getSp();
        return cache.getString("token", "");
    }

    /**
     * Generic accessors for callers that build their own keys; the fire-audio methods below go
     * through these.
     */
    public static void saveInt(String key, int value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(String key, int defaultValue) {
        SharedPreferences cache = getSp();
        return cache.getInt(key, defaultValue);
    }

    public static void saveString(String key, String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(String key) {
        SharedPreferences cache = getSp();
        // A missing key reads as an empty string.
        return cache.getString(key, "");
    }

    public static void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(String key) {
        SharedPreferences cache = getSp();
        return cache.getBoolean(key, false);
    }

    /**
     * Lets the caller choose the default instead of false.
     */
    public static boolean getBoolean(String key, boolean value) {
        SharedPreferences cache = getSp();
        return cache.getBoolean(key, value);
    }

    public static void setFirstUseWifiDevice(String macAddress) {
        SharedPreferences.Editor editor = getEditor();
        // Storing false marks the device as already used; nothing here ever sets the flag back to
        // true.
        editor.putBoolean("firstUseWifiDevice_" + macAddress, false);
        editor.commit();
    }

    public static boolean isFirstUseWifiDevice(String macAddress) {
        SharedPreferences cache = getSp();
        // Defaults to true, so a device not yet passed to setFirstUseWifiDevice counts as a first
        // use.
        return cache.getBoolean("firstUseWifiDevice_" + macAddress, true);
    }

    /**
     * 时间格式：0 跟随系统设置，1 为24小时制，2 为12小时制
     */
    private static final String SHARE_TIME_FORMAT = "share.time.format";
    public static boolean getShareTimeFormat() {
        SharedPreferences sp = getSp();
        int result = sp.getInt(SHARE_TIME_FORMAT, 0);
        // 0 is both the stored follow-system value and the default for a missing key. A null or
        // unexpected system setting fails the match against "24" and reads as 12-hour.
        if (result == 0) {
            // Settings.System.TIME_12_24 返回“24”表示24小时制，返回“12”表示12小时制
            return TextUtils.equals(Settings.System.getString(CaiApplication.getInstance().getContentResolver(), Settings.System.TIME_12_24), "24");
        } else {
            // 1 means 24-hour and gives true; 2 or any other stored value gives false.
            return result == 1;
        }
    }

    public static void setShareTimeFormat(boolean timeFormat) {
        SharedPreferences.Editor edit = getEditor();
        // Writes 1 or 2 and never 0, so removeShareTimeFormat is the only way back to following
        // the system.
        edit.putInt(SHARE_TIME_FORMAT, timeFormat ? 1 : 2).commit();
    }

    public static void removeShareTimeFormat() {
        SharedPreferences.Editor edit = getEditor();
        edit.remove(SHARE_TIME_FORMAT);
        edit.commit();
    }

    /**
     * 分享的语音状态
     */
    public static void setAlexaBindState(boolean isBind) {
        // The key carries the current user's device group id, so group 7 gives
        // "share.alexa.state_7". With no user, nothing is written.
        final UserBean userBean = BlueConnectionUtil.getInstance().getUser();
        if (userBean == null) {
            return;
        }
        SharedPreferences.Editor edit = getEditor();
        edit.putBoolean(SHARE_ALEXA_STATE + "_" + userBean.getDeviceGroupId(), isBind).commit();
    }

    /**
     * Being a constant, it can be used by the methods declared above it.
     */
    private static final String SHARE_ALEXA_STATE = "share.alexa.state";

    public static boolean getAlexaBindState() {
        final UserBean userBean = BlueConnectionUtil.getInstance().getUser();
        if (userBean == null) {
            // With no current user, the state reads as unbound.
            return false;
        }
        SharedPreferences sp = getSp();
        return sp.getBoolean(SHARE_ALEXA_STATE + "_" + userBean.getDeviceGroupId(), false);
    }

    public static void setGoogleBindState(boolean isBind) {
        final UserBean userBean = BlueConnectionUtil.getInstance().getUser();
        if (userBean == null) {
            return;
        }
        SharedPreferences.Editor edit = getEditor();
        // Uses the same per-group scheme as the Alexa flag, under the Google prefix.
        edit.putBoolean(SHARE_GOOGLE_STATE + "_" + userBean.getDeviceGroupId(), isBind).commit();
    }

    private static final String SHARE_GOOGLE_STATE = "share.google.state";

    public static boolean getGoogleBindState() {
        final UserBean userBean = BlueConnectionUtil.getInstance().getUser();
        if (userBean == null) {
            return false;
        }
        SharedPreferences sp = getSp();
        return sp.getBoolean(SHARE_GOOGLE_STATE + "_" + userBean.getDeviceGroupId(), false);
    }

    /**
     * 是否展示过快捷指令用网或流量提示
     */
    private static final String SHARE_NET_WARNING_TIPS = "share.net.warning";

    public static void setShareNetWarningTips(boolean tips) {
        SharedPreferences.Editor edit = getEditor();
        // Once set to true, the tip counts as shown; false is the default until then.
        edit.putBoolean(SHARE_NET_WARNING_TIPS, tips).commit();
    }

    public static boolean getShareNetWarningTips() {
        SharedPreferences sp = getSp();
        return sp.getBoolean(SHARE_NET_WARNING_TIPS, false);
    }

    public static int getRiseFireAudio(int modeID, int defaultValue) {
        // Each mode has its own entry: modeID 3 reads "FIRE_AUDIO_RISE_3" and returns defaultValue
        // if nothing was saved.
        return getInt("FIRE_AUDIO_RISE_" + modeID, defaultValue);
    }

    /**
     * Despite its name, defaultValue is the value stored for this mode.
     */
    public static void setRiseFireAudio(int modeID, int defaultValue) {
        saveInt("FIRE_AUDIO_RISE_" + modeID, defaultValue);
    }

    public static int getBoomFireAudio(int modeID, int defaultValue) {
        return getInt("FIRE_AUDIO_BOOM_" + modeID, defaultValue);
    }

    /**
     * Works like setRiseFireAudio but under the "FIRE_AUDIO_BOOM_" prefix; the argument is the
     * value saved.
     */
    public static void setBoomFireAudio(int modeID, int defaultValue) {
        saveInt("FIRE_AUDIO_BOOM_" + modeID, defaultValue);
    }

}
