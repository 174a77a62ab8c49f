/*
 * Holds one device record parsed from JSON by Gson. Each @SerializedName key maps a JSON property
 * onto a private field, and the getters and setters read and write those fields with no checks or
 * conversion. Keys absent from the JSON leave the field at its Java default, so numeric fields
 * read 0 and text fields read null, and a missing value looks the same as a real 0. The class is
 * Serializable without a declared serialVersionUID, so adding, removing or retyping a field
 * changes the computed ID, and older serialized copies will then fail to load.
 */
package com.th.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>
 * 设备bean
 */
public class CloudDeviceBean implements Serializable {
    /**
     * Stored as int, so only numeric JSON values parse into it; a JSON boolean under this key
     * would make Gson fail.
     */
    @SerializedName("deviceAlexa")
    private int deviceAlexa;
    @SerializedName("deviceClass")
    private String deviceClass;
    @SerializedName("deviceGoogle")
    private int deviceGoogle;
    @SerializedName("deviceGroupGroup")
    private long deviceGroupGroup;
    /**
     * deviceGroupGroup and deviceGroupId are separate long fields filled from separate keys;
     * neither is derived from the other here.
     */
    @SerializedName("deviceGroupId")
    private long deviceGroupId;
    @SerializedName("deviceGroupName")
    private String deviceGroupName;
    /**
     * A long, so identifiers beyond the int range, such as 3000000000, are kept intact.
     */
    @SerializedName("deviceId")
    private long deviceId;
    @SerializedName("deviceName")
    private String deviceName;
    @SerializedName("deviceState")
    private int deviceState;
    @SerializedName("deviceMac")
    private String deviceMac;
    @SerializedName("deviceWlanMac")
    private String deviceWlanMac;
    /**
     * The JSON key is "deviceAndroidName" while the field is deviceRealName. Renaming the field
     * leaves the JSON key unchanged, but editing the annotation stops this value from being
     * parsed.
     */
    @SerializedName("deviceAndroidName")
    private String deviceRealName;
    @SerializedName("deviceSubclass")
    private int deviceSubclass;
    @SerializedName("deviceType")
    private int deviceType;

    public int getDeviceAlexa() {
        return deviceAlexa;
    }

    public void setDeviceAlexa(int deviceAlexa) {
        this.deviceAlexa = deviceAlexa;
    }

    public String getDeviceClass() {
        return deviceClass;
    }

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    public int getDeviceGoogle() {
        return deviceGoogle;
    }

    public void setDeviceGoogle(int deviceGoogle) {
        this.deviceGoogle = deviceGoogle;
    }

    public long getDeviceGroupGroup() {
        return deviceGroupGroup;
    }

    public void setDeviceGroupGroup(long deviceGroupGroup) {
        this.deviceGroupGroup = deviceGroupGroup;
    }

    public long getDeviceGroupId() {
        return deviceGroupId;
    }

    public void setDeviceGroupId(long deviceGroupId) {
        this.deviceGroupId = deviceGroupId;
    }

    public String getDeviceGroupName() {
        return deviceGroupName;
    }

    public void setDeviceGroupName(String deviceGroupName) {
        this.deviceGroupName = deviceGroupName;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(int deviceState) {
        this.deviceState = deviceState;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceWlanMac() {
        return deviceWlanMac;
    }

    public void setDeviceWlanMac(String deviceWlanMac) {
        this.deviceWlanMac = deviceWlanMac;
    }

    public String getDeviceRealName() {
        return deviceRealName;
    }

    public void setDeviceRealName(String deviceRealName) {
        this.deviceRealName = deviceRealName;
    }

    public int getDeviceSubclass() {
        return deviceSubclass;
    }

    public void setDeviceSubclass(int deviceSubclass) {
        this.deviceSubclass = deviceSubclass;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
