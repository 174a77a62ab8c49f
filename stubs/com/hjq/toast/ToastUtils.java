// Stand-in for Toaster/ToastUtils (com.hjq.toast, not served): shows one toast at a time on the main thread, from any thread;
// texts over 20 characters stay up longer.
package com.hjq.toast;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.hjq.toast.config.IToast;

public final class ToastUtils {

    private static Application sApplication;
    private static ToastStrategy sStrategy;
    private static IToast sToast;

    private ToastUtils() {
    }

    public static void init(Application application, ToastStrategy strategy) {
        sApplication = application;
        sStrategy = strategy;
        strategy.registerStrategy(application);
    }

    public static void show(int id) {
        show(textOf(id));
    }

    public static void show(CharSequence text) {
        show(text, text != null && text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showShort(int id) {
        show(textOf(id), Toast.LENGTH_SHORT);
    }

    private static CharSequence textOf(int id) {
        if (sApplication == null) {
            return null;
        }
        try {
            return sApplication.getResources().getText(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }

    private static void show(CharSequence text, int duration) {
        // Used before init, this returns without showing anything; Toaster throws
        // IllegalStateException in that case. Both skip empty text.
        if (sStrategy == null || TextUtils.isEmpty(text)) {
            return;
        }
        Runnable task = () -> {
            if (sToast != null) {
                sToast.cancel();
            }
            sToast = sStrategy.createToast(null);
            sToast.setText(text);
            sToast.setDuration(duration);
            sToast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
