/*
 * Stands in for FastBle's BleManager (the library is not served by any registry). There is no
 * radio here: the lights are StandInLight objects. A scan finds the ones not connected; connect,
 * notify and setMtu succeed for them; each write hands the frame to its light, which keeps it and
 * may answer through the notify callback. Callbacks run on the main looper, as FastBle's do.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.TimeoutException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    private BluetoothAdapter bluetoothAdapter;
    private boolean log;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private BleScanCallback scanCallback;
    private final List<BleDevice> scanResults = new ArrayList<>();
    private final Set<String> connecting = new HashSet<>();
    private final Map<String, BleDevice> connected = new LinkedHashMap<>();
    private final Map<String, BleGattCallback> gattCallbacks = new HashMap<>();
    private int splitWriteNum = 20;

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void init(Application app) {
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager == null ? null : manager.getAdapter();
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public boolean isBlueEnable() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    /** Reports each stand-in light that is not connected; a timeout of 0 scans until cancelScan. */
    public synchronized void scan(final BleScanCallback callback) {
        if (scanCallback != null || !isBlueEnable()) {
            post(() -> callback.onScanStarted(false));
            return;
        }
        scanCallback = callback;
        scanResults.clear();
        post(() -> {
            callback.onScanStarted(true);
            for (StandInLight light : StandInLight.all()) {
                if (scanCallback != callback) {
                    return;
                }
                if (isConnected(light.getMac())) {
                    continue;
                }
                BleDevice device = light.advertise(bluetoothAdapter);
                synchronized (this) {
                    scanResults.add(device);
                }
                callback.onLeScan(device);
                callback.onScanning(device);
            }
        });
        long timeOut = scanRule.getScanTimeOut();
        if (timeOut > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (scanCallback == callback) {
                    cancelScan();
                }
            }, timeOut);
        }
    }

    public synchronized void cancelScan() {
        final BleScanCallback callback = scanCallback;
        if (callback == null) {
            return;
        }
        scanCallback = null;
        final List<BleDevice> results = new ArrayList<>(scanResults);
        post(() -> callback.onScanFinished(results));
    }

    /** Succeeds for a stand-in light while Bluetooth is on; otherwise fails as a timeout. */
    public void connect(final BleDevice device, final BleGattCallback callback) {
        final String mac = device.getMac();
        synchronized (this) {
            connecting.add(mac);
        }
        post(callback::onStartConnect);
        post(() -> {
            synchronized (this) {
                if (!connecting.remove(mac)) {
                    return; // cancelConnect came first
                }
            }
            StandInLight light = StandInLight.find(mac);
            if (light == null || !isBlueEnable()) {
                callback.onConnectFail(device, new TimeoutException());
                return;
            }
            synchronized (this) {
                connected.put(mac, device);
                gattCallbacks.put(mac, callback);
            }
            // FastBle passes the BluetoothGatt and the GATT status here; this stub passes null and
            // 0, and no device is actually contacted.
            callback.onConnectSuccess(device, null, 0);
        });
    }

    public synchronized boolean isConnected(String mac) {
        return connected.containsKey(mac);
    }

    public synchronized boolean isDeviceConnecting(String mac) {
        return connecting.contains(mac);
    }

    public boolean isDeviceConnecting(BleDevice device) {
        return isDeviceConnecting(device.getMac());
    }

    public synchronized BleDevice getConnectDevice(String mac) {
        return connected.get(mac);
    }

    public synchronized List<BleDevice> getAllConnectedDevice() {
        return new ArrayList<>(connected.values());
    }

    public synchronized void cancelConnect(String mac) {
        connecting.remove(mac);
    }

    public void disconnect(BleDevice device) {
        disconnect(device.getMac());
    }

    public void disconnect(String mac) {
        final BleDevice device;
        final BleGattCallback callback;
        synchronized (this) {
            device = connected.remove(mac);
            callback = gattCallbacks.remove(mac);
        }
        StandInLight light = StandInLight.find(mac);
        if (light != null) {
            light.notifyCallback = null;
        }
        if (device != null && callback != null) {
            post(() -> callback.onDisConnected(true, device, null, 0));
        }
    }

    public void disconnectAllDevice() {
        for (BleDevice device : getAllConnectedDevice()) {
            disconnect(device.getMac());
        }
    }

    public void destroy() {
        cancelScan();
        disconnectAllDevice();
    }

    /** Subscribes to the light's notifications; its answers arrive in onCharacteristicChanged. */
    public void notify(BleDevice device, String serviceUUID, String notifyUUID, final BleNotifyCallback callback) {
        StandInLight light = connectedLight(device.getMac());
        if (light == null) {
            post(() -> callback.onNotifyFailure(new BleException(102, "device not connected")));
            return;
        }
        light.notifyCallback = callback;
        post(callback::onNotifySuccess);
    }

    /** Hands the frame to the light in one piece; the light keeps it and may answer. No data fails. */
    public void write(BleDevice device, String serviceUUID, String writeUUID, byte[] data, final BleWriteCallback callback) {
        StandInLight light = connectedLight(device.getMac());
        if (light == null) {
            post(() -> callback.onWriteFailure(new BleException(102, "device not connected")));
            return;
        }
        if (data == null) {
            post(() -> callback.onWriteFailure(new BleException(103, "data is null")));
            return;
        }
        final byte[] frame = data.clone();
        if (log) {
            Log.d("BleManager", "write " + device.getMac() + ": " + HexUtil.formatHexString(frame, true));
        }
        // FastBle splits the data into packets of splitWriteNum bytes and reports onWriteSuccess
        // once per packet with its index and the total count; this stub ignores splitWriteNum,
        // reports a single call of 1 of 1 carrying the whole frame, and the light receives the
        // frame in one piece.
        post(() -> callback.onWriteSuccess(1, 1, frame));
        light.receive(frame);
    }

    public void setMtu(BleDevice device, final int mtu, final BleMtuChangedCallback callback) {
        if (connectedLight(device.getMac()) == null) {
            post(() -> callback.onSetMTUFailure(new BleException(102, "device not connected")));
            return;
        }
        // The requested mtu is echoed back unchanged; FastBle reports the value that was
        // negotiated with the peer.
        post(() -> callback.onMtuChanged(mtu));
    }

    public int getSplitWriteNum() {
        return splitWriteNum;
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) {
            splitWriteNum = num;
        }
        return this;
    }

    private StandInLight connectedLight(String mac) {
        return isConnected(mac) ? StandInLight.find(mac) : null;
    }

    /** Drops every link, scan and pending connect without callbacks (a new set of lights). */
    synchronized void forget() {
        scanCallback = null;
        scanResults.clear();
        connecting.clear();
        connected.clear();
        gattCallbacks.clear();
        splitWriteNum = 20;
    }
}
