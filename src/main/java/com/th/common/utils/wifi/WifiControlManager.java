/*
 * Links the app to remote devices over one WebSocket and wraps the related HTTP calls for the
 * cloud device list. A single shared instance opens the socket with the stored token and sends
 * JSON frames to a device topic: type 0 from establishConnection, type 1 from disconnectDevice and
 * type 2 for data. Replies come back through mStateCallback and update the local device table, the
 * Bluetooth link and EventBus messages. Queued data instructions go out one at a time:
 * pollInstruction sends the head, sets isSending, shows the waiting dialog and arms a 30-second
 * timeout, and a reply carrying the same time stamp releases the next one. The HTTP helpers post
 * JSON bodies and report through callbacks, and the device-list sync merges cloud records into the
 * local table on an IO thread.
 */
package com.th.common.utils.wifi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.data.BleDeviceFilter;
import com.clj.fastble.utils.HexUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonBody;
import com.hjq.http.exception.HttpException;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.th.common.BuildConfig;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.CertBean;
import com.th.common.bean.CheckWifiDeviceBean;
import com.th.common.bean.CloudDeviceBean;
import com.th.common.bean.EventBusMessage;
import com.th.common.bean.UserBean;
import com.th.common.bean.WebSocketMessageBean;
import com.th.common.http.model.HttpData;
import com.th.common.interfaces.RequestCallback;
import com.th.common.request.DeleteWiFiDeviceApi;
import com.th.common.request.DeviceCertApi;
import com.th.common.request.DeviceListApi;
import com.th.common.request.DeviceStateApi;
import com.th.common.request.ResetWifiDeviceApi;
import com.th.common.request.SimpleCallback;
import com.th.common.request.UpdateWifiDeviceNameApi;
import com.th.common.request.WiFiDeviceOtaApi;
import com.th.common.storage.DBManager;
import com.th.common.utils.AppUtils;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.Content;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.utils.ThreadUtils;
import com.th.common.widget.WaitingDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class WifiControlManager {

    private final String TAG = WifiControlManager.class.getSimpleName();
    /**
     * Current socket client. connectWebSocket replaces it and disconnectWebSocket sets it to null,
     * so every sender checks it for null and isOpen before sending.
     */
    private JWebSocketClient mWebSocket;
    /**
     * Set when a connection attempt starts and cleared by the state callback or
     * disconnectWebSocket. While it is true, connectWebSocket and establishConnection return
     * without doing anything.
     */
    private boolean isWebSocketConnecting = false;
    private static WifiControlManager mControlManager;
    /**
     * True from the moment pollInstruction sends a queued instruction until dismissLoading or the
     * send timeout clears it. While it is true, pollInstruction sends nothing, so only one queued
     * instruction is awaiting a reply at a time.
     */
    private boolean isSending = false;
    /**
     * 30-second timer for the instruction being awaited. A reply matching the awaited frame
     * disposes it.
     */
    private Disposable mTimeoutDis;
    /**
     * 30-second timer started after a subscribe frame. A matching type 0 reply stops it; if it
     * fires, subscribeFail runs.
     */
    private Disposable mSubscribeDis;
    private WaitingDialog mWaitingDialog;
    /**
     * Pending data instructions in FIFO order. Connect, disconnect, releaseWaitDialog and the send
     * timeout all empty it, which drops anything not yet sent.
     */
    private final Queue<Instruction> mInstructionQueue = new LinkedList<>();
    /**
     * The frame whose reply is awaited. A reply belongs to it when the reply's time equals its
     * timeMillis, so each frame's millisecond time stamp also serves as its request key.
     */
    private Instruction mCurrentInst;
    /**
     * Activity used to create and show the waiting dialog while a queued instruction is awaited.
     */
    private Activity mDialogAct;
    public static boolean isWifiListSyncSuccess = false;


    private WifiControlManager() {

    }

    /**
     * Returns the shared instance, creating it on the first call. All callers therefore share the
     * socket, queue, flags and dialog held in these fields.
     */
    public static WifiControlManager getInstance() {
        if (mControlManager == null) {
            synchronized (WifiControlManager.class) {
                mControlManager = new WifiControlManager();
            }
        }
        return mControlManager;
    }

    public boolean isWebSocketConnected() {
        return mWebSocket != null && mWebSocket.isOpen();
    }

    /**
     * Stores the activity for later dialog use and creates the dialog once, without showing it.
     * Passing null forgets the dialog, and pollInstruction then shows nothing until an activity is
     * set again.
     */
    public void initWaitDialog(Activity activity) {
        mDialogAct = activity;
        if (activity != null) {
            if (mWaitingDialog == null) {
                mWaitingDialog = WaitingDialog.createDialog(activity);
            }
        } else {
            mWaitingDialog = null;
        }
    }

    /**
     * Drops all pending instructions. It dismisses the dialog only while its owner activity is
     * still running, then forgets it so that a later initWaitDialog builds a new one.
     */
    public void releaseWaitDialog() {
        mInstructionQueue.clear();
        if (mWaitingDialog != null) {
            Activity mActivity = mWaitingDialog.getOwnerActivity();
            if (mActivity != null && !mActivity.isFinishing()) {
                if (mWaitingDialog.isShowing()) {
                    mWaitingDialog.dismiss();
                }

            }
            mWaitingDialog = null;
        }

    }


    /**
     * Stops the socket client's own timers and the subscribe timeout. The instruction send timeout
     * in mTimeoutDis is not touched here.
     */
    public void stopAllTimer() {
        if (mWebSocket != null) {
            mWebSocket.disposeAllTimer();
        }
        stopSubscribeTimer();
    }

    /**
     * 连接WebSocket
     */
    public void connectWebSocket() {
        // Starts a new asynchronous connection unless the socket is already open or an attempt is
        // pending. connect() returns before the handshake completes, and the state callback later
        // clears isWebSocketConnecting.
        if (isWebSocketConnected() || isWebSocketConnecting) {
            return;
        }
        // Pending instructions are always discarded when a new connection starts.
        mInstructionQueue.clear();
        String token = SharedPreferencesUtility.getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Set before connecting, so a second call cannot start a parallel connection.
        isWebSocketConnecting = true;
        // The URL is the channel base followed by a slash and the token; for example, base B and
        // token T give B/T.
        String url = String.format("%s/%s", AppUtils.INSTANCE.getAppChannelSocket(), token);
        if (BuildConfig.DEBUG) {
            Log.e(TAG, "socket url === " + url);
        }
        // The old client's timers are stopped before its reference is replaced.
        if (mWebSocket != null) {
            mWebSocket.disposeAllTimer();
            mWebSocket = null;
        }
        mWebSocket = new JWebSocketClient(URI.create(url), mStateCallback, mOtaCallback);
        // Zero turns off this client's lost-connection timeout.
        mWebSocket.setConnectionLostTimeout(0);
        mWebSocket.connect();
    }

    public void disconnectWebSocket() {
        // Clearing the flag and the queue first lets a following connectWebSocket proceed even
        // when no socket exists.
        isWebSocketConnecting = false;
        mInstructionQueue.clear();
        if (mWebSocket != null) {
            mWebSocket.disposeAllTimer();
            Log.e(TAG, "to----disconnectWebSocket----");
            try {
                if (mWebSocket.isOpen()) {
                    mWebSocket.close();
                }
                // After a successful close the reference is dropped, so isWebSocketConnected
                // reports false.
                mWebSocket = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * 通过web订阅设备
     */
    public void establishConnection(String deviceId) {
        // Subscribes to a device topic with a type 0 frame whose data is empty. It does nothing
        // while an attempt is pending. If the socket is closed, it restarts the connection instead
        // of sending, so the caller has to subscribe again once the socket is connected.
        if (isWebSocketConnecting) {
            Log.e("JoyLight", "----订阅设备时发现发起websocket的连接，状态没有变更回来");
            return;
        }
        if (isWebSocketConnected()) {
            long time = System.currentTimeMillis();
            JsonObject data = new JsonObject();
            data.addProperty("data", "");
            data.addProperty("topic", deviceId);
            data.addProperty("time", time);
            data.addProperty("type", 0);
            data.addProperty("classify", 0);
            String msg = new Gson().toJson(data);
            // The subscribe frame becomes mCurrentInst so that its reply, which carries the same
            // time, is recognised in onInstructionCallback. This replaces any instruction still
            // being awaited.
            mCurrentInst = new Instruction();
            mCurrentInst.setInstruction(msg);
            mCurrentInst.setDeviceId(deviceId);
            mCurrentInst.setTimeMillis(time);
            Log.e(TAG, "establishConnection 订阅设备---" + msg);
            mWebSocket.send(msg);
            // The 30-second subscribe timeout is armed only when getEquiptype() returns 0, which
            // is the only mode whose reply handling stops it.
            if (SharedPreferencesUtility.getEquiptype() == 0) {
                startSubscribeTimer(deviceId);
            }
        } else {
            // disconnectWebSocket clears the connecting flag, so the following connectWebSocket is
            // not blocked by it.
            disconnectWebSocket();
            connectWebSocket();
        }
    }

    /**
     * 通过web取消订阅设备
     */
    public void disconnectDevice(String deviceId) {

        // When getEquiptype() returns 0, the current local record is marked offline and
        // unsubscribed before anything is sent. The local state therefore changes even when the
        // socket is closed and no type 1 frame goes out.
        if (SharedPreferencesUtility.getEquiptype() == 0) {
            BlueEqui dbBlue = BlueConnectionUtil.getInstance().getCurrentDbBle();
            if (dbBlue != null) {
                dbBlue.setWifiOnline(false);
                dbBlue.setSubscribe(false);
                DBManager.get().getBlueEquiDao().update(dbBlue);
                EventBus.getDefault().post(new EventBusMessage("MSG_EVENT_SYNC_DEVICE"));
            }
        }
        long time = System.currentTimeMillis();
        JsonObject data = new JsonObject();
        data.addProperty("data", "");
        data.addProperty("topic", deviceId);
        data.addProperty("time", time);
        data.addProperty("type", 1);
        data.addProperty("classify", 0);
        if (mWebSocket != null && mWebSocket.isOpen()) {
            String msg = new Gson().toJson(data);
            // The unsubscribe frame becomes the awaited instruction, so its type 1 reply is
            // matched by time.
            mCurrentInst = new Instruction();
            mCurrentInst.setInstruction(msg);
            mCurrentInst.setDeviceId(deviceId);
            mCurrentInst.setTimeMillis(time);
            Log.e(TAG, "websocket disconnectDevice 取消订阅---" + msg);
            mWebSocket.send(msg);
        }
    }

    private void startSubscribeTimer(String deviceId) {
        // Replaces any earlier subscribe timer. If 30000 ms pass without a matching type 0 reply,
        // subscribeFail runs on the UI thread.
        stopSubscribeTimer();
        mSubscribeDis = Observable.timer(Content.WIFI_OPERATE_TIME_OUT, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                Log.e("JoyLight", "---订阅超时.....");
                // Cleared so that a later stopSubscribeTimer finds nothing to dispose.
                ThreadUtils.runOnUiThread(() -> {
                    mSubscribeDis = null;
                    subscribeFail(deviceId);
                });
            }
        });
    }

    public void subscribeFail(String deviceId) {
        // Does something only when getEquiptype() returns 0. It sends an unsubscribe, which also
        // marks the local record offline and unsubscribed, saves the record again and posts
        // MSG_EVENT_SUBSCRIBE_FAIL for the UI.
        if (SharedPreferencesUtility.getEquiptype() == 0) {
            disconnectDevice(deviceId);
            BlueEqui dbBlue = BlueConnectionUtil.getInstance().getCurrentDbBle();
            if (dbBlue != null) {
                dbBlue.setWifiOnline(false);
                dbBlue.setSubscribe(false);
                DBManager.get().getBlueEquiDao().update(dbBlue);
                EventBus.getDefault().post(new EventBusMessage("MSG_EVENT_SYNC_DEVICE"));
            }
            EventBus.getDefault().post(new BlueMessage("MSG_EVENT_SUBSCRIBE_FAIL"));
        }
    }

    public void stopSubscribeTimer() {
        // Disposing a timer that has already finished has no effect, so this can be called at any
        // time.
        if (mSubscribeDis != null) {
            mSubscribeDis.dispose();
        }
    }

    private final SocketStateCallback mStateCallback = new SocketStateCallback() {
        // Any state report from the client clears the connecting flag, which lets later connect
        // and subscribe calls go ahead.
        @Override
        public void onSocketStateCallback() {
            isWebSocketConnecting = false;
        }

        // Handles a reply frame. Frames without a desired section and type 4 frames are ignored.
        // Only a reply to the awaited frame cancels the send timeout.
        @Override
        public void onInstructionCallback(WebSocketMessageBean webSocketMsg) {
            if (webSocketMsg == null || webSocketMsg.getDesired() == null) {
                return;
            }
            WebSocketMessageBean.DataInfo data = webSocketMsg.getDesired();
            int type = data.getType();
            Log.e("JoyLight", "onInstructionCallback---" + new Gson().toJson(webSocketMsg));
            if (type == 4) {
                return;
            }
            String message = data.getData();
            Integer equipType = SharedPreferencesUtility.getEquiptype();
            // Only mode 0 with a current local device is handled further. In other cases the
            // frame is ignored and the send timeout keeps running.
            if (equipType == 0) {
                BlueEqui dbBle = BlueConnectionUtil.getInstance().getCurrentDbBle();
                if (dbBle != null) {
                    // A reply matches when its time string, which must be a decimal number, parses
                    // to the awaited timeMillis. For example, a frame sent with time 12345 is
                    // answered by "12345".
                    if (mCurrentInst != null && Long.parseLong(data.getTime()) == mCurrentInst.getTimeMillis()) {
                        Log.e("JoyLight", "onInstructionCallback---同一个指令的回调处理");
                        if (mTimeoutDis != null) {
                            mTimeoutDis.dispose();
                        }
                        // Subscribe confirmed: the timeout stops, the record is saved as
                        // subscribed, and a server state query then decides the online flag.
                        if (type == 0) {
                            stopSubscribeTimer();
                            dbBle.setSubscribe(true);
                            DBManager.get().getBlueEquiDao().update(dbBle);
                            EventBus.getDefault().post(new EventBusMessage("MSG_EVENT_SYNC_DEVICE"));
                            EventBus.getDefault().post(new BlueMessage("MSG_ESTABLISH_SUCCESS"));
                            // 连上WebSocket且设备订阅成功后去检查设备是否在线
                            if (mWaitingDialog == null) {
                                // If there is no waiting dialog, the UI is asked through an event
                                // to prepare one before the state query runs.
                                EventBus.getDefault().post(new BlueMessage("MSG_INIT_WIFI_LOADING_DIALOG"));
                            }
                            // The query runs under the application lifecycle rather than an
                            // activity's. An isType of 1 means online; any other value, or a
                            // failed request that yields null, means offline. The flag is set on
                            // dbBle in memory, and the UI learns it from MSG_REFRESH_WIFI_STATE.
                            enableConfigDevice(ApplicationLifecycle.getInstance(), dbBle.getMac(), new RequestCallback<CheckWifiDeviceBean>() {
                                @Override
                                public void result(CheckWifiDeviceBean response) {
                                    if (response != null && response.getIsType() == 1) {
                                        dbBle.setWifiOnline(true);
                                        EventBus.getDefault().post(new BlueMessage("MSG_REFRESH_WIFI_STATE", true));
                                    } else {
                                        dbBle.setWifiOnline(false);
                                        EventBus.getDefault().post(new BlueMessage("MSG_REFRESH_WIFI_STATE", false));
                                    }
                                }
                            });
                        } else if (type == 1) {
                            // Unsubscribe confirmed: the record is stored as unsubscribed.
                            dbBle.setSubscribe(false);
                            DBManager.get().getBlueEquiDao().update(dbBle);
                            EventBus.getDefault().post(new EventBusMessage("MSG_EVENT_SYNC_DEVICE"));
                        } else if (type == 2) {
                            // 将收到的十六进制数据写给蓝牙设备
                            byte[] valueByte = HexUtil.decodeHex(message);
                            // The decoded bytes go to the Bluetooth device built from the stored
                            // MAC. For example, data "0A1B" becomes the two bytes 0x0A and 0x1B.
                            BlueConnectionUtil.getInstance().pluralWriteShakeBle(BlueConnectionUtil.getInstance().createBleDevice(dbBle.getMac()), valueByte);
                        }
                        // Both calls run on the UI thread because they touch the dialog.
                        // dismissLoading clears isSending, which is what allows pollInstruction to
                        // send the next queued item.
                        ThreadUtils.runOnUiThread(() -> {
                            dismissLoading();
                            pollInstruction();
                        });
                    } else if (data.getTime().equals("0") && type == 2) {
                        byte[] valueByte = HexUtil.decodeHex(message);
                        BlueConnectionUtil.getInstance().pluralWriteShakeBle(BlueConnectionUtil.getInstance().createBleDevice(dbBle.getMac()), valueByte);
                    }
                }
            }

        }
    };


    public void sendInstruction(String deviceId, String data) {
        // Queues a type 2 data frame for the device topic and tries to send at once. If another
        // instruction is being awaited, the new one waits its turn. An empty deviceId is dropped.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        long time = System.currentTimeMillis();
        JsonObject json = new JsonObject();
        json.addProperty("data", data);
        json.addProperty("topic", deviceId);
        json.addProperty("groupId", "");
        json.addProperty("time", time);
        json.addProperty("type", 2);
        json.addProperty("classify", 0);
        Instruction message = new Instruction();
        message.setInstruction(new Gson().toJson(json));
        message.setDeviceId(deviceId);
        message.setTimeMillis(time);
        mInstructionQueue.offer(message);
        pollInstruction();
    }

    public void sendInstructionUnloading(String deviceId, String data) {
        // Builds the same type 2 frame as sendInstruction but never sets mCurrentInst or
        // isSending, so its reply is not treated as the awaited one. When the socket is closed,
        // the frame is dropped without notice.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        long time = System.currentTimeMillis();
        JsonObject json = new JsonObject();
        json.addProperty("data", data);
        json.addProperty("topic", deviceId);
        json.addProperty("groupId", "");
        json.addProperty("time", time);
        json.addProperty("type", 2);
        json.addProperty("classify", 0);
        Instruction message = new Instruction();
        message.setInstruction(new Gson().toJson(json));
        message.setDeviceId(deviceId);
        message.setTimeMillis(time);
        // 直接发送，不进入指令队列，也不显示加载框
        if (mWebSocket != null && mWebSocket.isOpen()) {
            mWebSocket.send(message.getInstruction());
            if (BuildConfig.DEBUG) {
                Log.e(TAG, "------sendInstructionUnloading--" + message.getInstruction());
            }
        }

    }

    private void pollInstruction() {
        // Sends the head of the queue when nothing is awaited, and each send restarts the
        // 30-second timeout.
        if (isSending) {
            return;
        }
        // An empty queue clears mCurrentInst, so later replies no longer match any instruction.
        if (mInstructionQueue.peek() == null) {
            mCurrentInst = null;
            return;
        }
        mCurrentInst = mInstructionQueue.poll();
        if (mCurrentInst == null) {
            isSending = false;
            return;
        }
        // From here until dismissLoading or the timeout, further calls return at once.
        isSending = true;
        // The dialog is used only for a live activity. When no dialog exists yet, this call only
        // creates it.
        if (mDialogAct != null && !mDialogAct.isFinishing() && !mDialogAct.isDestroyed()) {
            if (mWaitingDialog == null) {
                initWaitDialog(mDialogAct);
            } else {
                if (!mWaitingDialog.isShowing()) {
                    mWaitingDialog.show();
                }
            }
        }
        if (BuildConfig.DEBUG) {
            Log.e(TAG, "------pollInstruction--" + mCurrentInst.getInstruction());
        }
        // With a closed socket, a reconnect is started and nothing is sent in this call; the
        // instruction is dropped and isSending cleared, so the queue does not stall.
        if (mWebSocket == null || !mWebSocket.isOpen()) {
            dismissLoading();
            connectWebSocket();
            return;
        }
        mWebSocket.send(mCurrentInst.getInstruction());
        // The previous timer is replaced so that a single 30-second clock covers the current
        // instruction.
        if (mTimeoutDis != null) {
            mTimeoutDis.dispose();
        }
        // If no reply arrives within 30000 ms, on the UI thread the whole queue is abandoned,
        // isSending is cleared and the dialog is dismissed.
        mTimeoutDis = Observable.timer(Content.WIFI_OPERATE_TIME_OUT, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                Log.e("JoyLight", "---发送指令超时.....");
                ThreadUtils.runOnUiThread(() -> {
                    isSending = false;
                    mTimeoutDis = null;
                    mInstructionQueue.clear();
                    dismissLoading();
                });
            }
        });

    }


    public void dismissLoading() {
        // Clearing isSending here is what lets the next pollInstruction send. Calling this while
        // an instruction is awaited lets the next one go out before that reply arrives.
        isSending = false;
        if (mWaitingDialog != null) {
            mWaitingDialog.dismiss();
        }

    }

    /**
     * 发送群组指令  topic 是设备名，classify 是群组id，data 是数据
     */
    public void sendGroupInstruction(long groupId, String deviceId, String data) {
        // Sends one type 2 frame immediately with the group id in classify; for example, groupId 7
        // gives classify 7, where single-device frames use 0. It bypasses the queue, the dialog
        // and reply matching, and the frame is dropped when the socket is closed.
        long time = System.currentTimeMillis();
        JsonObject json = new JsonObject();
        json.addProperty("data", data);
        json.addProperty("topic", deviceId);
        json.addProperty("time", time);
        json.addProperty("type", 2);
        json.addProperty("classify", groupId);
        if (BuildConfig.DEBUG) {
            Log.e(TAG, "------sendGroupInstruction--" + json);
        }
        Instruction ins = new Instruction();
        ins.setInstruction(new Gson().toJson(json));
        ins.setDeviceId(deviceId);
        ins.setTimeMillis(time);
        if (mWebSocket != null && mWebSocket.isOpen()) {
            mWebSocket.send(ins.getInstruction());
        }
    }

    public void updateDeviceName(String wifiName, String realName, String groupName, SimpleCallback<Boolean> callback) {
        // Posts the three names as a JSON body. On success the callback gets true, and the device
        // list is fetched again with no callback so the local table picks up the new names.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceName", wifiName);
        map.put("deviceAndroidName", realName);
        map.put("deviceGroupName", groupName);
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new UpdateWifiDeviceNameApi())
                .body(new JsonBody(map))
                .request(new OnHttpListener<HttpData<Object>>() {

                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        if (callback != null) {
                            callback.onSuccess(true);
                        }
                        // 重新同步下设备列表
                        getDeviceList(null);
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (callback != null) {
                            callback.onFailed(e);
                        }
                    }
                });

    }

    /**
     * 获取WiFi设备列表
     */
    public void getDeviceList(SimpleCallback<List<CloudDeviceBean>> cloudCallback) {
        // Without a logged-in user nothing is sent and the callback is never called. Otherwise the
        // request asks for the user's device group. A response with data is passed to
        // compareDeviceList, which calls back after merging. A missing body or a failed request
        // both call onSuccess(null).
        UserBean userBean = BlueConnectionUtil.getInstance().getUser();
        if (userBean == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupId", userBean.getDeviceGroupId());
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new DeviceListApi())
                .body(new JsonBody(map))
                .request(new OnHttpListener<HttpData<List<CloudDeviceBean>>>() {

                    @Override
                    public void onSucceed(HttpData<List<CloudDeviceBean>> result) {
                        if (result != null && result.getData() != null) {
                            compareDeviceList(result.getData(), cloudCallback);
                        } else {
                            if (cloudCallback != null) {
                                cloudCallback.onSuccess(null);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        if (cloudCallback != null) {
                            cloudCallback.onSuccess(null);
                        }
                    }
                });
    }


    /**
     * True while a merge runs. A list that arrives during a merge is dropped, and its callback is
     * not called.
     */
    private boolean isComparing = false;

    /**
     * Merges cloud entries into the local table on an IO thread, matching them to local Wi-Fi
     * devices by MAC without regard to case. Every outcome calls back with null rather than a
     * list.
     */
    private void compareDeviceList(List<CloudDeviceBean> cloudDevices, SimpleCallback<List<CloudDeviceBean>> callback) {
        if (isComparing) {
            return;
        }
        isComparing = true;
        ThreadUtils.executeByIo(new ThreadUtils.Task<List<BlueEqui>>() {
            @Override
            public List<BlueEqui> doInBackground() {
                List<BlueEqui> localList = DBManager.get().queryAllDevice();
                // With no local devices at all, every cloud entry that has a MAC is inserted.
                if (localList.isEmpty()) {//云端有，本地没有，直接添加到本地数据库
                    for (CloudDeviceBean bean : cloudDevices) {
                        if (TextUtils.isEmpty(bean.getDeviceMac())) {
                            continue;
                        }
                        insertWifiDevice(bean);
                    }
                    return null;
                }
                List<BlueEqui> wifiList = new ArrayList<>();
                // Only local records flagged as Wi-Fi devices take part in the matching below.
                for (BlueEqui bean : localList) {//本地只取Wi-Fi设备
                    if (bean.isWifiDevice()) {
                        wifiList.add(bean);
                    }
                }
                if (wifiList.isEmpty()) {//云端有，本地没有，直接添加到本地数据库
                    for (CloudDeviceBean bean : cloudDevices) {
                        if (TextUtils.isEmpty(bean.getDeviceMac())) {
                            continue;
                        }
                        insertWifiDevice(bean);
                    }
                    return null;
                }
                // Each local Wi-Fi device takes its cloud fields from the first cloud entry whose
                // MAC matches without regard to case; for example, "aa:bb" matches "AA:BB". The
                // local name comes from the cloud group name, and the online flag keeps its
                // current value.
                for (BlueEqui dbBlue : wifiList) {// 用云端信息更新本地Wi-Fi设备
                    boolean isFind = false;
                    for (CloudDeviceBean cloudDevice : cloudDevices) {
                        if (cloudDevice.getDeviceMac() != null && cloudDevice.getDeviceMac().toLowerCase(Locale.ROOT).equals(dbBlue.getMac().toLowerCase(Locale.ROOT))) {
                            isFind = true;
                            dbBlue.setCloudName(cloudDevice.getDeviceName());
                            dbBlue.setCloudDeviceId(cloudDevice.getDeviceId());
                            dbBlue.setCloudGroupId(cloudDevice.getDeviceGroupId());
                            // The WLAN MAC is stored in upper case, like the MACs written by
                            // insertWifiDevice.
                            dbBlue.setWlanMac(cloudDevice.getDeviceWlanMac().toUpperCase(Locale.ROOT));
                            dbBlue.setName(cloudDevice.getDeviceGroupName());
                            dbBlue.setRealName(cloudDevice.getDeviceRealName());
                            dbBlue.setWifiOnline(dbBlue.isWifiOnline());
                            dbBlue.setWifiConfig(true);
                            DBManager.get().getBlueEquiDao().update(dbBlue);
                            break;
                        }
                    }
                    if (!isFind) {//本地有，云端没有，置为未配置状态
                        dbBlue.setWifiOnline(false);
                        dbBlue.setWifiConfig(false);
                        dbBlue.setSubscribe(false);
                        DBManager.get().getBlueEquiDao().update(dbBlue);
                    }
                }
                // Cloud entries without a MAC are skipped. The same case-insensitive comparison
                // ensures that an entry matched above is not inserted a second time.
                for (CloudDeviceBean cloudDevice : cloudDevices) {// 查找云端有而本地没有的设备
                    if (TextUtils.isEmpty(cloudDevice.getDeviceMac())) {
                        continue;
                    }
                    boolean isFind = false;
                    for (BlueEqui dbBlue : wifiList) {
                        if (cloudDevice.getDeviceMac() != null && cloudDevice.getDeviceMac().toLowerCase(Locale.ROOT).equals(dbBlue.getMac().toLowerCase(Locale.ROOT))) {
                            isFind = true;
                            break;
                        }
                    }
                    if (!isFind) {//本地没有，云端有,添加到本地数据库
                        insertWifiDevice(cloudDevice);
                    }
                }
                return null;
            }

            // Only a completed merge posts MSG_EVENT_SYNC_DEVICE. Cancel and failure only reset
            // the guard and call back.
            @Override
            public void onSuccess(List<BlueEqui> result) {
                isComparing = false;
                Log.e("JoyLight", "----合并设备成功---");
                if (callback != null) {
                    callback.onSuccess(null);
                }
                EventBus.getDefault().post(new EventBusMessage("MSG_EVENT_SYNC_DEVICE"));
            }

            @Override
            public void onCancel() {
                isComparing = false;
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            // Failure resets the guard so the next list can be merged, and it reports
            // onFailed(null).
            @Override
            public void onFail(Throwable t) {
                isComparing = false;
                if (callback != null) {
                    callback.onFailed(null);
                }
            }
        });
    }

    /**
     * Builds a record marked configured, unsubscribed and offline, with both MACs in upper case.
     * It is inserted only when a BLE filter matches both the subclass and the type; if no filter
     * matches, the cloud entry is not stored.
     */
    private void insertWifiDevice(CloudDeviceBean bean) {
        BlueEqui dbBlue = new BlueEqui();
        dbBlue.setWifiConfig(true);
        dbBlue.setSubscribe(false); //默认未订阅
        dbBlue.setCloudName(bean.getDeviceName());
        dbBlue.setCloudDeviceId(bean.getDeviceId());
        dbBlue.setCloudGroupId(bean.getDeviceGroupId());
        dbBlue.setMac(bean.getDeviceMac().toUpperCase(Locale.ROOT));
        dbBlue.setWlanMac(bean.getDeviceWlanMac().toUpperCase(Locale.ROOT));
        dbBlue.setName(bean.getDeviceGroupName());
        dbBlue.setRealName(bean.getDeviceRealName());
        dbBlue.setWifiOnline(false);
        List<BleDeviceFilter> filterList = BlueConnectionUtil.getInstance().getDeviceFilter();
        for (BleDeviceFilter filter : filterList) {
            if (bean.getDeviceSubclass() == filter.getDeviceClass() && bean.getDeviceType() == filter.getDeviceType()) {
                Log.e("JoyLight", "----合并设备,匹配到filter---");
                dbBlue.setFilter(filter);
                DBManager.get().getBlueEquiDao().insert(dbBlue);
                break;
            }
        }
    }

    /**
     * Asks the server for the state of one MAC under the given lifecycle owner. The callback
     * receives the response data on success and null on failure.
     */
    public void enableConfigDevice(LifecycleOwner lifecycleOwner, String mac, RequestCallback<CheckWifiDeviceBean> result) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceMac", mac);
        EasyHttp.post(lifecycleOwner)
                .api(new DeviceStateApi())
                .body(new JsonBody(map))
                .request(new OnHttpListener<HttpData<CheckWifiDeviceBean>>() {

                    @Override
                    public void onSucceed(HttpData<CheckWifiDeviceBean> resp) {
                        result.result(resp.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        result.result(null);
                    }
                });
    }

    /**
     * Sends the same state query under the application lifecycle and hands the raw listener both
     * the success and the failure paths.
     */
    public void enableConfigDevice(String mac, OnHttpListener<HttpData<CheckWifiDeviceBean>> listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceMac", mac);
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new DeviceStateApi())
                .body(new JsonBody(map))
                .request(listener);
    }

    /**
     * On success, the current local device from BlueConnectionUtil is stored as unsubscribed.
     * Failures are only printed.
     */
    public void resetWifiDevice(String mac) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceMac", mac);
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new ResetWifiDeviceApi())
                .body(new JsonBody(map))
                .request(new OnHttpListener<HttpData<Object>>() {

                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        BlueEqui dbBlue = BlueConnectionUtil.getInstance().getCurrentDbBle();
                        if (dbBlue != null) {
                            dbBlue.setSubscribe(false);
                            DBManager.get().getBlueEquiDao().update(dbBlue);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Sends the value as deviceGroupId. The callback receives true or false, and an
     * HttpException's message is also shown as a toast.
     */
    public void romeGroupDevice(long deviceId, RequestCallback<Boolean> result) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceGroupId", deviceId);
        JsonBody jsonBody = new JsonBody(map);
        if (BuildConfig.DEBUG) {
            Log.e("JoyLight", "romeGroupDevice===" + jsonBody.getJson());
        }
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new DeleteWiFiDeviceApi())
                .body(jsonBody)
                .request(new OnHttpListener<HttpData<Object>>() {

                    @Override
                    public void onSucceed(HttpData<Object> response) {
                        result.result(true);
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        result.result(false);
                        if (e instanceof HttpException) {
                            HttpException re = (HttpException) e;
                            ToastUtils.show(re.getMessage());
                        }

                    }
                });
    }


    /**
     * Requests an OTA for the named cloud device, with otaType sent as otaDevice. The callback
     * only reports whether the request succeeded; progress arrives later from the socket through
     * mOtaCallback.
     */
    public void wifiDeviceOta(String cloudName, long otaType, RequestCallback<Boolean> result) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceName", cloudName);
        map.put("otaDevice", otaType);
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new WiFiDeviceOtaApi())
                .body(new JsonBody(map))
                .request(new OnHttpListener<HttpData<Object>>() {

                    @Override
                    public void onSucceed(HttpData<Object> resp) {
                        result.result(true);
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        result.result(false);
                    }
                });
    }

    /**
     * Passed to the socket client, it turns the OTA events the client reports into EventBus
     * messages, and the progress message carries the int value.
     */
    private final WiFiDeviceOtaCallback mOtaCallback = new WiFiDeviceOtaCallback() {
        @Override
        public void onOTAStart() {
            EventBus.getDefault().post(new EventBusMessage("MSG_EVENT_WIFI_OTA_START"));
        }

        @Override
        public void onOTAProgress(int progress) {
            EventBus.getDefault().post(new EventBusMessage("MSG_EVENT_WIFI_OTA_PROGRESS", progress));
        }

        @Override
        public void onOTASuccess() {
            EventBus.getDefault().post(new EventBusMessage("MSG_EVENT_WIFI_OTA_END"));
        }

        @Override
        public void onOTAFail() {
            EventBus.getDefault().post(new EventBusMessage("MSG_EVENT_WIFI_OTA_FAIL"));
        }
    };

    /**
     * Posts with no body. The callback receives the certificate data, or null when the request
     * fails or the response is missing.
     */
    public void getDeviceCert(LifecycleOwner lf, RequestCallback<CertBean> result) {
        EasyHttp.post(lf)
                .api(new DeviceCertApi())
                .request(new OnHttpListener<HttpData<CertBean>>() {

                    @Override
                    public void onSucceed(HttpData<CertBean> resp) {
                        if (resp != null) {
                            result.result(resp.getData());
                        } else {
                            result.result(null);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        result.result(null);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Asks the socket client, if there is one, to stop its OTA timer.
     */
    public void cancelWiFiDeviceOtaTimer() {
        if (mWebSocket != null) {
            mWebSocket.stopWiFiDeviceOtaTime();
        }
    }

    /**
     * One outgoing frame: the JSON text to send, its target topic, and the millisecond time also
     * written into that text, which replies are matched on. The SerializedName keys let Gson map
     * it under these names.
     */
    public static class Instruction {

        @SerializedName("instruction")
        private String instruction;

        @SerializedName("deviceId")
        private String deviceId;

        @SerializedName("timeMillis")
        private long timeMillis; //发出的毫秒值

        public String getInstruction() {
            return instruction;
        }

        public void setInstruction(String instruction) {
            this.instruction = instruction;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public long getTimeMillis() {
            return timeMillis;
        }

        public void setTimeMillis(long timeMillis) {
            this.timeMillis = timeMillis;
        }


    }

}
