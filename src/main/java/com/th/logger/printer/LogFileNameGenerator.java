/*
 * Names xLog's log files by day, as Log_ plus the yyyy-MM-dd date plus .log, and reports whether a
 * new file name is due.
 */
package com.th.logger.printer;

import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.printer.file.naming.FileNameGenerator;
import com.th.logger.util.CrashFileUtil;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogFileNameGenerator implements FileNameGenerator {
    private Context mContext;
    public LogFileNameGenerator(Context context){
        mContext = context;
    }
    /**
     * Returns false while any file in the LOG folder has today's date in its name, and true when
     * none does or the folder lists nothing.
     */
    @Override
    public boolean isFileNameChangeable() {

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = dateFormat.format(new Date());
        File folder = CrashFileUtil.getLogFolder(mContext);
        File[] files = folder.listFiles();
        if (files == null || files.length == 0){
            return true;
        }
        for (File file : files){
            if (!TextUtils.isEmpty(file.getName()) && file.getName().contains(date)){
                return false;
            }
        }
        return true;
    }

    @Override
    public String generateFileName(int logLevel, long timestamp) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = dateFormat.format(new Date());
        // The date comes from the current clock, and level and timestamp are ignored, so all
        // levels share one file per day.
        return "Log_" + date + ".log";
    }
}
