/*
 * Holds one kind of BLE device's identity and connection settings, filled by Gson from JSON keys
 * that often differ from the field names. The scan, service, write and notify UUIDs are stored as
 * received and reshaped only when read. The scan UUID is lowercased, and the other three are
 * lowercased and wrapped into a full 128-bit UUID string. Plain fields pass through their getters
 * and setters unchanged.
 */
package com.clj.fastble.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

/**
 * 设备过滤信息 bean 类
 */
public class BleDeviceFilter implements Serializable {
    @SerializedName("deviceId")
    private long deviceId;
    @SerializedName("deviceType")
    private int deviceType; // 设备类型
    @SerializedName("deviceTypeName")
    private String deviceTypeName; // 设备类型名称
    @SerializedName("deviceName")
    private String deviceName;    /// 设备名称

    /**
     * The JSON key "deviceScanning" fills this field, and "deviceUuid", "deviceWrite" and
     * "deviceNotice" below fill the service, write and notify UUIDs.
     */
    @SerializedName("deviceScanning")
    private String scanUUID; // 扫描过滤的UUID
    @SerializedName("deviceUuid")
    private String serviceUUID; // 服务UUID
    @SerializedName("deviceWrite")
    private String writeUUID; // 写数据时的UUID
    @SerializedName("deviceNotice")
    private String notifyUUID; // notify特征值

    @SerializedName("deviceClass")
    private int deviceClass;//产品分类
    @SerializedName("deviceClassName")
    private String deviceClassName;//产品名称（分类名称）
    @SerializedName("deviceChip")
    private String deviceChip;//芯片命名

    @SerializedName("deviceMoldPid")
    private String deviceMoldPid; //模具编号

    @SerializedName("deviceMoldNumber")
    private String deviceMoldNumber; //产品编号


    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    //扫描UUID时小写
    public String getScanUUID() {
        // Throws NullPointerException if no scan UUID was set; Locale.ROOT keeps the lowercasing
        // the same whatever the device language.
        return scanUUID.toLowerCase(Locale.ROOT);
    }

    public void setScanUUID(String scanUUID) {
        this.scanUUID = scanUUID;
    }

    //设备直接返回为“16位”，需要拼一下转换成 128 位，需要转换成小写
    public String getServiceUUID() {
        // Example: a stored "AB12" becomes "0000ab12-0000-1000-8000-00805f9b34fb". The stored text
        // is used as given, so the 8-4-4-4-12 layout only holds when it has exactly four
        // characters, and a null value throws NullPointerException.
        return "0000" + serviceUUID.toLowerCase(Locale.ROOT) + "-0000-1000-8000-00805f9b34fb";
    }

    public void setServiceUUID(String serviceUUID) {
        this.serviceUUID = serviceUUID;
    }

    public String getWriteUUID() {
        // Built exactly like getServiceUUID, so the same rules on length and null apply.
        return  "0000" + writeUUID.toLowerCase(Locale.ROOT) + "-0000-1000-8000-00805f9b34fb";
    }

    public void setWriteUUID(String writeUUID) {
        this.writeUUID = writeUUID;
    }

    public String getNotifyUUID() {
        // Also built like getServiceUUID, so callers always get the expanded lowercase form, never
        // the stored short value.
        return "0000" + notifyUUID.toLowerCase(Locale.ROOT) + "-0000-1000-8000-00805f9b34fb";
    }

    public void setNotifyUUID(String notifyUUID) {
        this.notifyUUID = notifyUUID;
    }

    public int getDeviceClass() {
        return deviceClass;
    }

    /**
     * The parameter name differs, but it sets deviceClass, which the JSON key "deviceClass" also
     * fills.
     */
    public void setDeviceClass(int superType) {
        this.deviceClass = superType;
    }

    public String getDeviceClassName() {
        return deviceClassName;
    }

    public void setDeviceClassName(String deviceClassName) {
        this.deviceClassName = deviceClassName;
    }

    public String getDeviceChip() {
        return deviceChip;
    }

    public void setDeviceChip(String deviceChip) {
        this.deviceChip = deviceChip;
    }

    public String getDeviceMoldPid() {
        return deviceMoldPid;
    }

    public void setDeviceMoldPid(String deviceMoldPid) {
        this.deviceMoldPid = deviceMoldPid;
    }

    public String getDeviceMoldNumber() {
        return deviceMoldNumber;
    }

    public void setDeviceMoldNumber(String deviceMoldNumber) {
        this.deviceMoldNumber = deviceMoldNumber;
    }

    @Override
    public String toString() {
        // Prints the stored raw UUID values, not the lowercased or expanded ones the getters
        // return, and does not throw when they are null.
        return "BleDeviceFilter{" +
                "deviceId=" + deviceId +
                ", deviceType=" + deviceType +
                ", deviceTypeName='" + deviceTypeName + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", scanUUID='" + scanUUID + '\'' +
                ", serviceUUID='" + serviceUUID + '\'' +
                ", writeUUID='" + writeUUID + '\'' +
                ", notifyUUID='" + notifyUUID + '\'' +
                ", deviceClass=" + deviceClass +
                ", deviceClassName='" + deviceClassName + '\'' +
                ", deviceChip='" + deviceChip + '\'' +
                ", deviceMoldPid='" + deviceMoldPid + '\'' +
                ", deviceMoldNumber='" + deviceMoldNumber + '\'' +
                '}';
    }
}
