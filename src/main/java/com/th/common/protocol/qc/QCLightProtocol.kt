/*
 * Decodes replies from full-colour lights and hands the results to the rest of the app. parseData
 * logs each reply and dispatches on its command byte to one private reader; unknown bytes are
 * dropped. Readers either write fields into the shared GlobalLight singleton, or turn the payload
 * into a string or pass it through unchanged. Each then posts an EventBus message whose key names
 * what arrived. Where state is written, it is written before the post, so subscribers reading
 * GlobalLight on the event see the new values.
 */
package com.th.common.protocol.qc

import android.text.TextUtils
import android.util.Log
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleDeviceFilter
import com.clj.fastble.protocol.IProtocol
import com.clj.fastble.utils.HexUtil
import com.th.common.bean.BlueMessage
import com.th.common.bean.Clock
import com.th.common.bean.EventBusMessage
import com.th.common.ext.toHex
import com.th.common.ext.toIntE
import com.th.common.protocol.qc.model.DeviceCommand
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.utils.SharedPreferencesUtility
import org.greenrobot.eventbus.EventBus

class QCLightProtocol private constructor() : IProtocol {

    companion object {
        /**
         * The instance is built once, on first access, under a lock.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            QCLightProtocol()
        }
    }

    override fun parseData(
        bleDevice: BleDevice,
        cmdType: Byte,
        data: ByteArray,
        filter: BleDeviceFilter?
    ) {
        Log.e("TAG", "全彩设备回复: ${cmdType.toHex()}-->${HexUtil.formatHexString(data, true)}")
        if (cmdType == DeviceCommand.READ_LIGHT_STATUS) {
            readLight(data)
        } else if (cmdType == DeviceCommand.CLOCK_READ) {
            readClock(data)
        } else if (cmdType == DeviceCommand.DEVICE_VERSION) {
            notifyDeviceOTAVersion(bleDevice, data)
        } else if (cmdType == DeviceCommand.LIGHT_MODE) {
            readLightMode(data)
        } else if (cmdType == DeviceCommand.LIGHT_SWITCH) {
            readLightSwitch(data)
        } else if (cmdType == DeviceCommand.LIGHT_SUPPORT_FUNCTION) {
            readSupportFunction(data)
        } else if (cmdType == 0xA5.toByte()) {
            checkCertReady(data)
        } else if (cmdType == 0xA6.toByte()) {
            checkCertWrite(data)
        } else if (cmdType == 0xA7.toByte()) {
            checkCertResult(data)
        } else if (cmdType == DeviceCommand.READ_RSSI) {
            readRSSI(data)
        } else if (cmdType == DeviceCommand.READ_IP) {
            readIP(data)
        }
    }

    /**
     * 当前灯状态
     */
    private fun readLight(data: ByteArray) {
        // Needs at least 14 bytes in fixed order: switch, mode, sub-mode, brightness, speed,
        // sensitivity, R, G, B, W, three order bytes, mic flag; a shorter payload throws.
        val light = GlobalLight.instance.light
        light.`switch` = data[0].toIntE() == 1
        light.mode = data[1].toIntE()
        light.subMode = data[2].toIntE()
        // The sub-mode is also kept as the last music (0..3) or scene (0xC0..0xC2) sub-mode; a
        // value in neither range, such as 5, leaves both unchanged.
        if (light.subMode in 0..3) {
            GlobalLight.instance.subMusicMode = light.subMode
        }
        if (light.subMode in 0xC0..0xC2) {
            GlobalLight.instance.subSceneMode = light.subMode
        }
        light.bright = data[3].toIntE()
        light.speed = data[4].toIntE()
        light.sensitivity = data[5].toIntE()
        light.r = data[6].toIntE()
        light.g = data[7].toIntE()
        light.b = data[8].toIntE()
        light.w = data[9].toIntE()
        light.orderR = data[10].toIntE()
        light.orderG = data[11].toIntE()
        light.orderB = data[12].toIntE()
        light.isSupportDeviceMic = data[13].toIntE() == 1

        val busMessage = EventBusMessage("MSG_EVENT_READ_LIGHT")
        EventBus.getDefault().post(busMessage)
        Log.e("TAG", "readLight: $light")
    }

    /**
     * 灯模式
     */
    private fun readLightMode(data: ByteArray) {
        // The payload is ignored; only the event is posted.
        val busMessage = BlueMessage("MSG_EVENT_LIGHT_MODE")
        EventBus.getDefault().post(busMessage)
    }

    /**
     * 定时
     */
    private fun readClock(data: ByteArray) {
        val clocks = ArrayList<Clock>()
        // Each 7-byte record is number, enable, week, hour, minute, second, action; integer
        // division drops a short tail, so 15 bytes give 2 clocks.
        for (i in 0 until data.size / 7) {
            val clock = Clock()
            clock.number = data[i * 7]
            clock.enable = data[i * 7 + 1].toIntE() == 1
            clock.week = data[i * 7 + 2]
            clock.hour = data[i * 7 + 3]
            clock.minute = data[i * 7 + 4]
            clock.second = data[i * 7 + 5]
            clock.countDownAction = data[i * 7 + 6]
            clocks.add(clock)
        }
        // The first record becomes the open timer and the second the close timer, with their
        // actions forced to 1 and 0 whatever the payload says; fewer than 14 bytes leaves no
        // second record and throws.
        GlobalLight.instance.light.openClock = clocks[0]
        GlobalLight.instance.light.openClock.countDownAction = 1
        GlobalLight.instance.light.closeClock = clocks[1]
        GlobalLight.instance.light.closeClock.countDownAction = 0
        val busMessage = EventBusMessage("MSG_EVENT_READ_CLOCK")
        EventBus.getDefault().post(busMessage)
    }

    /**
     * 查询版本
     */
    private fun notifyDeviceOTAVersion(bleDevice: BleDevice, data: ByteArray) {
        var version = ""
        try {
            // Three bytes are read as numbers, so 1, 2, 3 gives "1.2.3"; any other length is
            // decoded as text with the default charset.
            if (data.size == 3) {
                version = String.format("%d.%d.%d", data[0], data[1], data[2])
            } else {
                version = String(data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!TextUtils.isEmpty(version)) {
            // Only one case is stripped: every lowercase v, or, if none, every uppercase V, so
            // "v1.0.2" becomes "1.0.2".
            if (version.contains("v")) {
                version = version.replace("v", "")
            } else if (version.contains("V")) {
                version = version.replace("V", "")
            }
            // The version is stored per device MAC before the event; an empty result, as from an
            // empty payload, stores and posts nothing.
            SharedPreferencesUtility.saveFirmwareVersion(bleDevice.mac, version)
            val busMessage = BlueMessage("MSG_FIRMWARE_VERSION", version)
            EventBus.getDefault().post(busMessage)
        }
    }

    /**
     * 灯开关
     */
    private fun readLightSwitch(data: ByteArray) {
        if (data.isNotEmpty()) {
            // A first byte of 1 posts an event; any other value flips the stored switch state and
            // posts nothing.
            if (data[0] == 1.toByte()) {
                val busMessage = BlueMessage("MSG_EVENT_LIGHT_SWITCH")
                EventBus.getDefault().post(busMessage)
            } else {
                GlobalLight.instance.light.`switch` = !GlobalLight.instance.light.`switch`
            }
        }
    }

    /**
     * 灯支持的功能
     */
    private fun readSupportFunction(data: ByteArray) {
        // The event carries the whole payload and is posted even when it is empty; isSupportStore
        // changes only when there is a first byte.
        val busMessage = EventBusMessage("MSG_EVENT_LIGHT_SUPPORT_FUNCTION", data)
        if (data.isNotEmpty()) {
            GlobalLight.instance.isSupportStore = data[0].toIntE() == 1
        }
        EventBus.getDefault().post(busMessage)
    }

    /**
     * 认证
     */
    private fun checkCertReady(data : ByteArray) {
        EventBus.getDefault().post(BlueMessage("cert-A5",data))
    }

    /**
     * 认证
     */
    private fun checkCertWrite(data : ByteArray) {
        EventBus.getDefault().post(BlueMessage("cert-A6",data))
    }

    /**
     * 认证
     */
    private fun checkCertResult(data : ByteArray) {
        EventBus.getDefault().post(BlueMessage("cert-A7",data))
    }

    /**
     * 读取wifi RSSI
     */
    private fun readRSSI(data : ByteArray) {
        // The first byte is not used, and the value is posted as a raw Byte.
        if (data.isNotEmpty()){
            // data[1] -> rssi
            EventBus.getDefault().post(BlueMessage("MSG_WIFI_RSSI",data[1]))
        }
    }

    /**
     * 读取wifi IP
     */
    private fun readIP(data : ByteArray) {
        if (data.isNotEmpty() && data.size == 4){
            val ip = "${data[0].toIntE()}.${data[1].toIntE()}.${data[2].toIntE()}.${data[3].toIntE()}"
            Log.e("TAG", "readIP: $ip", )
            EventBus.getDefault().post(BlueMessage("MSG_WIFI_IP",ip))
        }
    }
}
