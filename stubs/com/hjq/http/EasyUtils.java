// Stand-in for EasyHttp's EasyUtils (com.hjq.http, not served): JSON unescaping for logs and main-thread delivery.
package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

public final class EasyUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private EasyUtils() {
    }

    /** Undoes the \/ and \\uXXXX escapes of a JSON text so that it reads plainly in a log. */
    public static String unescapeJson(String json) {
        if (json == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(json.length());
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            char next = i + 1 < json.length() ? json.charAt(i + 1) : 0;
            if (c == '\\' && next == '/') {
                builder.append('/');
                i++;
            } else if (c == '\\' && next == 'u' && i + 6 <= json.length()) {
                try {
                    builder.append((char) Integer.parseInt(json.substring(i + 2, i + 6), 16));
                    i += 5;
                } catch (NumberFormatException e) {
                    builder.append(c);
                }
            } else if (c == '\\' && next != 0) {
                builder.append(c).append(next);
                i++;
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /** Runs the task on the main thread: at once when already there, otherwise through the main Looper. */
    public static void post(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }
}
