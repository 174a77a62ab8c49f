// Stand-in for Toaster/ToastUtils (com.hjq.toast, not served): a toast over android.widget.Toast; the short and long durations
// (ms) pick the nearest platform length.
package com.hjq.toast;

import android.content.Context;
import android.widget.Toast;

import com.hjq.toast.config.IToast;

public class CustomToast implements IToast {

    private static final int PLATFORM_LONG_MS = 3500;

    private final Toast mToast;
    private int mShortDuration = 2000;
    private int mLongDuration = PLATFORM_LONG_MS;

    public CustomToast(Context context) {
        mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    public void setShortDuration(int millis) {
        mShortDuration = millis;
    }

    public void setLongDuration(int millis) {
        mLongDuration = millis;
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        mToast.setGravity(gravity, xOffset, yOffset);
    }

    @Override
    public void setText(CharSequence text) {
        mToast.setText(text);
    }

    @Override
    public void setDuration(int duration) {
        int millis = duration == Toast.LENGTH_LONG ? mLongDuration : mShortDuration;
        // A long toast set to 3000 ms shows as LENGTH_SHORT in this stub. Toaster's own
        // CustomToast keeps the set millisecond times instead.
        mToast.setDuration(millis >= PLATFORM_LONG_MS ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    @Override
    public void show() {
        mToast.show();
    }

    @Override
    public void cancel() {
        mToast.cancel();
    }
}
