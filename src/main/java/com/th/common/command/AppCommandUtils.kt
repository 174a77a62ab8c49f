/*
 * Sends Bluetooth commands to the device: each method passes one command number and its payload to
 * the shared BlueConnectionUtil instance's writeCmd. Strings are sent as their bytes spread into
 * varargs, while switches and reads send one value. Read methods return nothing and only issue the
 * request.
 */
package com.th.common.command

import com.th.common.utils.BlueConnectionUtil

object AppCommandUtils {

    /**
     * 设置设备绑定状态
     */
    fun setBind(isBind:Boolean){
        BlueConnectionUtil.getInstance().writeCmd(BlueConnectionUtil.CHANGE_BIND, if(isBind) 1 else 0)
    }

    /**
     * 设置设备绑定WiFi名称
     */
    fun setWifiName(name: String) {
        // toByteArray uses UTF-8, so a non-ASCII name gives more bytes than characters; for
        // example, "é" becomes two bytes.
        BlueConnectionUtil.getInstance().writeCmd(BlueConnectionUtil.SET_WIFI_NAME, *name.toByteArray())
    }
    /**
     * 设置设备绑定WiFi密码
     */
    fun setWifiPwd(pwd: String) {
        BlueConnectionUtil.getInstance().writeCmd(BlueConnectionUtil.SET_WIFI_PWD, *pwd.toByteArray())
    }

    /**
     * 设置设备UserGroupId
     */
    fun setUserGroupId(groupId: String) {
        BlueConnectionUtil.getInstance().writeCmd(BlueConnectionUtil.SET_GROUP_ID, *groupId.toByteArray())
    }
    /**
     * 连接Wifi
     */
    fun connectWifi() {
        // Command 4 acts as a switch: 1 here connects, and 0 in disconnectWifi disconnects.
        BlueConnectionUtil.getInstance().writeCmd(BlueConnectionUtil.SET_WIFI_ACTION, BlueConnectionUtil.CONNECT_WIFI)
    }
    /**
     * 断开Wifi
     */
    fun disconnectWifi() {
        BlueConnectionUtil.getInstance().writeCmd(BlueConnectionUtil.SET_WIFI_ACTION, BlueConnectionUtil.DISCONNECT_WIFI)
    }
    /**
     * 获取Wifi设备云端名称
     */
    fun readWifiDeviceCloudName() {
        // Command 9 is shared by several reads, and its value (4, 6 or 7) selects which item is
        // requested.
        BlueConnectionUtil.getInstance().writeCmd(BlueConnectionUtil.READ_WIFI_DEVICE_CONFIG, BlueConnectionUtil.READ_WIFI_CONFIG_TYPE_CLOUD_NAME)
    }
    /**
     * 获取Wifi设备的绑定状态
     */
    fun readWifiDeviceBindState() {
        BlueConnectionUtil.getInstance().writeCmd(BlueConnectionUtil.READ_WIFI_DEVICE_CONFIG, BlueConnectionUtil.READ_WIFI_CONFIG_TYPE_BIND_STATE)
    }
    /**
     * 取消OTA升级
     */
    fun cancelWifiDeviceOta() {
        BlueConnectionUtil.getInstance().writeCmd(BlueConnectionUtil.CANCEL_WIFI_DEVICE_OTA, 1)
    }
    /**
     * 获取设备的证书状态
     */
    fun readWifiDeviceCertificateState() {
        BlueConnectionUtil.getInstance().writeCmd(BlueConnectionUtil.READ_WIFI_DEVICE_CONFIG, BlueConnectionUtil.READ_WIFI_DEVICE_CERTIFICATE_STATE)
    }

    /**
     * 获取设备WiFi信号强度
     */
    fun readDeviceWiFiRSSI(){
        BlueConnectionUtil.getInstance().writeCmd(BlueConnectionUtil.READ_RSSI, 1)
    }
    /**
     * 获取设备IP地址
     */
    fun readDeviceWiFiIP(){
        BlueConnectionUtil.getInstance().writeCmd(BlueConnectionUtil.READ_IP, 1)
    }


}
