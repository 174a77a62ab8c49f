/*
 * Keeps the app-wide Bluetooth LE session state for lights and carries each link from connection,
 * through a two-stage handshake, to command traffic. A connection asks for a 250-byte MTU and then
 * subscribes to the filter's notify characteristic. Once notifications are on, shakeHands writes
 * the first handshake frame; the device's replies, fed through pluralWriteShakeBle, trigger the
 * second frame and finally shakeSuccess, which stores the device and posts SHAKE_SUCCESS on
 * EventBus. Per-MAC retry timers in shake1DisMap and shake2DisMap drop the link when a stage gets
 * no answer. Outgoing commands go either to the cloud through WifiControlManager or over BLE
 * through SendQueue, aimed at the current device or at every connected member of the current
 * group.
 */
package com.th.common.utils;

import static android.content.ContentValues.TAG;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleDeviceFilter;
import com.clj.fastble.exception.Ble257Exception;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.TimeoutException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.th.common.CaiApplication;
import com.th.common.R;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.EquipeGroupBean;
import com.th.common.bean.EventBusMessage;
import com.th.common.bean.UserBean;
import com.th.common.protocol.ProtocolManager;
import com.th.common.protocol.hc.MagicLightProtocol;
import com.th.common.protocol.pir.PIRLightProtocol;
import com.th.common.protocol.qc.QCLightProtocol;
import com.th.common.storage.DBManager;
import com.th.common.utils.wifi.WifiControlManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * The constructor is private, so getInstance is the only way in, and every caller shares the timer
 * maps and current-target fields below.
 */
public class BlueConnectionUtil {
    /**
     * Gap between handshake retries; with SHAKE_RETRY_COUNT of 3, each stage sends its frame at 0,
     * 1000 and 2000 ms after it starts.
     */
    private static final long SHAKE_WAIT_TIME = 1000L;//等待时间ms
    private static final long SHAKE_RETRY_COUNT = 3L;//重复次数
    /**
     * Pending first-stage handshake timers keyed by device MAC. An entry is removed when the
     * device answers the first handshake, on disconnect, or when a new connect starts.
     */
    private Map<String, Disposable> shake1DisMap = new HashMap<>();
    /**
     * Pending second-stage timers keyed by MAC. A present key also marks that the second stage has
     * begun, which makes notifyShakeHands ignore repeated first-stage replies.
     */
    private Map<String, Disposable> shake2DisMap = new HashMap<>();
    private static BlueConnectionUtil mConnectionUtil;

    private BlueConnectionUtil() {
    }

    /**
     * Creates the instance lazily. The check runs under the class lock on every call, so two
     * threads can never build two instances.
     */
    public static BlueConnectionUtil getInstance() {
        synchronized (BlueConnectionUtil.class) {
            if (mConnectionUtil == null) {
                mConnectionUtil = new BlueConnectionUtil();
            }
            return mConnectionUtil;
        }
    }

    /**
     * Held only in memory through the setter; the handshake and reply handling below choose
     * between single-device and group mode from SharedPreferencesUtility.getEquiptype() instead.
     */
    private int equipType;
    public int getEquipType() {
        return equipType;
    }

    public void setEquipType(int equipType) {
        this.equipType = equipType;
    }

    /**
     * Database record of the single device being controlled. The write methods target it whenever
     * currentGroup is null, and in single-device mode replies are parsed only when they come from
     * its MAC.
     */
    private BlueEqui mCurrentDbBle;
    public BlueEqui getCurrentDbBle() {
        return mCurrentDbBle;
    }

    public void setCurrentDbBle(BlueEqui currentDbBle) {
        mCurrentDbBle = currentDbBle;
    }

    /**
     * When non-null, commands go to the whole group instead of mCurrentDbBle, and the group's MAC
     * list decides which connected devices receive BLE writes.
     */
    private EquipeGroupBean currentGroup;

    public void setCurrentGroup(EquipeGroupBean currentGroup) {
        this.currentGroup = currentGroup;
    }

    public EquipeGroupBean getCurrentGroup() {
        return currentGroup;
    }

    /**
     * The one connected group member whose replies are parsed for the UI in group mode.
     * shakeSuccess fills it with the first member to finish the handshake, and onDisConnected
     * moves it to another connected member or clears it.
     */
    private BleDevice mGroupUiDevice;

    public BleDevice getGroupUiDevice() {
        return mGroupUiDevice;
    }

    public void setGroupUiDevice(BleDevice groupUiDevice) {
        mGroupUiDevice = groupUiDevice;
    }

    private UserBean mUser;

    public UserBean getUser() {
        return mUser;
    }

    public void setUser(UserBean user) {
        mUser = user;
    }

    /**
     * Returns false both when no user is set and when the stored user reports not logged in.
     */
    public boolean isUserLogin() {
        return mUser != null && mUser.isLogin();
    }

    /**
     * Final, so callers holding the list from getDeviceFilter keep seeing updates;
     * updateDeviceFilter changes its contents in place rather than replacing it.
     */
    private final List<BleDeviceFilter> mDeviceFilter = new ArrayList<>();

    public List<BleDeviceFilter> getDeviceFilter() {
        return mDeviceFilter;
    }

    /**
     * Prefers the cached configuration from SharedPreferences and reads the bundled
     * th_dev_cfg.json asset only when no cache string exists. A cache that parses to an empty list
     * leaves the current filters unchanged and does not fall back to the asset. Read or parse
     * errors are printed and swallowed, so the filters keep their previous contents.
     */
    public void initLocalSupportConfig() {
        try {
            String cacheStr = SharedPreferencesUtility.getSFDeviceConfig();
            if (!TextUtils.isEmpty(cacheStr)) {
                // Gson needs the TypeToken to keep the List element type that erasure would
                // otherwise lose, so each element is built as a BleDeviceFilter.
                Type type = new TypeToken<List<BleDeviceFilter>>() {
                }.getType();
                List<BleDeviceFilter> resultBeen = new Gson().fromJson(cacheStr, type);
                if (resultBeen != null && !resultBeen.isEmpty()) {
                    updateDeviceFilter(resultBeen);
                }
            } else {
                String configStr = StringUtils.readAssets2String("th_dev_cfg.json");
                Log.d("JoyLight", "本地配置：\n" + configStr);
                if (!TextUtils.isEmpty(configStr)) {
                    Type type = new TypeToken<List<BleDeviceFilter>>() {
                    }.getType();
                    List<BleDeviceFilter> resultBeen = new Gson().fromJson(configStr, type);
                    if (resultBeen != null && !resultBeen.isEmpty()) {
                        updateDeviceFilter(resultBeen);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFilterEmpty() {
        return mDeviceFilter.isEmpty();
    }

    /**
     * The new filters are in place before DBDeviceUtil.syncHistoryDevicePid runs, and it is called
     * with null.
     */
    public void updateDeviceFilter(List<BleDeviceFilter> filters) {
        // Empties the list through its iterator, so the same list object that getDeviceFilter
        // hands out stays in use.
        for (Iterator<BleDeviceFilter> iterator = mDeviceFilter.iterator(); iterator.hasNext(); ) {
            iterator.next();
            iterator.remove();
        }

        mDeviceFilter.addAll(filters);

        //当前匹配中进行同步
        DBDeviceUtil.syncHistoryDevicePid(null);
    }

    /**
     * Returns the first filter, in list order, whose device name equals the given name or whose
     * product id appears anywhere in it. For example, a filter with pid "AB12" matches an
     * advertised name "XAB12Y". A null or empty name, or an empty filter list, gives null.
     */
    public BleDeviceFilter containNameFilter(String contentName) {
        if (TextUtils.isEmpty(contentName)) {
            return null;
        }
        if (!mDeviceFilter.isEmpty()) {
            for (BleDeviceFilter filter : mDeviceFilter) {
                if (TextUtils.equals(contentName, filter.getDeviceName()) || contentName.contains(filter.getDeviceMoldPid())) {
                    return filter;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same name rule as containNameFilter but also requires the broadcast UUID string to
     * contain the filter's scan UUID. A filter that matches by name but not by UUID is skipped and
     * the search goes on to later filters. Both arguments must be non-empty, or the result is
     * null.
     */
    public BleDeviceFilter containScanUUidAndNameFilter(String contentName, String broadcastUUID) {
        if (TextUtils.isEmpty(contentName) || TextUtils.isEmpty(broadcastUUID)) {
            return null;
        }
        if (!mDeviceFilter.isEmpty()) {
            for (BleDeviceFilter filter : mDeviceFilter) {
                if (TextUtils.equals(contentName, filter.getDeviceName()) || contentName.contains(filter.getDeviceMoldPid())) {
                    if (broadcastUUID.contains(filter.getScanUUID())) {
                        return filter;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Enables notifications on the filter's service and notify UUIDs, so the device must already
     * carry a filter. Success starts the first handshake stage, and every later notification,
     * handshake replies and normal data alike, is routed into pluralWriteShakeBle.
     */
    public void subscribeBle(final BleDevice bleDevice) {
        BleManager.getInstance().notify(bleDevice,
                bleDevice.getFilter().getServiceUUID(),
                bleDevice.getFilter().getNotifyUUID(),
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        shakeHands(bleDevice);
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        Log.e("tag", "exception===" + exception.getDescription());
                        // A timeout is only logged. Any other failure reports NOTIFY_FAIL and
                        // drops the link, since no handshake reply could arrive without
                        // notifications.
                        if (!(exception instanceof TimeoutException)) {
                            EventBus.getDefault().post(new BlueMessage("NOTIFY_FAIL"));
                            BleManager.getInstance().disconnect(bleDevice);
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        pluralWriteShakeBle(bleDevice, data);
                    }
                });
    }

    /**
     * First handshake stage, started as soon as notifications are enabled.
     */
    public void shakeHands(BleDevice bleDevice) {
        // The command head is SHAKE_HANDS (0x00), followed by a fixed payload;
        // StringToSixthUtils.pack turns these into a full frame.
        byte[] datas = StringToSixthUtils.pack((byte) 0x00,
                (byte) 0x43, (byte) 0x43,
                (byte) 0x48, (byte) 0x49, (byte) 0x50
        );

        //如果因为各种原因bleDevice对象不一样导致这里没有指令发出去，则在收到设备第一次握手回复的时候清除计时器，并且如果发送第二次握手指令，也在这里清除第二次的计时器
        Disposable shake1Dis = Observable.interval(0, SHAKE_WAIT_TIME, TimeUnit.MILLISECONDS)
                .take(SHAKE_RETRY_COUNT)
                .subscribe(new Consumer<Long>() {
                    // Because of take(SHAKE_RETRY_COUNT) on interval(0, 1000 ms), the same frame
                    // is written three times, at 0, 1000 and 2000 ms, unless notifyShakeHands
                    // disposes the timer first.
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        Log.e("JoyLight", "shake1Dis---interval---" + aLong);
                        writeShakeBle(bleDevice, datas);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are dropped without logging; only the completion path below
                    // disconnects.
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                }, new Action() {
                    // Completion comes right after the third write, about 2 seconds in, and only
                    // if the timer was not disposed. Reaching it means the device never answered,
                    // so the link is dropped and CONNECTION_FAIL is posted with the device.
                    @Override
                    public void run() throws Throwable {
                        BleManager.getInstance().disconnect(bleDevice);
                        EventBus.getDefault().post(new BlueMessage("CONNECTION_FAIL", bleDevice));
                    }
                });
        // Keyed by MAC rather than by object, so notifyShakeHands and onDisConnected can find the
        // timer from whatever BleDevice they are given.
        shake1DisMap.put(bleDevice.getMac(), shake1Dis);
    }

    /**
     * Validates a notification frame and dispatches it by its command head. Accepted layout: byte
     * 0 is DEVICE_APP (0xA1), byte 1 the head, byte 2 the frame length minus 2, then the content,
     * then two CRC bytes. For a 10-byte frame, byte 2 must be 8, the content is bytes 3 to 7 (8 -
     * 3 = 5 bytes), and bytes 8 and 9 hold the CRC. Any failed check logs and drops the frame.
     */
    public void pluralWriteShakeBle(final BleDevice bleDevice, byte[] data) {
        if (data == null) {
            Log.e(TAG, "praseData:======= 回复内容为空！！");
            return;
        }
        Log.e(TAG, "praseData:======= data.length=" + data.length);
        Log.e(TAG, "receive data设备回复: " + BleUtils.byteArrayToString(data));
        if (data.length <= 2) {
            Log.e(TAG, "byte is null or too short");
            return;
        }
        // Five bytes is the smallest frame: header, head, length and the two CRC bytes, with empty
        // content.
        if (data.length < 5 || data[0] != (byte) 0xA1) {
            Log.e(TAG, "Data size or protocol header does not meet the protocol specification");
            return;
        }

        // data[2] is read as an unsigned byte, so frames up to 257 bytes can pass this check.
        if ((data[2] & 0xFF) != data.length - 2) {
            Log.e(TAG, "Data size does not meet the protocol specification");
            return;
        }

        // BlockUtils computes the CRC over the whole received array. The last byte must equal
        // crcBytes[0] and the one before it crcBytes[1], the same order getFirmwareVersion uses
        // when it builds a frame.
        int crc16 = BlockUtils.crc16Check(data);
        byte[] crcBytes = BleUtils.getShortToByte(crc16);

        if (data[data.length - 1] != crcBytes[0] || data[data.length - 2] != crcBytes[1]) {
            Log.e(TAG, "CRC 16 double byte check error");
            return;
        }

        byte head = data[1];
        // Content length is byte 2 minus 3. Since byte 2 equals length - 2 and the length is at
        // least 5, this is never negative.
        byte[] content = new byte[(data[2] & 0xFF) - 3];
        System.arraycopy(data, 3, content, 0, content.length);
        // Handshake replies are handled for every device class. The Wi-Fi related heads below are
        // acted on only when the filter's device class is 1, so those cases need the device to
        // carry a filter.
        switch (head) {
            case SHAKE_HANDS:
                Log.e("tag", "第一次握手成功");
                notifyShakeHands(bleDevice, content);
                break;
            case SHAKE_HANDS_CONFIRMATION:
                Log.e("tag", "第二次握手结果");
                notifyShakeHandsConfirmation(bleDevice, content);
                break;
            case SET_WIFI_NAME:
                if (bleDevice.getFilter().getDeviceClass() == 1) {
                    readWifiName(content);
                }
                break;
            case SET_WIFI_PWD:
                if (bleDevice.getFilter().getDeviceClass() == 1) {
                    readWifiPWD(content);
                }
                break;
            case SET_WIFI_ACTION:
                if (bleDevice.getFilter().getDeviceClass() == 1) {
                    readConnectDisconnectWifi(content);
                }
                break;
            case READ_WIFI_STATE:
                if (bleDevice.getFilter().getDeviceClass() == 1) {
                    readWifiState(bleDevice, content);
                }
                break;
            case GET_MQTT_STATE:
                if (bleDevice.getFilter().getDeviceClass() == 1) {
                    readMQTTState(bleDevice, content);
                }
                break;
            case CHANGE_BIND:
                if (bleDevice.getFilter().getDeviceClass() == 1) {
                    changeBind(content);
                }
                break;
            case SET_GROUP_ID:
                if (bleDevice.getFilter().getDeviceClass() == 1) {
                    receiveGroupId(content);
                }
                break;
            case READ_WIFI_DEVICE_CONFIG:
                if (bleDevice.getFilter().getDeviceClass() == 1) {
                    readWifiDeviceConfig(bleDevice, content);
                }
                break;
            default:
                if (bleDevice.getProtocol() == null) {
                    Log.e("JoyLight", bleDevice.getMac() + "---protocol = null");
                }
                // Any other head goes to the device's protocol parser, but only for the device the
                // UI is showing: the current single device when the stored equip type is 0, or the
                // group UI device when it is 2. Replies from other devices, or from a device
                // without a protocol, are dropped after the log.
                Integer equiptype = SharedPreferencesUtility.getEquiptype();
                if (equiptype == 0 && mCurrentDbBle != null &&
                        TextUtils.equals(mCurrentDbBle.getMac(), bleDevice.getMac()) && bleDevice.getProtocol() != null) {
                    bleDevice.getProtocol().parseData(bleDevice, head, content, bleDevice.getFilter());
                }
                if (equiptype == 2 && mGroupUiDevice != null &&
                        TextUtils.equals(mGroupUiDevice.getMac(), bleDevice.getMac()) && bleDevice.getProtocol() != null) {
                    bleDevice.getProtocol().parseData(bleDevice, head, content, bleDevice.getFilter());
                }
                break;
        }
    }

    /**
     * Ignores the reply once a second-stage timer exists for this MAC, so repeated first-stage
     * replies cannot start a second stage twice. Otherwise it cancels the first-stage retries and
     * answers with bytes 5 and 6 of the reply content, so the content must hold at least seven
     * bytes.
     */
    private void notifyShakeHands(BleDevice bleDevice, byte[] content) {
        if (shake2DisMap.containsKey(bleDevice.getMac())) {
            return;
        }
        if (shake1DisMap.get(bleDevice.getMac()) != null) {
            shake1DisMap.get(bleDevice.getMac()).dispose();
            shake1DisMap.remove(bleDevice.getMac());
        }
        shakeHands(bleDevice, content[5], content[6]);
    }

    /**
     * Second handshake stage. The head is SHAKE_HANDS_CONFIRMATION (1), followed by the same fixed
     * payload as stage one and the two bytes from the device's reply, each XORed with its own
     * constant. Retries and timeout work exactly as in the first stage, with the timer kept in
     * shake2DisMap.
     */
    public void shakeHands(BleDevice bleDevice, byte b6, byte b7) {
        byte[] datas = StringToSixthUtils.pack((byte) 1, (byte) 0x43, (byte) 0x43, (byte) 0x48,
                (byte) 0x49, (byte) 0x50, (byte) (b6 ^ 0x24), (byte) (b7 ^ 0x4c));

        //如果因为各种原因bleDevice对象不一样导致这里没有指令发出去，则在收到设备第一次握手回复的时候清除计时器，并且如果发送第二次握手指令，也在这里清除第二次的计时器
        Disposable shake2Dis = Observable.interval(0, SHAKE_WAIT_TIME, TimeUnit.MILLISECONDS)
                .take(SHAKE_RETRY_COUNT)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        Log.e("JoyLight", "shake2Dis---interval---" + aLong);
                        writeShakeBle(bleDevice, datas);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                }, new Action() {
                    // Reached only when no confirmation disposed the timer within the three
                    // attempts, so the link is dropped and CONNECTION_FAIL is posted.
                    @Override
                    public void run() throws Throwable {
                        BleManager.getInstance().disconnect(bleDevice);
                        EventBus.getDefault().post(new BlueMessage("CONNECTION_FAIL", bleDevice));
                    }
                });
        // Its presence in the map lets notifyShakeHandsConfirmation finish the handshake and also
        // blocks further first-stage replies.
        shake2DisMap.put(bleDevice.getMac(), shake2Dis);
    }

    /**
     * Byte 5 of the content equal to 0 means the device accepted the second stage. shakeSuccess
     * runs only while this MAC still has a pending second-stage timer, so a duplicate confirmation
     * after success, or one arriving after a disconnect cleared the timer, does nothing. Content
     * shorter than six bytes throws inside the try and is only printed.
     */
    public void notifyShakeHandsConfirmation(BleDevice bleDevice, byte[] content) {
        try {
            if (content[5] == (byte) 0x00) {
                if (shake2DisMap.get(bleDevice.getMac()) != null) {
                    shake2DisMap.get(bleDevice.getMac()).dispose();
                    shake2DisMap.remove(bleDevice.getMac());
                    shakeSuccess(bleDevice);
                }
            } else {
                // A non-zero status leaves the timer running, so the second frame keeps being
                // resent until the stage times out into a disconnect.
                Log.e("tag", "第二次握手失败shake hand ack data error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates or updates the stored BlueEqui for the device and posts SHAKE_SUCCESS with it. It
     * then records the device as the active target before posting equip and reconnectionScu.
     */
    private void shakeSuccess(BleDevice bleDevice) {
        // An existing record keeps its names and flags; only its filter is refreshed, and only
        // when the connected device has one.
        BlueEqui blueEqui = DBManager.get().queryDevice(bleDevice.getMac());
        if (blueEqui != null) {
            if (bleDevice.getFilter() != null) {
                blueEqui.setFilter(bleDevice.getFilter());
            }
            DBManager.get().getBlueEquiDao().update(blueEqui);
            EventBus.getDefault().post(new BlueMessage("SHAKE_SUCCESS", blueEqui));
        } else {
            // New records take both display name and real name from the BLE name and are stored
            // with type 1. The WLAN MAC is copied only for Wi-Fi devices that reported one.
            blueEqui = new BlueEqui();
            blueEqui.setName(bleDevice.getName());
            blueEqui.setType(1);
            blueEqui.setMac(bleDevice.getMac());
            blueEqui.setRealName(bleDevice.getName());
            if (bleDevice.getFilter() != null) {
                blueEqui.setFilter(bleDevice.getFilter());
            }
            if (bleDevice.isWifiDevice() && !TextUtils.isEmpty(bleDevice.getWlanMac())) {
                blueEqui.setWlanMac(bleDevice.getWlanMac());
            }
            DBManager.get().getBlueEquiDao().insert(blueEqui);
            EventBus.getDefault().post(new BlueMessage("SHAKE_SUCCESS", blueEqui));
        }
        // In single-device mode (stored equip type 0), the device becomes mCurrentDbBle.
        // Otherwise, with a group open, the first device to finish the handshake becomes the group
        // UI device, and later ones leave it unchanged.
        if (SharedPreferencesUtility.getEquiptype() == 0) {
            setCurrentDbBle(blueEqui);
        } else if (currentGroup != null && mGroupUiDevice == null) {
            mGroupUiDevice = bleDevice;
        }
        EventBus.getDefault().post(new BlueMessage("equip"));
        EventBus.getDefault().post(new BlueMessage("reconnectionScu", blueEqui));
    }

    /**
     * Shared write callback. Both outcomes call SendQueue.notifySend, so a failed write signals
     * the queue exactly as a successful one does.
     */
    private final BleWriteCallback mWriteCallback = new BleWriteCallback() {

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            SendQueue.INSTANCE.notifySend();
            Log.e("JoyLight", "写入指令成功=========");
            Log.e("JoyLight", "justWrite====" + BleUtils.byteArrayToStringOnly(justWrite));
        }

        @Override
        public void onWriteFailure(final BleException exception) {
            SendQueue.INSTANCE.notifySend();
            Log.e("JoyLight", "写入指令失败**********" + exception.getDescription());
        }
    };

    public void writeShakeBle(final BleDevice bleDevice, byte[] datas) {
        writeShakeBle(bleDevice, datas, mWriteCallback);
    }

    /**
     * The connection check happens when the write is queued, not when SendQueue runs it. The
     * device needs a filter for the service and write UUIDs, and a null callback falls back to
     * mWriteCallback.
     */
    private void writeShakeBle(final BleDevice bleDevice, byte[] datas, final BleWriteCallback writeCallback) {
        if (!BleManager.getInstance().isConnected(bleDevice.getMac())) {
            return;
        }
        SendQueue.INSTANCE.send(() -> {
            BleManager.getInstance().write(
                    bleDevice,
                    bleDevice.getFilter().getServiceUUID(),
                    bleDevice.getFilter().getWriteUUID(),
                    datas,
                    writeCallback == null ? mWriteCallback : writeCallback);
            return null;
        });
    }

    /**
     * Same as writeShakeBle, but the write is queued with SendQueue.sendUnimportant and always
     * uses mWriteCallback.
     */
    private void writeUnimportantShakeBle(final BleDevice bleDevice, byte[] datas) {
        if (!BleManager.getInstance().isConnected(bleDevice.getMac())) {
            return;
        }
        SendQueue.INSTANCE.sendUnimportant(false, () -> {
            BleManager.getInstance().write(
                    bleDevice,
                    bleDevice.getFilter().getServiceUUID(),
                    bleDevice.getFilter().getWriteUUID(),
                    datas,
                    mWriteCallback);
            return null;
        });
    }

    /**
     * Starts a GATT connection unless the MAC is already connected or connecting. Leftover timer
     * entries for the MAC are removed first, so an old second-stage key cannot make
     * notifyShakeHands ignore the new first reply. Without the nearby-devices permission nothing
     * happens and no message is shown.
     */
    public void connect(BleDevice device) {
        if (BleManager.getInstance().isConnected(device.getMac())) {
            return;
        }
        if (BleManager.getInstance().isDeviceConnecting(device.getMac())) {
            return;
        }
        shake1DisMap.remove(device.getMac());
        shake2DisMap.remove(device.getMac());

        if (RxPermissionsUtils.isHasNearbyDevices(CaiApplication.getInstance())) {
            BleManager.getInstance().connect(device, new BleGattCallback() {
                @Override
                public void onStartConnect() {
                    Log.e(TAG, "onStartConnect: " + device.getMac());
                    EventBus.getDefault().post(new BlueMessage("CONNECT_START"));
                }

                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                    // SendQueue is reset on every connection outcome: failure, success and
                    // disconnect alike.
                    SendQueue.INSTANCE.reset();
                    // The toast is shown only for a single Bluetooth-only device; group
                    // connections and Wi-Fi devices fail silently apart from the CONNECTION_FAIL
                    // event.
                    if (currentGroup == null && !bleDevice.isWifiDevice()) {
                        ToastUtils.show(R.string.connect_fail_tip);
                    }

                    Log.e(TAG, "onConnectFail: " + bleDevice.getMac() + "--exception=" + exception.toString());
                    EventBus.getDefault().post(new BlueMessage("CONNECTION_FAIL", bleDevice));
                    shake1DisMap.remove(device.getMac());
                    shake2DisMap.remove(device.getMac());
                    // Ble257Exception also posts EVENT_BLE_STATE_EXCEPTION, so listeners can react
                    // to that failure kind separately.
                    if (exception instanceof Ble257Exception) {
                        EventBus.getDefault().post(new BlueMessage("EVENT_BLE_STATE_EXCEPTION"));
                    }
                }

                @Override
                public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                    SendQueue.INSTANCE.reset();
                    Log.e(TAG, "onConnectSuccess: " + bleDevice.getMac());
                    // A successful connection is not yet usable. The MTU request comes next, and
                    // the handshake starts only after its callback has enabled notifications.
                    setMtu(bleDevice);
                }

                @Override
                public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                    SendQueue.INSTANCE.reset();
                    Log.e(TAG, "onDisConnected: " + bleDevice.getMac());
                    // Cancels pending handshake timers, so their completion action cannot later
                    // fire a disconnect and CONNECTION_FAIL for this device.
                    if (shake1DisMap.get(bleDevice.getMac()) != null) {
                        shake1DisMap.get(bleDevice.getMac()).dispose();
                        shake1DisMap.remove(device.getMac());
                    }
                    if (shake2DisMap.get(bleDevice.getMac()) != null) {
                        shake2DisMap.get(bleDevice.getMac()).dispose();
                        shake2DisMap.remove(device.getMac());
                    }
                    EventBus.getDefault().post(new BlueMessage("MSG_DISCONNECTED", bleDevice));
                    // reconnection is posted only for the current single device; other devices get
                    // just MSG_DISCONNECTED.
                    if (mCurrentDbBle != null && mCurrentDbBle.getMac().equals(bleDevice.getMac())) {
                        EventBus.getDefault().post(new BlueMessage("reconnection", bleDevice));
                    }
                    // If the lost device was the group UI device, the first MAC in the group list
                    // that is still connected takes over. When no device is connected, or no group
                    // member is, the slot is cleared.
                    if (currentGroup != null && mGroupUiDevice != null &&
                            TextUtils.equals(bleDevice.getMac(), mGroupUiDevice.getMac())) {
                        List<String> mBlueEqui = currentGroup.getMBlueEqui();
                        List<BleDevice> bleDevices = BleManager.getInstance().getAllConnectedDevice();
                        if (bleDevices == null || bleDevices.isEmpty()) {
                            mGroupUiDevice = null;
                        } else {
                            BleDevice uiDevice = null;
                            for (String mac : mBlueEqui) {
                                BleDevice dev = BleManager.getInstance().getConnectDevice(mac);
                                if (dev != null) {
                                    uiDevice = dev;
                                    break;
                                }
                            }
                            mGroupUiDevice = uiDevice;
                        }
                    }
                }
            });
        }
    }

    /**
     * Connects each given device in turn; without permission it only shows a toast, and only when
     * isTips is true. Null or empty input returns at once.
     */
    public void connect(boolean isTips, BleDevice... bleDevices) {
        if (bleDevices == null || bleDevices.length <= 0) {
            return;
        }
        if (RxPermissionsUtils.isHasNearbyDevices(CaiApplication.getInstance())) {
            for (BleDevice bleDevice : bleDevices) {
                connect(bleDevice);
            }
        } else {
            if (isTips) {
                String tips = CaiApplication.getInstance().getString(R.string.permission_denial_title);
                // permission_denial_title is a format string whose placeholder is filled with the
                // nearby-devices permission name.
                ToastUtils.show(String.format(tips, CaiApplication.getInstance().getString(R.string.permission_nearby_devices)));
            }
        }
    }

    /**
     * Builds each device from its database record; MACs with no stored record are skipped
     * silently.
     */
    public void connect(boolean isTips, String... macs) {
        if (macs == null || macs.length <= 0) {
            return;
        }
        if (RxPermissionsUtils.isHasNearbyDevices(CaiApplication.getInstance())) {
            for (String mac : macs) {
                BleDevice bluetoothData = createBleDevice(mac);
                if (bluetoothData != null) {
                    connect(bluetoothData);
                }
            }
        } else {
            if (isTips) {
                String tips = CaiApplication.getInstance().getString(R.string.permission_denial_title);
                ToastUtils.show(String.format(tips, CaiApplication.getInstance().getString(R.string.permission_nearby_devices)));
            }
        }
    }

    /**
     * Asks for a 250-byte MTU. Either outcome goes on to subscribeBle, so a failed request only
     * leaves writes split at the previous size.
     */
    private void setMtu(final BleDevice bleDevice) {
        BleManager.getInstance().setMtu(bleDevice, Content.MTU_VALUE, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                Log.e("JoyLight", "onsetMTUFailure" + exception.toString());
                subscribeBle(bleDevice);
            }

            @Override
            public void onMtuChanged(int mtu) {
                Log.e("JoyLight", "onMtuChanged---mtu set success");
                // Three bytes of each packet are taken by the ATT header, so an MTU of 250 allows
                // 247-byte write chunks.
                BleManager.getInstance().setSplitWriteNum(mtu - 3);
                subscribeBle(bleDevice);
            }
        });
    }

    /**
     * 20 is the payload size of the default 23-byte BLE MTU, so a larger split size shows that a
     * bigger MTU was applied.
     */
    public boolean isMTUSetSuccess() {
        return BleManager.getInstance().getSplitWriteNum() > 20;
    }

    /**
     * Builds the frame by hand instead of through pack: APP_DEVICE header 0xA0, head
     * GET_FIRMWARE_VERSION, length byte 4 (six bytes minus 2), one payload byte, then the CRC. The
     * CRC is computed while bytes 4 and 5 are still zero. It is written with crcBytes[1] before
     * crcBytes[0], the order pluralWriteShakeBle checks.
     */
    public void getFirmwareVersion() {
        byte[] datas = new byte[6];
        datas[0] = (byte) 0xA0;
        datas[1] = (byte) 0x41;
        datas[2] = (byte) 0x04;
        datas[3] = (byte) 0x01;
        int crc16 = BlockUtils.crc16Check(datas);
        byte[] crcBytes = BleUtils.getShortToByte(crc16);
        datas[4] = crcBytes[1];
        datas[5] = crcBytes[0];
        writeCmd(datas);
    }

    /**
     * 将星期位掩码（bit0~bit6）解析为星期数组
     */
    public TimeUtil.DayOfWeek[] getWeeks(byte weekNo) {
        // Bit i maps to TimeUtil.DayOfWeek.valueof(i) for i from 0 to 6, in ascending order. For
        // weekNo 0x05, bits 0 and 2 are set, giving valueof(0) and valueof(2). Bit 7 is never
        // tested, so a negative byte gives the same result as its low seven bits, and 0 gives an
        // empty array.
        int temp;
        ArrayList<TimeUtil.DayOfWeek> weeks = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            temp = 1 << i;
            if ((temp & weekNo) != 0) {
                weeks.add(TimeUtil.DayOfWeek.valueof(i));
            }
        }
        TimeUtil.DayOfWeek[] array = new TimeUtil.DayOfWeek[weeks.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = weeks.get(i);
        }
        return array;
    }

    /**
     * Command heads carried in byte 1 of a frame; pluralWriteShakeBle dispatches on the Wi-Fi and
     * handshake heads among them.
     */
    public static final byte SHAKE_HANDS = 0x00;//第一次握手
    public static final byte SHAKE_HANDS_CONFIRMATION = 0x01;//第二次握手
    public static final byte SET_WIFI_NAME = 0x02;//设置wifi名称
    public static final byte SET_WIFI_PWD = 0x03;//设置wifi密码
    public static final byte SET_WIFI_ACTION = 0x04;//设置wifi
    public static final byte READ_WIFI_STATE = 0x05;//读取wifi连接状态
    public static final byte GET_MQTT_STATE = 0x06;//读取MQTT连接状态
    public static final byte CHANGE_BIND = 0x08;
    public static final byte SET_GROUP_ID = 0X07;
    /**
     * DEVICE_APP is the header byte required on every received frame; APP_DEVICE is the one
     * getFirmwareVersion puts on its outgoing frame.
     */
    public static final byte DEVICE_APP = (byte) 0xA1;
    public static final byte APP_DEVICE = (byte) 0xA0;
    public static final byte READ_WIFI_DEVICE_CONFIG = 0x09;//查询设备wifi配网状态
    public static final byte READ_RSSI = (byte) 0x0F;//读取RSSI信号强度
    public static final byte SHAKE_MUSIC = (byte) 0x1A;//摇摇律动
    public static final byte SHAKE_PHONE = (byte) 0x1A;//摇一摇
    public static final byte SHAKE_PHONELV = (byte) 0x51;//摇一摇
    public static final byte SHAKE_ATTRIBUTE = (byte) 0x10;//摇一摇
    public static final byte CONNECT_WIFI = 0x01;
    public static final byte DISCONNECT_WIFI = 0x00;
    public static final byte READ_WIFI_CONFIG_TYPE_STATE = 0x01;
    /**
     * The cloud-name, bind-state and certificate values equal the data[0] cases that
     * readWifiDeviceConfig handles.
     */
    public static final byte READ_WIFI_CONFIG_TYPE_CLOUD_NAME = 0x04;
    public static final byte READ_WIFI_CONFIG_TYPE_BIND_STATE = 0x06;
    public static final byte READ_WIFI_DEVICE_CERTIFICATE_STATE = 0x07;
    public static final byte CMD_RESET_DEVICE = 0x0C;
    public static final byte SET_TIMEZONE = 0x0D;
    public static final byte CANCEL_WIFI_DEVICE_OTA = 0x0E;
    public static final byte READ_IP = 0x36;
    public static final byte GET_FIRMWARE_VERSION = 0x41;

    /**
     * Packs the head and payload into a full frame with StringToSixthUtils.pack and sends it
     * through the routing in writeCmd(byte[]).
     */
    public void writeCmd(byte head, byte... data) {
        byte[] sixthData = StringToSixthUtils.pack(head, data);
        writeCmd(sixthData);
    }

    /**
     * Devices whose cloud names are joined into the group instruction when a group command goes
     * over the cloud. It is filled from outside this class.
     */
    public List<BlueEqui> currentWiFiList = new ArrayList<>();

    /**
     * ProtocolManager.judgeType chooses between the two lambdas: the first sends the frame's
     * string form through WifiControlManager, the second writes it over BLE. In the cloud path, a
     * group uses its cloud group id plus the comma-joined cloud names of currentWiFiList;
     * otherwise the current device's cloud name is used.
     */
    public void writeCmd(byte[] datas) {
        ProtocolManager.Companion.getInstance().judgeType(
                () -> {
                    if (currentGroup != null) {
                        WifiControlManager.getInstance().sendGroupInstruction(currentGroup.getCloudGroupId(),
                                StringUtils.joinStringArray(DeviceUtils.getCloudNames(getInstance().currentWiFiList), ","),
                                BleUtils.byteArrayToStringOnly(datas));
                    } else {
                        WifiControlManager.getInstance().sendInstruction(
                                mCurrentDbBle.getCloudName(),
                                BleUtils.byteArrayToStringOnly(datas));
                    }
                    return null;
                },
                () -> {
                    // BLE group path: nothing is sent when no device is connected at all.
                    // Otherwise every group MAC with a live connection gets the frame, in group
                    // order, each as its own queued write.
                    if (currentGroup != null) {
                        List<String> mBlueEqui = currentGroup.getMBlueEqui();
                        List<BleDevice> bleDevices = BleManager.getInstance().getAllConnectedDevice();
                        if (bleDevices == null || bleDevices.isEmpty()) {
                            return null;
                        }
                        for (String mac : mBlueEqui) {
                            BleDevice dev = BleManager.getInstance().getConnectDevice(mac);
                            if (dev != null) {
                                writeShakeBle(dev, datas, mWriteCallback);
                            }
                        }
                    } else {
                        // The single-device BLE path rebuilds a BleDevice from the stored record,
                        // so the write uses its filter's UUIDs; with no current device nothing is
                        // sent.
                        if (mCurrentDbBle != null) {
                            writeShakeBle(createBleDevice(mCurrentDbBle), datas, mWriteCallback);
                        }
                    }
                    return null;
                }
        );

    }

    /**
     * Identical to writeCmd, except that a single device on the cloud path is sent through
     * sendInstructionUnloading; group sends and the BLE path are unchanged.
     */
    public void writeUnLoadingCmd(byte[] datas) {
        ProtocolManager.Companion.getInstance().judgeType(
                () -> {
                    if (currentGroup != null) {
                        WifiControlManager.getInstance().sendGroupInstruction(currentGroup.getCloudGroupId(),
                                StringUtils.joinStringArray(DeviceUtils.getCloudNames(getInstance().currentWiFiList), ","),
                                BleUtils.byteArrayToStringOnly(datas));
                    } else {
                        WifiControlManager.getInstance().sendInstructionUnloading(
                                mCurrentDbBle.getCloudName(),
                                BleUtils.byteArrayToStringOnly(datas));
                    }
                    return null;
                },
                () -> {
                    if (currentGroup != null) {
                        List<String> mBlueEqui = currentGroup.getMBlueEqui();
                        List<BleDevice> bleDevices = BleManager.getInstance().getAllConnectedDevice();
                        if (bleDevices == null || bleDevices.isEmpty()) {
                            return null;
                        }
                        for (String mac : mBlueEqui) {
                            BleDevice dev = BleManager.getInstance().getConnectDevice(mac);
                            if (dev != null) {
                                writeShakeBle(dev, datas, mWriteCallback);
                            }
                        }
                    } else {
                        if (mCurrentDbBle != null) {
                            writeShakeBle(createBleDevice(mCurrentDbBle), datas, mWriteCallback);
                        }
                    }
                    return null;
                }
        );
    }

    /**
     * Always uses Bluetooth, bypassing judgeType, with the same group and single-device targeting
     * as the BLE branch of writeCmd.
     */
    public void forceWriteBlueCmd(byte[] datas) {
        if (currentGroup != null) {
            List<String> mBlueEqui = currentGroup.getMBlueEqui();
            List<BleDevice> bleDevices = BleManager.getInstance().getAllConnectedDevice();
            if (bleDevices == null || bleDevices.isEmpty()) {
                return;
            }
            for (String mac : mBlueEqui) {
                BleDevice dev = BleManager.getInstance().getConnectDevice(mac);
                if (dev != null) {
                    writeShakeBle(dev, datas, mWriteCallback);
                }
            }
        } else {
            if (mCurrentDbBle != null) {
                writeShakeBle(createBleDevice(mCurrentDbBle), datas, mWriteCallback);
            }
        }
    }

    /**
     * Packs like writeCmd(byte, byte...) but sends over BLE only, through SendQueue's unimportant
     * path.
     */
    public void writeUnimportantCmd(byte head, byte... data) {
        byte[] sixthData = StringToSixthUtils.pack(head, data);
        writeUnimportantCmd(sixthData);
    }

    /**
     * BLE-only counterpart of forceWriteBlueCmd that queues each write through
     * writeUnimportantShakeBle; there is no cloud path.
     */
    public void writeUnimportantCmd(byte[] datas) {
        if (currentGroup != null) {
            List<String> mBlueEqui = currentGroup.getMBlueEqui();
            List<BleDevice> bleDevices = BleManager.getInstance().getAllConnectedDevice();
            if (bleDevices == null || bleDevices.isEmpty()) {
                return;
            }
            for (String mac : mBlueEqui) {
                BleDevice dev = BleManager.getInstance().getConnectDevice(mac);
                if (dev != null) {
                    writeUnimportantShakeBle(dev, datas);
                }
            }
        } else {
            if (mCurrentDbBle != null) {
                writeUnimportantShakeBle(createBleDevice(mCurrentDbBle), datas);
            }
        }
    }

    /**
     * The name is only logged; listeners get EVENT_WIFI_NAME without the value.
     */
    private void readWifiName(byte[] data) {
        String allStr = BleUtils.byteArrayToString(data);
        Log.e(TAG, "设备回复：wifiName is (" + BleUtils.byteArrayDecodeToString(data) + ") " + allStr);
        EventBus.getDefault().post(new EventBusMessage("EVENT_WIFI_NAME"));
    }

    /**
     * The password reply's content is neither read nor logged; only EVENT_WIFI_PWD is posted.
     */
    private void readWifiPWD(byte[] data) {
        Log.e(TAG, "设备回复：wifi pwd received");
        EventBus.getDefault().post(new EventBusMessage("EVENT_WIFI_PWD"));
    }

    private void receiveGroupId(byte[] data) {
        String allStr = BleUtils.byteArrayToString(data);
        Log.e(TAG, "设备回复：分组id is (" + BleUtils.byteArrayDecodeToString(data) + ") " + allStr);
        EventBus.getDefault().post(new EventBusMessage("EVENT_WIFI_GROUP_ID"));
    }

    /**
     * Logs the reply in hex and decoded form. An empty reply makes data[0] throw, and that
     * exception is caught and printed.
     */
    private void changeBind(byte[] data) {
        try {
            String content = BleUtils.byteArrayToString(data);
            Log.e(TAG, "设备回复：changeBind " + "(" + BleUtils.byteArrayDecodeToString(data) + ") " + content);
            byte isBind = data[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logged only; no event is posted for this reply.
     */
    private void readConnectDisconnectWifi(byte[] data) {
        String content = BleUtils.byteArrayToString(data);
        Log.e(TAG, "设备回复：开启/断开wifi连接 " + content);
    }

    /**
     * data[0] is the Wi-Fi status. 0x01 posts EVENT_WIFI_STATE true and 0xFF is ignored; every
     * other value posts false, picks a message and marks the stored device offline. Codes 0x00,
     * 0x02, 0x03 and 0x04 have their own strings, while any other code, say 0x07, falls back to
     * wifi_config_fail. An empty reply throws on data[0] and is only printed.
     */
    private void readWifiState(BleDevice bleDevice, byte[] data) {
        try {
            String content = BleUtils.byteArrayToString(data);
            Log.e(TAG, "设备回复：wifi 连接状态= " + content);
            byte name = data[0];
            if (name == (byte) 0x01) {
                //连接成功
                EventBus.getDefault().post(new EventBusMessage("EVENT_WIFI_STATE", true));

            } else if (name != (byte) 0xFF) {
                EventBus.getDefault().post(new EventBusMessage("EVENT_WIFI_STATE", false));

                String context = "";
                if (name == (byte) 0x00) {
                    context = CaiApplication.getInstance().getString(R.string.wifi_disconnected);
                } else if (name == (byte) 0x02) {
                    context = CaiApplication.getInstance().getString(R.string.wifi_password_error);
                } else if (name == (byte) 0x03) {
                    context = CaiApplication.getInstance().getString(R.string.not_find_wifi);
                } else if (name == (byte) 0x04) {
                    context = CaiApplication.getInstance().getString(R.string.wifi_weak);
                }
                // 0x00 already has its own string, so the generic failure text applies only to
                // codes without a message.
                if (name != 0x00 && TextUtils.isEmpty(context)) {
                    context = CaiApplication.getInstance().getString(R.string.wifi_config_fail);
                }

                Log.e(TAG, context);

                // The toast appears only while the startWifiConfig flag is set; outside that flow,
                // failures are silent apart from the event.
                boolean startWifiConfig = SharedPreferencesUtility.getBoolean("startWifiConfig");
                if (startWifiConfig) {
                    ToastUtils.show(context);
                }

                //wifi断开连接 则判断数据库是否保存
                BlueEqui blueEqui = DBManager.get().queryDevice(bleDevice.getMac());
                if (blueEqui != null) {
                    blueEqui.setWifiOnline(false);
                    DBManager.get().getBlueEquiDao().update(blueEqui);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * data[0] is the MQTT state. 0x02 marks the stored device configured and online and posts
     * EVENT_WIFI_CONFIG_STATE true; 0x00 and 0x03 clear both flags and post false. Other values
     * and empty replies change nothing. The event is posted even when the device has no database
     * record.
     */
    private void readMQTTState(BleDevice bleDevice, byte[] data) {
        if (data.length > 0) {
            String content = BleUtils.byteArrayToString(data);
            Log.e(TAG, "设备回复：MQTT state is " + content);
            byte name = data[0];
            BlueEqui blueEqui = DBManager.get().queryDevice(bleDevice.getMac());
            if (name == 0x02) {
                if (blueEqui != null) {
                    blueEqui.setWifiConfig(true);
                    blueEqui.setWifiOnline(true);
                    DBManager.get().getBlueEquiDao().update(blueEqui);
                }
                EventBus.getDefault().post(new EventBusMessage("EVENT_WIFI_CONFIG_STATE", true));
            } else if (name == 0x03 || name == 0x00) {
                if (blueEqui != null) {
                    blueEqui.setWifiConfig(false);
                    blueEqui.setWifiOnline(false);
                    DBManager.get().getBlueEquiDao().update(blueEqui);
                }
                EventBus.getDefault().post(new EventBusMessage("EVENT_WIFI_CONFIG_STATE", false));
            }
        }
    }

    /**
     * 查询设备wifi配网状态
     */
    private void readWifiDeviceConfig(BleDevice bleDevice, byte[] data) {
        // data[0] selects what is reported. With more than one byte, 0x04 carries the cloud name
        // in the rest, 0x06 a bind flag in data[1], and 0x07 a certificate flag in data[1]; for
        // example {0x06, 0x01} marks the device bound. A lone 0x04 byte means the device has no
        // cloud name, and the stored one is cleared.
        if (data.length > 1) {
            BlueEqui blueEqui = DBManager.get().queryDevice(bleDevice.getMac());
            byte name = data[0];
            if (name == 0x04) {
                byte[] nameByte = new byte[data.length - 1];
                System.arraycopy(data, 1, nameByte, 0, nameByte.length);
                String cloudName = BleUtils.byteArrayDecodeToString(nameByte);
                Log.e(TAG, "设备回复：cloud name=== " + cloudName);
                // An empty decoded name leaves the stored cloud name untouched and posts no event.
                if (blueEqui != null && !TextUtils.isEmpty(cloudName)) {
                    blueEqui.setCloudName(cloudName);
                    DBManager.get().getBlueEquiDao().update(blueEqui);

                    EventBus.getDefault().post(new EventBusMessage("EVENT_WIFI_READ_CLOUD_NAME"));
                }
            } else if (name == 0x06) {
                //绑定状态
                if (blueEqui != null) {
                    byte state = data[1];
                    // Only the value 1 counts as bound; any other byte is treated as unbound.
                    boolean isSucc = state == 1;
                    EventBus.getDefault().post(new EventBusMessage("EVENT_WIFI_BIND_USER", isSucc));
                    if (isSucc) {
                        Log.e(TAG, "设备回复：绑定状态===已绑定 ");
                        blueEqui.setWifiConfig(true);
                    } else {
                        // Unbinding also clears the subscribe and online flags, not just the
                        // configured flag.
                        blueEqui.setWifiConfig(false);
                        blueEqui.setSubscribe(false);
                        blueEqui.setWifiOnline(false);
                        Log.e(TAG, "设备回复：绑定状态===未绑定 ");
                    }
                    DBManager.get().getBlueEquiDao().update(blueEqui);

                    // While the startWifiConfig flag is set, the bind result is also posted as
                    // EVENT_WIFI_CONFIG_STATE.
                    boolean startWifiConfig = SharedPreferencesUtility.getBoolean("startWifiConfig");
                    if (startWifiConfig) {
                        EventBus.getDefault().post(new EventBusMessage("EVENT_WIFI_CONFIG_STATE", state == 1));
                    }
                }
            } else if (name == 0x07) {
                //证书烧录状态
                if (blueEqui != null) {
                    // The certificate state is only reported by event; the stored record is
                    // required but not changed.
                    byte state = data[1];
                    boolean isSucc = state == 1;
                    Log.e(TAG, "证书烧录状态===" + isSucc);
                    EventBus.getDefault().post(new EventBusMessage("EVENT_WIFI_CERTIFICATE_STATE", isSucc));
                }
            }
        } else {
            if (data.length > 0) {
                byte name = data[0];
                if (name == 0x04) {
                    BlueEqui blueEqui = DBManager.get().queryDevice(bleDevice.getMac());
                    if (blueEqui != null) {
                        blueEqui.setCloudName("");
                        DBManager.get().getBlueEquiDao().update(blueEqui);

                        EventBus.getDefault().post(new EventBusMessage("EVENT_WIFI_READ_CLOUD_NAME"));
                    }
                }
            }
        }
    }

    /**
     * 当仅可以进行wifi控制时
     *
     * @return 返回true表示当前连接的设备只能进行wifi控制
     */
    public boolean showTipsViewWhenOnlyWifiControl() {
        // True only for a configured Wi-Fi device that cannot be reached over BLE, either because
        // Bluetooth is off or because its MAC is not connected; with no current device it is
        // false.
        return mCurrentDbBle != null &&
                mCurrentDbBle.isWifiDevice() &&
                mCurrentDbBle.isWifiConfig() &&
                (!BleManager.getInstance().isBlueEnable() || !BleManager.getInstance().isConnected(mCurrentDbBle.getMac()));

    }

    /**
     * Reuses the live BleDevice for the MAC when one is connected, so the setters below change
     * that shared object. Otherwise it wraps the adapter's remote device with zero RSSI, no scan
     * record and a timestamp of 0.
     */
    public BleDevice createBleDevice(BlueEqui blueEqui) {
        BleDevice bleDevice = BleManager.getInstance().getConnectDevice(blueEqui.getMac());
        if (bleDevice == null) {
            // getRemoteDevice needs the stored MAC to be a valid Bluetooth address; Android throws
            // IllegalArgumentException otherwise.
            BluetoothDevice device = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(blueEqui.getMac());
            bleDevice = new BleDevice(device, 0, null, 0L);
        }
        bleDevice.setWlanMac(blueEqui.getWlanMac());

        BleDeviceFilter filter = blueEqui.getFilter();
        bleDevice.setFilter(filter);
        // Device class 2 uses MagicLightProtocol and class 3 uses PIRLightProtocol. Every other
        // class, and a record with no filter, gets QCLightProtocol.
        if (filter != null && filter.getDeviceClass() == 2) {
            bleDevice.setProtocol(MagicLightProtocol.getInstance());
        } else if (filter != null && filter.getDeviceClass() == 3) {
            bleDevice.setProtocol(PIRLightProtocol.Companion.getInstance());
        } else {
            bleDevice.setProtocol(QCLightProtocol.Companion.getInstance());
        }
        return bleDevice;
    }

    /**
     * Returns null when the MAC has no stored record, which lets connect(boolean, String...) skip
     * unknown devices.
     */
    public BleDevice createBleDevice(String mac) {
        BlueEqui blueEqui = DBManager.get().queryDevice(mac);
        if (blueEqui != null) {
            return createBleDevice(blueEqui);
        }
        return null;

    }
}
