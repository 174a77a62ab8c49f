/*
 * Stands in for FastBle's BleDevice (the library is not served by any registry): one remote light
 * as a scan found it, with the filter, protocol and Wi-Fi MAC that the app attaches to it.
 */
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

import com.clj.fastble.protocol.IProtocol;

import java.util.List;

public class BleDevice {

    private final BluetoothDevice mDevice;
    private final int mRssi;
    private final byte[] mScanRecord;
    private IProtocol mProtocol;
    private BleDeviceFilter mFilter;
    private String mWlanMac;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        mDevice = device;
        mRssi = rssi;
        mScanRecord = scanRecord;
    }

    public String getName() {
        return mDevice.getName();
    }

    public String getMac() {
        return mDevice.getAddress();
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    /** True when a device with the same MAC is already in the list. */
    public boolean isInList(List<BleDevice> list) {
        for (BleDevice device : list) {
            if (getMac().equals(device.getMac())) {
                return true;
            }
        }
        return false;
    }

    public IProtocol getProtocol() {
        return mProtocol;
    }

    public void setProtocol(IProtocol protocol) {
        mProtocol = protocol;
    }

    public BleDeviceFilter getFilter() {
        return mFilter;
    }

    public void setFilter(BleDeviceFilter filter) {
        mFilter = filter;
    }

    public String getWlanMac() {
        return mWlanMac;
    }

    public void setWlanMac(String wlanMac) {
        mWlanMac = wlanMac;
    }

    /** Wi-Fi module lights: the QC and HC Wi-Fi types of DeviceTypeConstants. */
    public boolean isWifiDevice() {
        if (mFilter == null) {
            return false;
        }
        int type = mFilter.getDeviceType();
        return (type >= DeviceTypeConstants.DEVICE_QC_TYPE_WIFI_1 && type <= DeviceTypeConstants.DEVICE_QC_TYPE_WIFI_5)
                || (type >= DeviceTypeConstants.DEVICE_HC_TYPE_WIFI_1 && type <= DeviceTypeConstants.DEVICE_HC_TYPE_WIFI_5);
    }

    /** By device class: 1 is QC. */
    public static boolean isQCDevice(int deviceClass) {
        return deviceClass == DeviceTypeConstants.DEVICE_TYPE_QC;
    }

    /** By device class: 2 is HC. */
    public static boolean isHCDevice(int deviceClass) {
        return deviceClass == DeviceTypeConstants.DEVICE_TYPE_HC;
    }

    /** By device type: the QC types with cold and warm white. */
    public static boolean isQCDeviceHasCW(int deviceType) {
        return DeviceTypeConstants.isHasQCColdWarm(deviceType);
    }

    @Override
    public String toString() {
        return "BleDevice{name=" + getName() + ", mac=" + getMac() + ", rssi=" + mRssi + "}";
    }
}
