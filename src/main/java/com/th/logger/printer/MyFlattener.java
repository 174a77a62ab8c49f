/*
 * Formats each log entry as its time of day to the millisecond (HH:mm:ss:SSS), a tab and the
 * message; level and tag are dropped.
 */
package com.th.logger.printer;

import com.elvishew.xlog.flattener.Flattener2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyFlattener implements Flattener2 {

    @Override
    public CharSequence flatten(long timeMillis, int logLevel, String tag, String message) {
        // 将时间戳转换为时间
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss:SSS");
        String date = dateFormat.format(new Date(timeMillis));
        return date + "\t" + message;
    }
}
