// Stand-in for Toaster/ToastUtils (com.hjq.toast, not served): one toast that can be filled and shown.
package com.hjq.toast.config;

public interface IToast {

    void setText(CharSequence text);

    /** Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    void setDuration(int duration);

    void show();

    void cancel();
}
