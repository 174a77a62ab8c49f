/*
 * Reads a file bundled under assets/ as UTF-8 text.
 */
package com.th.common.utils;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetsUtils {

    /**
     * Gives "" when the file can't be read.
     */
    public static String getTextFromAssets(Context context, String fileName) {
        // try-with-resources closes the stream on success and on failure alike.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // read gives -1 at the end, and len may be below 4096, so only len bytes are copied.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once after all bytes are gathered keeps multi-byte characters whole even
            // when a 4096-byte chunk splits them.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("AssetsUtils", "getTextFromAssets: " + fileName, e);
            return "";
        }
    }
}
