/*
 * Turns replies from motion-sensor (PIR) lights into shared state and event-bus messages. Through
 * its only instance, parseData receives each reply's command byte and payload and sends it to one
 * reader by that byte; unknown bytes are dropped. Mode, clock and P01B readers write into
 * GlobalLight.instance.pirLight before posting a BlueMessage, so subscribers see the new values.
 * The threshold, remote and twinkle readers pass the raw bytes on unparsed.
 */
package com.th.common.protocol.pir

import android.util.Log
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleDeviceFilter
import com.clj.fastble.protocol.IProtocol
import com.clj.fastble.utils.HexUtil
import com.th.common.bean.BlueMessage
import com.th.common.bean.Clock
import com.th.common.ext.toHex
import com.th.common.ext.toIntE
import com.th.common.protocol.pir.model.PIRLight
import com.th.common.protocol.qc.QCLightProtocol
import com.th.common.protocol.qc.model.GlobalLight
import org.greenrobot.eventbus.EventBus

/**
 * @describe 人体感应相关协议处理
 */
class PIRLightProtocol private constructor() : IProtocol {
    /**
     * Because the constructor is private, this lazily built, synchronized instance is the only
     * PIRLightProtocol object.
     */
    companion object {
        val instance: PIRLightProtocol by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PIRLightProtocol() }
        const val TAG = "PIRLightProtocol"
    }

    /**
     * @describe 读数据
     */
    override fun parseData(bleDevice: BleDevice, cmdType: Byte, data: ByteArray, filter: BleDeviceFilter?) {
        Log.e("TAG", "PIR设备回复: ${cmdType.toHex()}" + "-->" + HexUtil.formatHexString(data, true))
        when {
            cmdType == 0x61.toByte() -> {
                // Only 0x61 skips a payload whose first byte, the mode byte, is 0x00, so a 0x61
                // reply never applies manual mode, while 0x60 and 0x62 do.
                if (data[0] == 0x00.toByte()) {
                    return
                }
                readPIRModeInfo(data)
                return
            }
            cmdType == 0x60.toByte() -> {
                readPIRModeInfo(data)
                return
            }
            cmdType == 0x62.toByte() -> {
                readPIRModeInfo(data)
                return
            }
            cmdType == 0x64.toByte() -> {
                readPIRValue(data)
                return
            }
            cmdType == 0x65.toByte() -> {
                readPIRRemote(data)
                return
            }
            cmdType == 0x66.toByte() -> {
                readPIRTwinkle(data)
                return
            }
            cmdType == 0x70.toByte() -> {
                readP01B(data)
                return
            }
            // This is the same byte value as HCCommand.SHAKEGET_TIMING.
            cmdType == 0x35.toByte() -> {
                readClock(data)
                return
            }
            // Firmware version, for PIRDeviceInfoActivity, read and cached as QCLightProtocol does
            cmdType == 0x41.toByte() -> QCLightProtocol.instance.parseData(bleDevice, cmdType, data, filter)
            // OTA replies, for OTAActivity (OTA-B1..OTA-B3), as MagicLightProtocol posts them
            cmdType == 0xB1.toByte() || cmdType == 0xB2.toByte() || cmdType == 0xB3.toByte() -> {
                EventBus.getDefault().post(BlueMessage("OTA-B" + (cmdType - 0xB0.toByte()), data))
            }
            else -> {

            }
        }
    }

    /**
     * Reads the payload as 7-byte clock records, number through countDownAction, and ignores any
     * leftover bytes; with 20 bytes, size is 2 and the last 6 are ignored. Fewer than 14 bytes
     * leaves no result[1], so the read throws.
     */
    private fun readClock(data: ByteArray) {
        val result = ArrayList<Clock>()
        val size = data.size / 7
        for (i in 0 until size) {
            val clock = Clock()
            clock.number = data[i * 7]
            clock.enable = data[i * 7 + 1] == 0x01.toByte()
            clock.week = data[i * 7 + 2]
            clock.hour = data[i * 7 + 3]
            clock.minute = data[i * 7 + 4]
            clock.second = data[i * 7 + 5]
            clock.countDownAction = data[i * 7 + 6]
            result.add(clock)
        }
        GlobalLight.instance.pirLight.openClock = result[0]
        // Byte 6 of each record is overwritten: the open clock always gets countDownAction 1 and
        // the close clock 0.
        GlobalLight.instance.pirLight.openClock.countDownAction = 1
        GlobalLight.instance.pirLight.closeClock = result[1]
        GlobalLight.instance.pirLight.closeClock.countDownAction = 0
        // The event is posted only after both clocks are stored, so subscribers read the new
        // state.
        val blueMessage = BlueMessage("MSG_EVENT_READ_CLOCK")
        EventBus.getDefault().post(blueMessage)
    }

    /**
     * @describe 读取模式信息
     */
    private fun readPIRModeInfo(data: ByteArray) {
        Log.e(TAG, "readPIRModeInfo: ${HexUtil.encodeHexStr(data)}")
        // Every branch writes into the one shared pirLight object, and the event posts that same
        // reference.
        val pirLight = GlobalLight.instance.pirLight
        // The mode byte is stored even when no branch matches, and the event still posts.
        pirLight.pirCurrentMode = data[0]
        when (pirLight.pirCurrentMode) {
            0x00.toByte() -> {
                //手动模式
                pirLight.getManualMode().lightSwitch = data[1].toIntE()
                pirLight.getManualMode().bright = data[2].toIntE()
                pirLight.getManualMode().colorW = data[3].toIntE()
                pirLight.getManualMode().remoteMode = data[4].toIntE()
            }
            0x01.toByte() -> {
                //人感
                pirLight.getPIRMode().bright = data[1].toIntE()
                pirLight.getPIRMode().colorW = data[2].toIntE()
                pirLight.getPIRMode().pirSensitivity = data[3].toIntE()
                // Bytes 4 and 5 are padded to four bytes and decoded by HexUtil.byteToInt with its
                // flag set to false; any result above 3600 becomes 3600.
                pirLight.getPIRMode().delayClose = Math.min(
                    HexUtil.byteToInt(
                        byteArrayOf(data[4], data[5], 0x00, 0x00),
                        0,
                        false
                    ),
                    3600
                )
                pirLight.getPIRMode().enableState = data[6].toIntE()
                // Minutes are capped at 59 and hours at 23, so a byte of 0x3C (60) becomes 59;
                // minute bytes come before hour bytes.
                pirLight.getPIRMode().enableStartMinute = Math.min(data[7].toIntE(), 59)
                pirLight.getPIRMode().enableStartHour = Math.min(data[8].toIntE(), 23)
                pirLight.getPIRMode().enableEndMinute = Math.min(data[9].toIntE(), 59)
                pirLight.getPIRMode().enableEndHour = Math.min(data[10].toIntE(), 23)
            }
            0x02.toByte() -> {
                //光敏模式
                pirLight.getPhotodiodeMode().bright = data[1].toIntE()
                pirLight.getPhotodiodeMode().colorW = data[2].toIntE()
                pirLight.getPhotodiodeMode().openValue = data[3].toIntE()
                pirLight.getPhotodiodeMode().closeValue = data[4].toIntE()
            }
            0x03.toByte() -> {
                //人体+光敏模式
                pirLight.getCombinedMode().bright = data[1].toIntE()
                pirLight.getCombinedMode().colorW = data[2].toIntE()
                pirLight.getCombinedMode().pirSensitivity = data[3].toIntE()
                pirLight.getCombinedMode().delayClose = Math.min(
                    HexUtil.byteToInt(
                        byteArrayOf(data[4], data[5], 0x00, 0x00),
                        0,
                        false
                    ),
                    3600
                )
                pirLight.getCombinedMode().openState = data[6].toIntE()
                pirLight.getCombinedMode().openValue = data[7].toIntE()
                pirLight.getCombinedMode().enableState = data[8].toIntE()
                pirLight.getCombinedMode().enableStartMinute = Math.min(data[9].toIntE(), 59)
                pirLight.getCombinedMode().enableStartHour = Math.min(data[10].toIntE(), 23)
                pirLight.getCombinedMode().enableEndMinute = Math.min(data[11].toIntE(), 59)
                pirLight.getCombinedMode().enableEndHour = Math.min(data[12].toIntE(), 23)
            }
            else -> {

            }
        }
        val blueMessage = BlueMessage("MSG_EVENT_READ_PIR_INFO", pirLight)
        EventBus.getDefault().post(blueMessage)
    }

    /**
     * @describe 获取阈值刷新
     */
    private fun readPIRValue(data: ByteArray) {
        Log.e(TAG, "获取阈值刷新数据: ${HexUtil.encodeHexStr(data)}")
        // The payload is posted as is, with no length check or parsing.
        val blueMessage = BlueMessage("MSG_EVENT_READ_PIR_VALUE", data)
        EventBus.getDefault().post(blueMessage)
    }

    /**
     * @describe 读取设备遥控模式切换设置
     */
    private fun readPIRRemote(data: ByteArray) {
        Log.e(TAG, "设备遥控模式切换设置: ${HexUtil.encodeHexStr(data)}")
        val blueMessage = BlueMessage("MSG_EVENT_READ_PIR_REMOTE", data)
        EventBus.getDefault().post(blueMessage)
    }

    /**
     * @describe 读取设备闪烁设置
     */
    private fun readPIRTwinkle(data: ByteArray) {
        Log.e(TAG, "PIR设备闪烁: ${HexUtil.encodeHexStr(data)}")
        val blueMessage = BlueMessage("MSG_EVENT_READ_PIR_TWINKLE", data)
        EventBus.getDefault().post(blueMessage)
    }

    /**
     * @describe 读取设备P01B状态
     * data[1]:开关, data[2]:亮度, data[3]:速度
     */
    private fun readP01B(data: ByteArray) {
        Log.e(TAG, "PIB设备状态: ${HexUtil.encodeHexStr(data)}")
        val pirLight = GlobalLight.instance.pirLight
        // Byte 0 is not read, and switchState is true only when byte 1 is exactly 0x01. The
        // payload needs at least 4 bytes.
        pirLight.getP01BMode().switchState = data[1].toIntE() == 0X01
        pirLight.getP01BMode().bright = data[2].toIntE()
        pirLight.getP01BMode().speed = data[3].toIntE()
        val blueMessage = BlueMessage("MSG_EVENT_READ_P01B_STATE", pirLight)
        EventBus.getDefault().post(blueMessage)
    }
}
