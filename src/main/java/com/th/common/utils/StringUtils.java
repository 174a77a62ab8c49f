/*
 * String helpers: joining names for the websocket topics and the tap-to-run actions, reading a
 * bundled asset without a Context, and the number lists of the picker wheels.
 */
package com.th.common.utils;

import android.text.TextUtils;

import com.th.common.widget.AppCache;

import java.util.List;

public class StringUtils {

    /**
     * ["a", "b"] with "," gives "a,b"; an empty list gives "".
     */
    public static String joinStringArray(List<String> list, String separator) {
        return TextUtils.join(separator, list);
    }

    /**
     * The text of an asset file, or "" when it can't be read.
     */
    public static String readAssets2String(String fileName) {
        return AssetsUtils.getTextFromAssets(AppCache.get().getContext(), fileName);
    }

    /**
     * The numbers from start to end, both included, as text: (5, 8) gives "5", "6", "7", "8".
     */
    public static String[] getRangeNumber(int start, int end) {
        String[] numbers = new String[end - start + 1];
        for (int i = start; i <= end; i++) {
            numbers[i - start] = String.valueOf(i);
        }
        return numbers;
    }
}
