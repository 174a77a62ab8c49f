/*
 * Starts an asynchronous upload through HttpReqManager and, when it emits, marks the given file as
 * uploaded through CrashFileUtil. Subscription and callbacks both run on the IO scheduler, and
 * every stage is logged.
 */
package com.th.logger.work;

import android.util.Log;

import com.th.logger.core.CrashHandler;
import com.th.logger.http.HttpReqManager;
import com.th.logger.util.CrashFileUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

/**
 * 提供上传异常日志的具体实现
 */
public class UploadWork {
    /**
     * 开始对带上传文件进行上传
     */
    public static void uploadFile(File file) {
        //获取外接层提供的上传文件的实现,并且上传成功回调
        HttpReqManager.getInstance()
                .testUploadAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(CrashHandler.TAG, "doWorking: Start");
                    }


                    @Override
                    public void onNext(Object o) {
                        // Only an emitted item marks the file, so the upload state is set only on
                        // success. On error the file stays unmarked and nothing is retried here.
                        CrashFileUtil.attachUploadState(file, true);
                        Log.e(CrashHandler.TAG, "doWorking: Success");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(CrashHandler.TAG, "doWorking: End");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(CrashHandler.TAG, "doWorking: IOException" + e);
                    }
                });
    }




}
