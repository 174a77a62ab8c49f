/*
 * Holds one automatic scene as Gson reads it from JSON through the @SerializedName keys. A scene
 * has an ID, a name, enable and type ints, the weekdays it runs on, and a list of timed bodies.
 * Each SmartScenesBody pairs a list of time integers with the DeviceAction entries to carry out.
 * Each DeviceAction names a device by ID, name and local ID and carries an action string. All
 * three levels implement Serializable, so a whole scene tree can be written with Java
 * serialization as long as the list objects inside it are serializable too.
 */
package com.th.automatic.beans;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AutomaticDataBean implements Serializable{

    /**
     * 场景ID
     */
    @SerializedName("smartScenesId")
    private long smartScenesId;

    /**
     * 场景名称
     */
    @SerializedName("smartScenesName")
    private String smartScenesName;

    /**
     * 场景开关
     */
    @SerializedName("smartScenesEnable")
    private int smartScenesEnable;

    /**
     * 场景类型
     */
    @SerializedName("smartScenesType")
    private int smartScenesType;

    /**
     * 周几执行
     */
    @SerializedName("smartScenesDay")
    private List<Integer> smartScenesDay;
    /**
     * 定时数据
     */
    @SerializedName("smartScenesBody")
    private List<SmartScenesBody> smartScenesBody;

    public long getSmartScenesId() {
        return smartScenesId;
    }

    public void setSmartScenesId(long smartScenesId) {
        this.smartScenesId = smartScenesId;
    }

    public String getSmartScenesName() {
        return smartScenesName;
    }

    public void setSmartScenesName(String smartScenesName) {
        this.smartScenesName = smartScenesName;
    }

    public int getSmartScenesEnable() {
        return smartScenesEnable;
    }

    public void setSmartScenesEnable(int smartScenesEnable) {
        this.smartScenesEnable = smartScenesEnable;
    }

    public int getSmartScenesType() {
        return smartScenesType;
    }

    public void setSmartScenesType(int smartScenesType) {
        this.smartScenesType = smartScenesType;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this bean. It is null when the
     * JSON had no "smartScenesDay" key and nothing was set.
     */
    public List<Integer> getSmartScenesDay() {
        return smartScenesDay;
    }

    public void setSmartScenesDay(List<Integer> smartScenesDay) {
        this.smartScenesDay = smartScenesDay;
    }

    public List<SmartScenesBody> getSmartScenesBody() {
        return smartScenesBody;
    }

    public void setSmartScenesBody(List<SmartScenesBody> smartScenesBody) {
        this.smartScenesBody = smartScenesBody;
    }

    /**
     * One timed step of the scene. Both lists stay null until Gson fills them or a setter is
     * called, so code that iterates them must check for null first.
     */
    public static class SmartScenesBody implements Serializable {

        /**
         * 执行时间
         */
        @SerializedName("time")
        private List<Integer> time;
        /**
         * 设备操作
         */
        @SerializedName("devices")
        private List<com.th.automatic.beans.AutomaticDataBean.SmartScenesBody.DeviceAction> devices;

        public List<Integer> getTime() {
            return time;
        }

        public void setTime(List<Integer> time) {
            this.time = time;
        }

        public List<DeviceAction> getDevices() {
            return devices;
        }

        public void setDevices(List<DeviceAction> devices) {
            this.devices = devices;
        }


        /**
         * A single device command inside a body. Besides its accessors, it overrides equals so it
         * can be compared directly with a device ID or a device name.
         */
        public static class DeviceAction implements Serializable {

            /**
             * 设备动作
             */
            @SerializedName("actions")
            private String actions;

            /**
             * 设备ID
             */
            @SerializedName("deviceId")
            private long deviceId;
            /**
             * 设备名称
             */
            @SerializedName("deviceName")
            private String deviceName;
            /**
             * 本地id
             */
            @SerializedName("localId")
            private long localId;
            /**
             * Read from the JSON key "sync". Like the other numeric fields, it stays 0 when the
             * key is missing.
             */
            @SerializedName("sync")
            private long sync;
            /**
             * 设备状态
             */
            @SerializedName("change")
            private int change;


            public String getActions() {
                return actions;
            }

            public void setActions(String actions) {
                this.actions = actions;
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

            public long getLocalId() {
                return localId;
            }

            public void setLocalId(long localId) {
                this.localId = localId;
            }

            public long getSync() {
                return sync;
            }

            public void setSync(long sync) {
                this.sync = sync;
            }

            public int getChange() {
                return change;
            }

            public void setChange(int change) {
                this.change = change;
            }

            /**
             * Matches on the type of the argument, not on another DeviceAction. A Long is compared
             * with deviceId and a String with deviceName. Anything else, including another
             * DeviceAction with equal fields, falls through to identity comparison. For example,
             * with deviceId 5, equals(5L) is true but equals(5) is false, because an Integer is
             * neither a Long nor a String.
             */
            @Override
            public boolean equals(@Nullable Object obj) {
                if (obj == null) {
                    return false;
                }
                if (obj instanceof Long) {
                    //传入的是设备ID
                    return (long) obj == getDeviceId();
                } else if (obj instanceof String) {
                    // TextUtils.equals is null-safe, so a null deviceName just gives false here,
                    // since the String argument can never be null at this point.
                    return TextUtils.equals(obj.toString(), getDeviceName());
                }
                return super.equals(obj);
            }
        }
    }
}
