/*
 * Runs work on a shared pool of IO threads and hands results back on the main thread, and posts
 * runnables to the main thread now or after a delay.
 */
package com.th.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    /**
     * Runs at once when already on the main thread, otherwise posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    /**
     * doInBackground runs on an IO thread; onSuccess or onFail then runs on the main thread.
     */
    public static <T> void executeByIo(Task<T> task) {
        IO_POOL.execute(task);
    }

    public abstract static class Task<T> implements Runnable {

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);

        @Override
        public void run() {
            try {
                final T result = doInBackground();
                MAIN_HANDLER.post(() -> onSuccess(result));
            } catch (Throwable t) {
                MAIN_HANDLER.post(() -> onFail(t));
            }
        }
    }

    /**
     * A Task whose cancel and failure are only logged.
     */
    public abstract static class SimpleTask<T> extends Task<T> {

        @Override
        public void onCancel() {
            Log.e("ThreadUtils", "onCancel: " + Thread.currentThread());
        }

        @Override
        public void onFail(Throwable t) {
            Log.e("ThreadUtils", "onFail: ", t);
        }
    }
}
