/*
 * The phone's current network: its kind, whether it is Wi-Fi, and the Wi-Fi name and band.
 */
package com.th.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.th.common.widget.AppCache;

public class NetworkUtils {

    /**
     * "WIFI", "MOBILE", "ETHERNET" or another ConnectivityManager type name, or "NONE" when not
     * connected.
     */
    public static String getNetworkType() {
        NetworkInfo info = getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getTypeName();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The Wi-Fi name without its quotes, or "" when there is none or Android hides it (no location
     * permission or location off).
     */
    public static String getSSID() {
        WifiInfo info = getWifiInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID)) {
            return "";
        }
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * True when the connected Wi-Fi uses the 5 GHz band (4900..5900 MHz).
     */
    public static boolean is5GHzWiFi() {
        WifiInfo info = getWifiInfo();
        return info != null && info.getFrequency() > 4900 && info.getFrequency() < 5900;
    }

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) AppCache.get().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    private static WifiInfo getWifiInfo() {
        WifiManager wm = (WifiManager) AppCache.get().getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        return wm.getConnectionInfo();
    }
}
