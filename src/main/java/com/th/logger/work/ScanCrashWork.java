/*
 * Lists the files of the crash folder and of the log folder as cold RxJava streams that run on the
 * IO scheduler, and deletes a single file while logging the outcome. Both scan methods follow the
 * same shape. Each one resolves its folder through CrashFileUtil and completes without items when
 * the folder is not a directory, does not exist or is empty. Otherwise it emits every entry once
 * and completes, and any exception is turned into onError.
 */
package com.th.logger.work;

import android.content.Context;
import android.util.Log;

import com.th.logger.core.CrashHandler;
import com.th.logger.util.CrashFileUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

/**
 * 扫描异常日志的异步
 */
public class ScanCrashWork {

    /**
     * Nothing is read until someone subscribes. Each subscriber triggers a fresh listing on an IO
     * thread and also receives its events on an IO thread, so observers must not touch views
     * directly.
     */
    public static Observable<File> scanCrashFile(Context context) {
        return new Observable<File>() {
            @Override
            protected void subscribeActual(Observer<? super File> observer) {
                try {
                    File crashFolder = CrashFileUtil.getCrashFolder(context);
                    if (!crashFolder.isDirectory()) {
                        observer.onComplete();
                        return;
                    }
                    if (!crashFolder.exists()) {
                        observer.onComplete();
                        return;
                    }
                    // listFiles returns null on an I/O error, and that case is treated like an
                    // empty folder: the stream completes without items rather than erroring.
                    // Entries are not filtered, so subdirectories are emitted as well.
                    File[] fileList = crashFolder.listFiles();
                    if (fileList == null || fileList.length == 0) {
                        observer.onComplete();
                        return;
                    }
                    for (File file : fileList) {
                        observer.onNext(file);
                    }
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Same flow as scanCrashFile, but over CrashFileUtil.getLogFolder; the local name crashFolder
     * refers to the log folder here.
     */
    public static Observable<File> scanLogFile(Context context) {
        return new Observable<File>() {
            @Override
            protected void subscribeActual(Observer<? super File> observer) {
                try {
                    File crashFolder = CrashFileUtil.getLogFolder(context);
                    if (!crashFolder.isDirectory()) {
                        observer.onComplete();
                        return;
                    }
                    if (!crashFolder.exists()) {
                        observer.onComplete();
                        return;
                    }
                    File[] fileList = crashFolder.listFiles();
                    if (fileList == null || fileList.length == 0) {
                        observer.onComplete();
                        return;
                    }
                    for (File file : fileList) {
                        observer.onNext(file);
                    }
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * No scheduler is applied, so the delete runs synchronously on the calling thread before
     * subscribe returns. A false result from File.delete is only logged as 删除->false. The error
     * consumer fires only if an exception is thrown, and in that case the completion action is not
     * run.
     */
    public static Disposable executeDeleteOverdue(File file) {
        return Observable.just(file)
                .subscribe(new Consumer<File>() {
                               @Override
                               public void accept(File file) throws Exception {
                                   boolean result = file.delete();
                                   Log.e(CrashHandler.TAG, "executeDeleteOverdue: 删除->" + result);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.e(CrashHandler.TAG, "executeDeleteOverdue: 删除失败");
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                Log.e(CrashHandler.TAG, "executeDeleteOverdue: 删除结束");
                            }
                        });
    }
}
