/*
 * Builds and saves crash report text. getSystemInfo and appendException append labelled lines to
 * the caller's StringBuffer and return that same buffer for chaining, so a report is built by
 * calling them in turn. writeCrashInfo then replaces the file's contents with the buffer.
 */
package com.th.logger.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SystemInfoUtil {

    public static StringBuffer getSystemInfo(Context context, StringBuffer sb){

        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            // If the package lookup fails, only the stack trace is printed and the buffer comes
            // back unchanged.
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);

            if (pi != null) {
                sb.append("应用版本：");
                sb.append(pi.versionName);
                sb.append("\n");

                sb.append("应用版本号：");
                sb.append(pi.versionCode);
                sb.append("\n");

                sb.append("品牌：");
                sb.append(android.os.Build.MANUFACTURER);
                sb.append("\n");

                sb.append("机型：");
                sb.append(android.os.Build.MODEL);
                sb.append("\n");

                sb.append("Android 版本：");
                sb.append(Build.VERSION.RELEASE);
                sb.append("\n");

            }
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        return sb;
    }

    public static StringBuffer appendException(StringBuffer sb, String exception){

        // The timestamp is when this method runs, not when the exception happened; no newline
        // follows the exception text.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        String date = dateFormat.format(new Date());
        sb.append("报错时间：");
        sb.append(date);
        sb.append("\n");
        sb.append("异常信息：");
        sb.append("\n");
        sb.append(exception);
        return sb;
    }

    public static void writeCrashInfo(File file, StringBuffer sb){

        // A failed createNewFile is only logged; opening the stream below still creates the file
        // if its folder exists.
        if (!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileOutputStream fos = null;
        try {
            // The stream is not in append mode, so earlier contents of the file are replaced.
            fos = new FileOutputStream(file.getPath());
            // Encodes with the platform default charset.
            fos.write(sb.toString().getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null){
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void uploadResultTxt(Context context, File file){
        new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
    }
}
