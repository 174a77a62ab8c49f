/*
 * Background service that uploads one crash file named in its start intent. It sets up the HTTP
 * client from the "baseUrl" extra, runs an asynchronous upload on the io scheduler, and marks the
 * file uploaded when a result arrives. Every path ends in stopSelf: a missing file, a thrown
 * exception, completion and error.
 */
package com.th.logger.core;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.th.logger.http.HttpReqManager;
import com.th.logger.util.CrashFileUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class CrashService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(CrashHandler.TAG, "onCreate:");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Runs on every start, before the extras are read, so the client always points at the URL
            // passed with this intent; a sticky restart's null intent ends in the catch below.
            HttpReqManager.getInstance().initRetrofit(intent.getStringExtra("baseUrl"));
            // A null bundle or a missing "file" entry leads either to the else branch or to the
            // catch below, and both stop the service.
            Bundle bundle = intent.getExtras();
            File crashFile = (File) bundle.getSerializable("file");
            if (crashFile != null && crashFile.exists()) {
                Log.e(CrashHandler.TAG, "CrashService: onStartCommand:");
                // Both subscribe and observe run on io threads, so neither the network call nor
                // the callbacks touch the main thread.
                HttpReqManager.getInstance().testUploadAsync()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                Log.e(CrashHandler.TAG, "doWorking: Start");
                            }

                            @Override
                            public void onNext(Object o) {
                                // Marking the file uploaded is what lets later CrashHandler scans
                                // skip it and, once overdue, delete it.
                                CrashFileUtil.attachUploadState(crashFile, true);
                                Log.e(CrashHandler.TAG, "doWorking: Success");
                            }

                            @Override
                            public void onComplete() {
                                Log.e(CrashHandler.TAG, "doWorking: End");
                                // Stops the service once the upload stream ends, whether or not
                                // any result arrived.
                                stopSelf();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e(CrashHandler.TAG, "doWorking: IOException" + e);
                                // An upload error also stops the service and leaves the file
                                // without an upload mark, so the next crash scan retries it.
                                stopSelf();
                            }
                        });
            } else {
                Log.e(CrashHandler.TAG, "CrashService: 文件不存在，停止Service->");
                stopSelf();
            }
        } catch (Exception e) {
            Log.e(CrashHandler.TAG, "doService: " + e);
            stopSelf();
        }
        // Returns the default start mode from Service rather than choosing one here.
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(CrashHandler.TAG, "CrashService: onDestroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported: the service only works when started with an intent.
        return null;
    }
}
