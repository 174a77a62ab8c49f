/*
 * Holds the shared naming pieces for files on disk: folder names, file prefixes and suffixes, and
 * date patterns for crash files, log files and per-entry log times, plus two upload tag strings.
 * Crash and log files share the .log suffix, so only their folders and prefixes set them apart.
 * Every member is a public static final String, so callers read it directly and the compiler
 * inlines the value.
 */
package com.th.logger.constants;

public class Constants {
    /**
     * 闪退日志文件夹名称
     */
    public static final String CRASH_FOLDER = "Crash";
    /**
     * 闪退日志文件名称前缀
     */
    public static final String CRASH_FILE_PREFIX = "Crash_";
    /**
     * 闪退日志文件后缀名称
     */
    public static final String CRASH_FILE_TYPE = ".log";
    /**
     * 闪退文件时间命名
     */
    public static final String CRASH_FILE_TIME_FORMAT = "yyyy-MM-dd-HH:mm:ss";

    /**
     * 上传成功tag
     */
    public static final String TAG_UPLOAD_SUCCESS = "upload_success";
    /**
     * 上传失败tag
     */
    public static final String TAG_UPLOAD_FAILED = "upload_failed";

    /**
     * 日志文件夹名称
     */
    public static final String LOG_FOLDER = "LOG";
    /**
     * 日志文件名称前缀
     */
    public static final String LOG_FILE_PREFIX = "Log_";
    /**
     * 日志文件后缀名称
     */
    public static final String LOG_FILE_TYPE = ".log";

    /**
     * 日志文件时间命名
     */
    public static final String LOG_FILE_TIME_FORMAT = "yyyy-MM-dd";

    /**
     * 日志TAG 时间命名
     */
    public static final String LOG_FILE_TAG_TIME_FORMAT = "HH:mm:ss:SSS";

}
