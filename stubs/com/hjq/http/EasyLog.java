// Stand-in for EasyHttp's EasyLog (com.hjq.http, not served): request logging through android.util.Log when logging is on.
package com.hjq.http;

import android.util.Log;

import com.hjq.http.request.HttpRequest;

public final class EasyLog {

    private static final String TAG = "EasyHttp";

    private EasyLog() {
    }

    public static void printLog(HttpRequest<?> httpRequest, String log) {
        if (EasyConfig.isLogEnabled() && log != null) {
            Log.d(TAG, log);
        }
    }

    public static void printJson(HttpRequest<?> httpRequest, String json) {
        printLog(httpRequest, EasyUtils.unescapeJson(json));
    }
}
