/*
 * Manages crash and log files in Crash and LOG folders under the app cache directory, creating
 * each folder on first request. Crash files are named by creation time, upload results are
 * recorded by prefixing the file name, and age checks compare lastModified against retention times
 * held by CrashHandler.
 */
package com.th.logger.util;

import android.content.Context;
import android.text.TextUtils;

import com.th.logger.core.CrashHandler;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CrashFileUtil {

    /**
     * 获取crash文件夹
     */
    public static File getCrashFolder(Context context){
        File crashDir = new File(context.getCacheDir() + File.separator + "Crash");
        if(!crashDir.exists()){
            crashDir.mkdirs();
        }
        return crashDir;
    }

    public static File getLogFolder(Context context){
        File crashDir = new File(context.getCacheDir() + File.separator + "LOG");
        if(!crashDir.exists()){
            crashDir.mkdirs();
        }
        return crashDir;
    }

    /**
     * 创建一个新的crash文件
     */
    public static File getNewCrashFile(Context context){

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        String date = dateFormat.format(new Date());

        // Yields a path like Crash/Crash_yyyy-MM-dd-HH:mm:ss.log; two crashes in the same second
        // get the same path.
        return new File(getCrashFolder(context).getPath() + File.separator
                + "Crash" + "_" + date + ".log");
    }

    /**
     * 是否上传成功
     */
    public static boolean isUploadSuccess(File file){

        if (!file.exists())
            return false;
        if (TextUtils.isEmpty(file.getName()))
            return false;
        // Matches the prefix attachUploadState adds, found anywhere in the name.
        return file.getName().contains("upload_success");
    }

    public static boolean isCrashOverdue(File file){

        // A missing file counts as overdue, while isUploadSuccess treats a missing file as not
        // uploaded.
        if (!file.exists())
            return true;
        if (TextUtils.isEmpty(file.getName()))
            return true;
        long currentTime = System.currentTimeMillis();
        // Age is in milliseconds; a file exactly at the retention time is not yet overdue.
        return (currentTime - file.lastModified()) > CrashHandler.CRASH_RETENTION_TIME;
    }

    public static boolean isLogOverdue(File file){

        if (!file.exists())
            return true;
        if (TextUtils.isEmpty(file.getName()))
            return true;
        long currentTime = System.currentTimeMillis();
        return (currentTime - file.lastModified()) > CrashHandler.LOG_RETENTION_TIME;
    }

    public static boolean isNeedUploadLog(File file){
        if (!file.exists())
            return false;
        if (TextUtils.isEmpty(file.getName()))
            return false;

        Calendar fileCalender = Calendar.getInstance();
        fileCalender.setTimeInMillis(file.lastModified());
        Calendar todayCalender = Calendar.getInstance();
        // True only if the file was last modified today by year and day of year in the default
        // time zone; a file modified at 23:59 yesterday gives false.
        return (todayCalender.get(Calendar.YEAR) == fileCalender.get(Calendar.YEAR)) && (todayCalender.get(Calendar.DAY_OF_YEAR) == fileCalender.get(Calendar.DAY_OF_YEAR));
    }

    public static boolean attachUploadState(File file, boolean isSuccess){

        // For example, Crash_x.log becomes upload_success_Crash_x.log; calling again adds a second
        // prefix.
        String filename = (isSuccess ? "upload_success" : "upload_failed") + "_"  + file.getName();

        File newFile = new File(file.getParent() + File.separator  + filename);

        // Any file already at the target name is deleted first so the rename can take its place;
        // the result is renameTo's success flag.
        if (newFile.exists()){
            newFile.delete();
        }
        return file.renameTo(newFile);

    }
}
