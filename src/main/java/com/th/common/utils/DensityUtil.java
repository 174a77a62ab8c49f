/*
 * Converts density-independent pixels to screen pixels with the display's density.
 */
package com.th.common.utils;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * Rounded to the nearest pixel: 10 dp at density 3 gives 30.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
