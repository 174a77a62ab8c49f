// Stand-in for Toaster/ToastUtils (com.hjq.toast, not served): the look of a toast; the app sets none, so toasts keep the platform look.
package com.hjq.toast.config;

import android.view.View;

public interface IToastStyle<V extends View> {
}
