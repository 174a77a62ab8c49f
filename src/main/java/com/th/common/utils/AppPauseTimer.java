/*
 * Disconnects the WebSocket after the app stays in the background for five minutes. start
 * schedules a delayed message on a main-looper Handler, and stop cancels it. If the message
 * already fired, stop posts a BlueMessage on the default EventBus once, then clears the flag.
 */
package com.th.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.th.common.bean.BlueMessage;
import com.th.common.utils.wifi.WifiControlManager;

import org.greenrobot.eventbus.EventBus;

public class AppPauseTimer {

    private static AppPauseTimer mTimer;

    /**
     * 300000 ms.
     */
    private final int MAX_BACKGROUND_TIME = 5 * 60 * 1000; //进入后台超过5分钟Websocket自动断开

    private boolean isStartCnt = false;

    private boolean isCountdownEnd = false;//倒计时时间是否已经走完

    private final Handler mHandler;

    private AppPauseTimer() {
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Log.e("JoyLight", "---计时结束，断开Websocket-----");
                isStartCnt = false;
                isCountdownEnd = true;
                mHandler.removeCallbacksAndMessages(null);
                WifiControlManager.getInstance().disconnectWebSocket();
            }
        };
    }

    public static AppPauseTimer getInstance() {
        synchronized (AppPauseTimer.class) {
            if (mTimer == null) {
                mTimer = new AppPauseTimer();
            }
            return mTimer;
        }
    }

    public void start() {
        // Repeated start calls while counting are ignored, so at most one message is pending.
        if (isStartCnt) return;
        Log.e("JoyLight", "---进入后台，计时开始-----");
        isStartCnt = true;
        isCountdownEnd = false;
        mHandler.sendMessageDelayed(mHandler.obtainMessage(Content.HANDLER_WHAT_APP_PAUSE), MAX_BACKGROUND_TIME);
    }

    public void stop() {
        if (isStartCnt) {
            Log.e("JoyLight", "---进入前台，计时结束-----");
            isStartCnt = false;
            mHandler.removeMessages(Content.HANDLER_WHAT_APP_PAUSE);
        }

        // Set only by the handler, so the event is posted only after the countdown ran out, and
        // once per expiry.
        if (isCountdownEnd) {
            isCountdownEnd = false;
            EventBus.getDefault().post(new BlueMessage(Content.MSG_EVENT_BACK_CNT_END));
        }
    }
}
