/*
 * Chooses whether a command goes over Wi-Fi or Bluetooth and runs the matching caller-supplied
 * action through the shared instance. The choice rests on the saved equipment type, the current
 * group, and the connection state of the current stored BLE device.
 */
package com.th.common.protocol

import android.util.Log
import com.clj.fastble.BleManager
import com.th.common.utils.BlueConnectionUtil
import com.th.common.utils.SharedPreferencesUtility
import kotlin.LazyThreadSafetyMode

/**
 * 类描述：协议管理者
 */
class ProtocolManager private constructor() {

    companion object {

        val instance: ProtocolManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ProtocolManager()
        }

    }


    /**
     * 判断是走蓝牙还是WiFi
     */
    fun judgeType(wifiAction:()->Unit,blueAction:()->Unit) {

        //蓝牙还是Wi-Fi判断
        val equiptype = SharedPreferencesUtility.getEquiptype()
        // For equipment type 2 the group type alone decides: 1001 takes the Wi-Fi path and any
        // other value takes Bluetooth.
        if (null != equiptype && equiptype == 2) {
            if (BlueConnectionUtil.getInstance().currentGroup.grouptype == 1001) {
                //Wi-Fi入口
                wifiAction()
            }else{
                blueAction()
            }
        } else {

            val bleDevice = BlueConnectionUtil.getInstance().currentDbBle
            // If there is no current device, or it is neither connected nor an online configured
            // Wi-Fi device, neither action runs.
            if (bleDevice != null) {
                if (BleManager.getInstance().isConnected(bleDevice.mac)) {
                    Log.d("JoyLight", "---蓝牙方式发送指令")
                    blueAction()
                } else {
                    //判断是否Wifi模组设备
                    if (bleDevice.isWifiDevice && bleDevice.isWifiConfig && bleDevice.isWifiOnline) {
                        Log.d("JoyLight", "---websocket方式发送指令")
                        //Wi-Fi入口
                        wifiAction()
                    }
                }
            }
        }



    }

}
