/*
 * Device data inside a websocket frame: the cloud name of the device it comes from and its
 * desired section (type, hex or text data, and the time string of the instruction it answers).
 * mac is filled in locally with the connected device's MAC before the frame is handed on.
 */
package com.th.common.bean;

public class WebSocketMessageBean {

    private String deviceName;
    private String mac;
    private DataInfo desired;

    public String getDeviceName() {
        return deviceName;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public DataInfo getDesired() {
        return desired;
    }

    public static class DataInfo {

        private int type;
        private String data;
        private String time;

        public int getType() {
            return type;
        }

        public String getData() {
            return data;
        }

        public String getTime() {
            return time;
        }
    }
}
