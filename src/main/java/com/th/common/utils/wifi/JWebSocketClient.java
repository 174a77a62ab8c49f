/*
 * Keeps a WebSocket link to the cloud service for the stored current device. onOpen starts the
 * heartbeat and stops any reconnect loop. onClose and onError stop the heartbeat and the OTA
 * watchdog, and closes with codes other than -1 and 1000 start a periodic reconnect. Incoming JSON
 * is parsed into SocketMsgBean: code 1 messages for the matching device drive OTA callbacks,
 * online state or instruction forwarding, and other codes handle sign-out and WiFi disconnects.
 * Three RxJava Disposables are the shared state, and each start method disposes its previous
 * subscription first, so no more than one of each runs.
 */
package com.th.common.utils.wifi;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.th.common.CaiApplication;
import com.th.common.R;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.SocketMsgBean;
import com.th.common.bean.WebSocketMessageBean;
import com.th.common.storage.DBManager;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.Content;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.utils.ThreadUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {

    /**
     * The server may echo this back bare or wrapped in quotes as a JSON string, and onMessage
     * drops both forms.
     */
    private final static String HEART_MSG = "heart";
    private final String TAG = JWebSocketClient.class.getSimpleName();
    /**
     * Non-null only while a reconnect loop runs, because stopReconnect nulls it and onClose tests
     * for null before starting one.
     */
    private Disposable mReconnectTimer;
    private Disposable mHeartTimer;
    /**
     * OTA watchdog: each start or progress message restarts it, and if it fires before the next
     * one, the OTA callback gets onOTAFail.
     */
    private Disposable mWiFiDeviceOtaTimer;

    /**
     * 自定义websocket连接状态回调接口
     */
    private final SocketStateCallback mStateCallback;
    /**
     * May be null; onMessage and the watchdog both check for null before using it.
     */
    private final WiFiDeviceOtaCallback mOtaCallback;

    /**
     * Only stores the callbacks; no timer runs until onOpen or onClose.
     */
    public JWebSocketClient(URI serverUri, SocketStateCallback stateCallback, WiFiDeviceOtaCallback otaCallback) {
        super(serverUri);
        this.mStateCallback = stateCallback;
        this.mOtaCallback = otaCallback;
    }

    /**
     * 发送心跳数据包
     */
    private void sendHeart() {
        Log.d(TAG, "发送心跳....^_^....❤...");
        // isOpen avoids sending on a socket that is not open, and the disposed check stops a tick
        // already queued after stopHeartTimer ran.
        if (isOpen() && !mHeartTimer.isDisposed()) {
            JWebSocketClient.this.send(HEART_MSG);
        }
    }

    /**
     * 心跳机制（每隔20秒发送一次心跳）
     */
    private void startHeartTimer() {
        // Disposing first keeps a single heartbeat stream when onOpen runs again after a
        // reconnect.
        stopHeartTimer();
        // 每隔20秒发送一次心跳
        mHeartTimer = Observable.interval(Content.WEBSOCKET_HEART_TIME, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {
                    sendHeart();
                }, throwable -> {

                });
    }

    /**
     * 关闭心跳
     */
    private void stopHeartTimer() {
        if (mHeartTimer != null && !mHeartTimer.isDisposed()) {
            mHeartTimer.dispose();
        }
    }

    private void startWiFiDeviceOtaTime() {
        // Each call restarts the full 30000 ms countdown; progress 10 and then 20 five seconds
        // later leaves the failure due 30 s after the 20.
        stopWiFiDeviceOtaTime();
        // 30秒没发送进度，失败
        mWiFiDeviceOtaTimer = Observable.timer(30000, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {
                    if (mOtaCallback != null) {
                        mOtaCallback.onOTAFail();
                    }
                }, throwable -> {

                });
    }


    public void stopWiFiDeviceOtaTime() {
        if (mWiFiDeviceOtaTimer != null) {
            mWiFiDeviceOtaTimer.dispose();
            mWiFiDeviceOtaTimer = null;
        }
    }


    /**
     * 开启重连
     */
    private void startReconnect() {
        // Same restart pattern; on each tick retryConnect decides whether a reconnect is actually
        // attempted.
        stopReconnect();
        //每隔5s启动一次连接
        mReconnectTimer = Observable.interval(Content.WEBSOCKET_RECONNECT_TIME, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {
                    retryConnect();
                }, throwable -> {

                });
    }

    /**
     * 停止重连
     */
    private void stopReconnect() {
        if (mReconnectTimer != null) {
            mReconnectTimer.dispose();
            mReconnectTimer = null;
        }
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        // Below API 24 onSetSSLParameters leaves out the library's host check, so the certificate's host is checked here.
        if (Build.VERSION.SDK_INT < 24 && getSocket() instanceof SSLSocket && !HttpsURLConnection
                .getDefaultHostnameVerifier().verify(getURI().getHost(), ((SSLSocket) getSocket()).getSession())) {
            // Returning here means the heartbeat is never started for this connection.
            close();
            return;
        }
        //开启心跳
        startHeartTimer();
        //停止重新连接
        stopReconnect();
        EventBus.getDefault().post(new BlueMessage("MSG_EVENT_WEBSOCKET_OPEN"));
        Log.e(TAG, "WebSocket 连接成功 onOpen ====" + handshakedata.getHttpStatus() + "==" + handshakedata.getHttpStatusMessage());
        mStateCallback.onSocketStateCallback();
        BlueEqui currentDbBle = BlueConnectionUtil.getInstance().getCurrentDbBle();
        if (currentDbBle != null)
            Log.e(TAG, "--isSubscribe-" + currentDbBle.isSubscribe() + "\n" + "---SF_ESTABLISH_JUMP-"
                    + SharedPreferencesUtility.getBoolean("establishJump"));

        // Posted on every open, whether or not a current device is stored.
        EventBus.getDefault().post(new BlueMessage("EVENT_WIFI_CHECK_SUBSCRIBE"));
    }

    @Override
    public void onMessage(String message) {
        Log.d(TAG, "onMessage ====" + message);
        stopReconnect();
        // Only JSON reaches Gson; the stopReconnect above still runs for heartbeat echoes, since
        // any incoming frame shows the link is up.
        if (TextUtils.isEmpty(message) || message.equals(HEART_MSG) || message.equals("\"".concat(HEART_MSG).concat("\""))) {
            return;
        }
        Gson gson = new Gson();
        SocketMsgBean msgBean = gson.fromJson(message, SocketMsgBean.class);
        // Code 1 is applied only when its device name equals the stored device's cloud name, so
        // messages for other devices are dropped.
        if (msgBean.getCode() == 1) {
            //指令数据
            WebSocketMessageBean messageBean = msgBean.getData();
            BlueEqui currentDbBle = BlueConnectionUtil.getInstance().getCurrentDbBle();
            if (messageBean != null && currentDbBle != null
                    && TextUtils.equals(currentDbBle.getCloudName(), messageBean.getDeviceName())) {
                WebSocketMessageBean.DataInfo desired = messageBean.getDesired();
                if (desired != null) {
                    int configType = desired.getType();
                    // Type 11 carries a number in the data string: 255, 254 and 253 are status
                    // markers, 0 to 100 is a percentage, and any other value is ignored.
                    if (configType == 11) {//OTA升级进度
                        if (!TextUtils.isEmpty(desired.getData()) && mOtaCallback != null) {
                            int progress = Integer.parseInt(desired.getData());
                            if (progress == 255) {//OTA 开始
                                startWiFiDeviceOtaTime();
                                Log.e("JoyLight","---wifi ota 开始---");
                                mOtaCallback.onOTAStart();
                            } else if (progress == 254) {//OTA 出错
                                stopWiFiDeviceOtaTime();
                                Log.e("JoyLight","---wifi ota 出错---");
                                mOtaCallback.onOTAFail();
                            } else if (progress == 253) {//OTA 升级完成，设备正在重启
                                stopWiFiDeviceOtaTime();
                                Log.e("JoyLight","---wifi ota 结束，并开始设备重启---");
                                mOtaCallback.onOTASuccess();
                            } else {//OTA 进度 0-100
                                // Example: data "42" restarts the watchdog and calls
                                // onOTAProgress(42), while "150" matches no branch and does
                                // nothing.
                                if (progress >= 0 && progress <= 100){
                                    startWiFiDeviceOtaTime();
                                    Log.e("JoyLight","---wifi ota 进度---"+progress);
                                    mOtaCallback.onOTAProgress(progress);
                                }

                            }
                        }
                    } else {
                        //同步指令
                        //判断历史连接设备和当前设备是否一致
                        String cloudCount = desired.getData();
                        // Only the exact string "1" counts as online; any other value, such as
                        // "0", marks the device offline in the database and posts the offline
                        // event.
                        if (configType == 4) {//判断设备上下线 0-》下线，1上线
                            if (TextUtils.equals(currentDbBle.getCloudName(), messageBean.getDeviceName())) {
                                boolean isConnect = cloudCount.equals("1");
                                currentDbBle.setWifiOnline(isConnect);
                                DBManager.get().getBlueEquiDao().update(currentDbBle);
                                EventBus.getDefault().post(new BlueMessage(isConnect ? "MSG_EVENT_WIFI_ONLINE" : "MSG_EVENT_WIFI_OFFLINE"));
                            }
                        } else {
                            // The stored device's MAC is set on the message before forwarding, so
                            // the callback receives it with the data.
                            messageBean.setMac(currentDbBle.getMac());
                            if (mStateCallback != null) {
                                mStateCallback.onInstructionCallback(messageBean);
                            }
                        }
                    }
                }
            }
        } else {
            //其他消息，响应的一些指令
            Log.e("JoyLight", message);
            // For 401 all timers, including reconnect, are stopped before signing out, so no retry
            // reopens the signed-out session.
            switch (msgBean.getCode()) {
                case 401:
                    //账号被异地登录
                    Log.e(TAG, "onMessage: 帐号被异地登录");
                    disposeAllTimer();
                    DBManager.get().userSignOut(false);
                    EventBus.getDefault().post(new BlueMessage("MSG_WEBSOCKET_SIGN_OUT"));
                    break;
                // Marks the device offline only when the equipment type is 0 and the stored device
                // is a configured WiFi device.
                case 1031:
                    //wifi 设备断开
                    if (SharedPreferencesUtility.getEquiptype() == 0) {
                        BlueEqui currentDbBle = BlueConnectionUtil.getInstance().getCurrentDbBle();
                        if (currentDbBle != null && currentDbBle.isWifiDevice() && currentDbBle.isWifiConfig()) {
                            currentDbBle.setWifiOnline(false);
                            DBManager.get().getBlueEquiDao().update(currentDbBle);
                            EventBus.getDefault().post(new BlueMessage("MSG_EVENT_WIFI_OFFLINE"));
                        }
                    }
                    break;


            }
        }

    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e(TAG, "onClose ====code=" + code + "==reason--" + reason + "--remote--" + remote);
        stopHeartTimer();     // 关闭心跳机制
        stopWiFiDeviceOtaTime();
        // Every close, whatever its code, marks the stored device offline and unsubscribed and
        // saves that before the state callback runs.
        BlueEqui currentDbBle = BlueConnectionUtil.getInstance().getCurrentDbBle();
        if (currentDbBle != null) {
            currentDbBle.setWifiOnline(false);
            currentDbBle.setSubscribe(false);
            DBManager.get().getBlueEquiDao().update(currentDbBle);
            EventBus.getDefault().post(new BlueMessage("MSG_EVENT_WIFI_OFFLINE"));
        }
        mStateCallback.onSocketStateCallback();
        switch (code) {
            // Disposing every timer means no reconnect loop follows; the toast appears only if the
            // stored device is not connected over BLE either.
            case -1:
                //关闭所有定时器
                disposeAllTimer();
                //用户网络断开，取消重连
                if (currentDbBle != null && !BleManager.getInstance().isConnected(currentDbBle.getMac())) {
                    ToastUtils.show(R.string.warning_net_off);
                }
                break;
            case 1000:
                //正常关闭，停止重连
                stopReconnect();
                break;
            default:
                // Failed retries from a running loop also end here, and the null check keeps that
                // interval going instead of restarting it.
                if (mReconnectTimer == null) {
                    //开启重连
                    startReconnect();
                }
                break;
        }
    }

    /**
     * Stops the reconnect loop, heartbeat and OTA watchdog together; the 401 handler calls it
     * before signing out.
     */
    public void disposeAllTimer() {
        stopReconnect();
        stopHeartTimer();
        stopWiFiDeviceOtaTime();
    }

    @Override
    public void onError(Exception ex) {
        // No reconnect loop is started here; only the default branch of onClose starts one.
        Log.e(TAG, "Websocket---onError--" + ex.getMessage());
        ex.printStackTrace();
        stopHeartTimer();// 关闭心跳机制
        stopWiFiDeviceOtaTime();
        mStateCallback.onSocketStateCallback();
    }


    private void retryConnect() {
        //网络不通，直接不重连
        if (!CaiApplication.getInstance().netAvailable) {
            Log.e(TAG, "----用户网络不可用，不重连websocket--");
        } else {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    // Only the CLOSING and CLOSED states trigger reconnect, so an open socket or
                    // one that is not yet connected is left alone.
                    if (!isOpen()) {
                        ReadyState readyState = getReadyState();
                        if (readyState.equals(ReadyState.CLOSING) || readyState.equals(ReadyState.CLOSED)) {
                            reconnect();
                        }
                    }
                    return null;
                }

                @Override
                public void onSuccess(Object result) {

                }
            });
        }
    }

    @Override
    protected void onSetSSLParameters(SSLParameters sslParameters) {
        // From API 24 the library's default parameters apply; below that the parameters are left
        // as given, and onOpen checks the host instead.
        if (Build.VERSION.SDK_INT >= 24) {
            super.onSetSSLParameters(sslParameters);
        }
    }
}
