package com.th.common.bean;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.clj.fastble.data.BleDeviceFilter;
import com.google.gson.Gson;
import com.th.common.storage.DBManager;

import java.io.Serializable;
import java.util.Arrays;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity
public class BlueEqui extends BaseObservable implements Serializable {


    private static final long serialVersionUID = 536871008L;
    @Id
    private Long id;                   //数据库 id
    private String name;                   //设备名
    private int type;                     //连接状态
    private byte[] mScanRecord;       //扫描广播
    private int mRssi;
    private long mTimestampNanos;
    private String mac;                       //蓝牙地址
    @Convert(converter = BleDeviceFilterConverter.class, columnType = String.class)
    private BleDeviceFilter filter;
    private String realName;                   //真实名称
    @Transient
    private boolean longClick;                //是否长按
    private boolean wifiConfig;               //是否配网
    private boolean wifiOnline;               //是否在线
    private long cloudGroupId;               //云端群组 id
    private String cloudName;               //云端设备名称
    private long cloudDeviceId;              //云端设备id
    private String wlanMac;                 //wifi 地址
    private boolean subscribe;                //是否显示

    @Generated(hash = 2126801262)
    public BlueEqui() {
    }

    public BlueEqui(Long id, String name, int type, byte[] mScanRecord, int mRssi,
            long mTimestampNanos, String mac, BleDeviceFilter filter,
            String realName, boolean wifiConfig, boolean wifiOnline,
            long cloudGroupId, String cloudName, long cloudDeviceId,
            String wlanMac, boolean subscribe) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.mScanRecord = mScanRecord;
        this.mRssi = mRssi;
        this.mTimestampNanos = mTimestampNanos;
        this.mac = mac;
        this.filter = filter;
        this.realName = realName;
        this.wifiConfig = wifiConfig;
        this.wifiOnline = wifiOnline;
        this.cloudGroupId = cloudGroupId;
        this.cloudName = cloudName;
        this.cloudDeviceId = cloudDeviceId;
        this.wlanMac = wlanMac;
        this.subscribe = subscribe;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public byte[] getMScanRecord() {
        return this.mScanRecord;
    }

    public void setMScanRecord(byte[] mScanRecord) {
        this.mScanRecord = mScanRecord;
    }

    public int getMRssi() {
        return this.mRssi;
    }

    public void setMRssi(int mRssi) {
        this.mRssi = mRssi;
    }

    public long getMTimestampNanos() {
        return this.mTimestampNanos;
    }

    public void setMTimestampNanos(long mTimestampNanos) {
        this.mTimestampNanos = mTimestampNanos;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public BleDeviceFilter getFilter() {
        return this.filter;
    }

    public void setFilter(BleDeviceFilter filter) {
        this.filter = filter;
    }

    public String getRealName() {
        return this.realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public boolean isLongClick() {
        return this.longClick;
    }

    public void setLongClick(boolean longClick) {
        this.longClick = longClick;
    }

    public boolean isWifiConfig() {
        return this.wifiConfig;
    }

    public void setWifiConfig(boolean wifiConfig) {
        this.wifiConfig = wifiConfig;
    }

    public boolean isWifiOnline() {
        return this.wifiOnline;
    }

    public void setWifiOnline(boolean wifiOnline) {
        this.wifiOnline = wifiOnline;
    }

    public long getCloudGroupId() {
        return this.cloudGroupId;
    }

    public void setCloudGroupId(long cloudGroupId) {
        this.cloudGroupId = cloudGroupId;
    }

    public String getCloudName() {
        return this.cloudName;
    }

    public void setCloudName(String cloudName) {
        this.cloudName = cloudName;
    }

    public long getCloudDeviceId() {
        return this.cloudDeviceId;
    }

    public void setCloudDeviceId(long cloudDeviceId) {
        this.cloudDeviceId = cloudDeviceId;
    }

    public String getWlanMac() {
        return this.wlanMac;
    }

    public void setWlanMac(String wlanMac) {
        this.wlanMac = wlanMac;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof String) {
            return TextUtils.equals(obj.toString(), this.getMac());
        }

        BlueEqui other = (BlueEqui) obj;
        //蓝牙地址相同即视为同一设备
        if (mac.equals(other.getMac())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return mac != null ? mac.hashCode() : 0;
    }

    public boolean isWifiDevice() {
        if (filter != null) {
            return DBManager.get().isWifiDevice(filter.getDeviceType());
        }
        return false;
    }

    /**
     * 获取是否配网
     */
    public boolean getWifiConfig() {
        return this.wifiConfig;
    }
    public boolean getWifiOnline() {
        return this.wifiOnline;
    }


    /**自定义的转换器，*/
    public static class BleDeviceFilterConverter implements PropertyConverter<BleDeviceFilter, String> {

        @Override
        public BleDeviceFilter convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return new Gson().fromJson(databaseValue, BleDeviceFilter.class);
        }

        @Override
        public String convertToDatabaseValue(BleDeviceFilter entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            return new Gson().toJson(entityProperty);
        }
    }

    public boolean isSubscribe() {
        return this.subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public boolean getSubscribe() {
        return this.subscribe;
    }

    @Override
    public String toString() {
        return "BlueEqui{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", mScanRecord=" + Arrays.toString(mScanRecord) +
                ", mRssi=" + mRssi +
                ", mTimestampNanos=" + mTimestampNanos +
                ", mac='" + mac + '\'' +
                ", filter=" + filter +
                ", realName='" + realName + '\'' +
                ", longClick=" + longClick +
                ", wifiConfig=" + wifiConfig +
                ", wifiOnline=" + wifiOnline +
                ", cloudGroupId=" + cloudGroupId +
                ", cloudName='" + cloudName + '\'' +
                ", cloudDeviceId=" + cloudDeviceId +
                ", wlanMac='" + wlanMac + '\'' +
                ", subscribe=" + subscribe +
                '}';
    }
}
