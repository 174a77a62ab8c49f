/*
 * Resolves a string resource id through the application singleton, so callers need no Context.
 */
package com.th.common.utils;

import com.th.common.CaiApplication;

public class ResourceUtils {

    public static String getStringById(int stringResId) {
        return CaiApplication.getInstance().getString(stringResId);
    }

}
