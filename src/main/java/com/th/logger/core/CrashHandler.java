/*
 * Installs a process-wide crash hook: init makes this singleton the default uncaught-exception
 * handler, keeps the previous one, points the HTTP client at baseUrl and routes XLog output to a
 * file printer in the log folder, then scans the crash and log folders. When a thread dies, the
 * stack trace and system details go to a new crash file, CrashService is started to upload it, and
 * the throwable then goes on to the saved handler. The scans upload crash files that lack a success
 * mark and delete uploaded files flagged as overdue. init must run before any other instance
 * method, because the context, the previous handler and the logger are all set there.
 */
package com.th.logger.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.th.logger.http.HttpReqManager;
import com.th.logger.printer.LogFileNameGenerator;
import com.th.logger.printer.MyFlattener;
import com.th.logger.util.CrashFileUtil;
import com.th.logger.util.SystemInfoUtil;
import com.th.logger.work.ScanCrashWork;
import com.th.logger.work.UploadWork;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.concurrent.TimeUnit;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created lazily by getInstance and shared for the life of the process.
     */
    private static CrashHandler mInstance;
    private Logger logger;
    private Context mContext;
    /**
     * Captured in init before this object replaces it, so uncaughtException can still pass the
     * throwable on.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    public static String TAG = CrashHandler.class.getSimpleName();
    public String baseUrl = "";

    /**
     * 60分钟之前的闪退文件删除
     */
    public static long CRASH_RETENTION_TIME = TimeUnit.HOURS.toMillis(1L);
    /**
     * 60分钟之前的日志文件删除
     */
    public static long LOG_RETENTION_TIME = TimeUnit.HOURS.toMillis(1L);


    private CrashHandler() {

    }

    /**
     * 获取实例 ,单例模式
     */
    public static synchronized CrashHandler getInstance() {
        // The synchronized method makes this check-then-create atomic, so two threads cannot build
        // two instances.
        if (null == mInstance) {
            mInstance = new CrashHandler();
        }
        return mInstance;
    }


    /**
     * Order matters: the context must be stored before the handler swap, because a crash after the
     * swap reads mContext to find the crash file.
     */
    public void init(Context context, String baseUrl, String appID) {
        mContext = context;
        //获取系统默认的UncaughtException处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.baseUrl = baseUrl;
        // The same base URL also goes to the shared HTTP manager, so later uploads use this
        // server.
        HttpReqManager.getInstance().initRetrofit(baseUrl);
        // The file printer writes into the log folder from CrashFileUtil, naming files through
        // LogFileNameGenerator and formatting lines with MyFlattener.
        Printer filePrinter = new FilePrinter
                .Builder(CrashFileUtil.getLogFolder(mContext).getAbsolutePath())
                .fileNameGenerator(new LogFileNameGenerator(mContext))
                .flattener(new MyFlattener())
                .build();


        //打印器
        XLog.init(filePrinter);
        // A separate Logger built on the same printer backs testPrint, so its output lands in the
        // same files as global XLog calls.
        logger = XLog.printers(filePrinter).build();
        executeCrashScan();
        executeLogScan();
    }

    /**
     * The crash file is written first and the throwable is handed on after, so the record exists
     * before the default handler runs.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        //处理错误日志
        handleException(ex);
        //将该异常交给系统默认处理器
        mDefaultHandler.uncaughtException(thread, ex);
    }


    /**
     * 保存异常信息到文件
     */
    private void handleException(Throwable ex) {
        // A null throwable writes nothing, and the caller still forwards it to the default
        // handler.
        if (null == ex) return;
        //把异常信息保存到文件
        Writer result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        // The full stack trace is rendered into an in-memory string, so it can be appended after
        // the system details.
        ex.printStackTrace(printWriter);
        StringBuffer sb = new StringBuffer();
        // Any failure while gathering or writing is caught here, so the call to the default
        // handler still runs.
        try {
            Log.e(TAG, "开始写入: ");
            // System details go into the buffer first and the exception text after, so each crash
            // file opens with device information.
            SystemInfoUtil.getSystemInfo(mContext, sb);
            SystemInfoUtil.appendException(sb, result.toString());
            File newCrashFile = CrashFileUtil.getNewCrashFile(mContext);
            SystemInfoUtil.writeCrashInfo(newCrashFile, sb);
            Log.e(TAG, "写入完成: ");
            Intent intent = new Intent(mContext, CrashService.class);
            intent.putExtra("baseUrl", baseUrl);
            intent.putExtra("file", newCrashFile);
            mContext.startService(intent);
        } catch (Exception e) {
        } finally {
            // Both writers are closed whether or not the write succeeded.
            try {
                result.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            printWriter.close();
        }
    }

    /**
     * Throws on purpose so the crash path can be exercised end to end.
     */
    public static void testException(){
        throw new NullPointerException("测试异常");
    }


    /**
     * Needs init first, because logger is only assigned there.
     */
    public void testPrint(String Content){
        logger.d(Content);
    }




    /**
     * 执行闪退文件扫描
     */
    private void executeCrashScan() {
        // For each crash file: if it is marked uploaded and overdue, delete it; if it is not
        // marked uploaded, upload it again.
        ScanCrashWork.scanCrashFile(mContext)
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(TAG, "onSubscribe: 扫描闪退日志开始");
                    }

                    @Override
                    public void onNext(File file) {
                        Log.e(TAG, "onNext: 扫描闪退日志文件:" + file.getAbsolutePath());
                        if (CrashFileUtil.isUploadSuccess(file)) {
                            if (CrashFileUtil.isCrashOverdue(file)) {
                                ScanCrashWork.executeDeleteOverdue(file);
                            }
                        } else {
                            Log.e(TAG, "onNext: 闪退时未上传成功，补充上传:" + file.getAbsolutePath());
                            UploadWork.uploadFile(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: 扫描闪退日志异常");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: 扫描闪退日志成");
                    }
                });
    }

    /**
     * 执行日志文件扫描
     */
    private void executeLogScan() {
        // Unlike the crash scan, this only deletes uploaded, overdue log files and never uploads
        // anything.
        ScanCrashWork.scanLogFile(mContext).subscribe(new Observer<File>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.e(TAG, "onSubscribe: 扫描其他日志开始");
            }

            @Override
            public void onNext(File file) {
                Log.e(TAG, "onNext: 扫描其他日志文件:" + file.getAbsolutePath());
                if (CrashFileUtil.isUploadSuccess(file)) {
                    if (CrashFileUtil.isLogOverdue(file)) {
                        ScanCrashWork.executeDeleteOverdue(file);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onSubscribe: 扫描其他日志异常");
            }

            @Override
            public void onComplete() {
                Log.e(TAG, "onSubscribe: 扫描其他日志完成");
            }
        });
    }

    /**
     * Emits to the observer only the log files that are not marked as uploaded and were modified
     * within the last time units.
     */
    public void getLogFiles(long time, TimeUnit unit, Observer<File> observer) {
        long mill = unit.toMillis(time);
        ScanCrashWork.scanLogFile(mContext)
                .filter(file -> !CrashFileUtil.isUploadSuccess(file)
                        && System.currentTimeMillis() - file.lastModified() <= mill)
                .subscribe(observer);
    }

    /**
     * Uploads the given file through UploadWork without checking its upload mark.
     */
    public void uploadLogFile(File crashFile) {
        UploadWork.uploadFile(crashFile);
    }
}
