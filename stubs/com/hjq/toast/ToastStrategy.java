// Stand-in for Toaster/ToastUtils (com.hjq.toast, not served): makes the toasts; the app subclasses it to adjust each one.
package com.hjq.toast;

import android.app.Application;

import com.hjq.toast.config.IToast;
import com.hjq.toast.config.IToastStyle;

public class ToastStrategy {

    private Application mApplication;

    void registerStrategy(Application application) {
        mApplication = application;
    }

    public IToast createToast(IToastStyle<?> style) {
        return new CustomToast(mApplication);
    }
}
