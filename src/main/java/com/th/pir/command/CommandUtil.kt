/*
 * Builds byte commands for a Bluetooth light and sends them through the BlueConnectionUtil
 * singleton; the commands cover the work mode, manual, PIR, photodiode and combined settings,
 * alarms and the clock. Each builder lays out a payload and usually wraps it with pack, which adds
 * a header, a command code, a length byte and a CRC. It then hands the frame to writeCmd or
 * forceWriteBlueCmd. Before sending, the mode writers store their mode object in GlobalLight's
 * pirLight, so that shared state holds the last settings requested. Nothing here reads a reply;
 * the read methods only send queries.
 */
package com.th.pir.command

import com.clj.fastble.BleManager
import com.clj.fastble.utils.HexUtil
import com.th.common.bean.Clock
import com.th.common.ext.toIntE
import com.th.common.ext.toSwitch
import com.th.common.protocol.pir.model.CombinedMode
import com.th.common.protocol.pir.model.ManualMode
import com.th.common.protocol.pir.model.PIRDeviceCommand
import com.th.common.protocol.pir.model.P01BMode
import com.th.common.protocol.pir.model.PIRMode
import com.th.common.protocol.pir.model.PhotodiodeMode
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.utils.BleDataUtils
import com.th.common.utils.BleUtils
import com.th.common.utils.BlockUtils
import com.th.common.utils.BlueConnectionUtil
import com.th.common.utils.TimeUtil
import java.util.Calendar

object CommandUtil {

    /**
     * The frame is 0xa0, cmd, the length byte, the payload, then two CRC bytes. The length byte
     * counts the payload plus three, so a one-byte payload gives a six-byte frame with length 4.
     */
    private fun pack(cmd: Byte, vararg data: Byte): ByteArray {
        val bytes = ByteArray(5 + data.size)
        bytes[0] = 0xa0.toByte()
        bytes[1] = cmd
        bytes[2] = (data.size + 0x03).toByte()
        System.arraycopy(data, 0, bytes, 3, data.size)
        // crc16Check receives the whole buffer while its last two slots are still zero.
        val crc16 = BlockUtils.crc16Check(bytes)
        val crcBytes = BleUtils.getShortToByte(crc16)
        // 小端序，需要进行一下转换
        bytes[bytes.size - 2] = crcBytes[1]
        bytes[bytes.size - 1] = crcBytes[0]
        return bytes
    }

    /**
     * 设置PIR工作模式
     */
    fun writePirWorkMode(mode: Byte) {
        // The raw mode byte is sent as a one-byte payload under command 0x60.
        val pack = pack(PIRDeviceCommand.LIGHT_SET_PIR_WORK_MODE, mode)
        BlueConnectionUtil.getInstance().writeCmd(pack)
    }


    /**
     * 读取pir感应模式
     */
    fun readPirWorkMode() {
        val cmdData = pack(PIRDeviceCommand.LIGHT_READ_PIR_WORK_MODE, 0x01)
        BlueConnectionUtil.getInstance().writeCmd(cmdData)
    }


    /**
     * 下发手动模式
     */
    fun writePirManualInfo(mode: ManualMode) {
        // The leading 0x00 selects manual mode within command 0x61; the other mode writers put
        // 0x01, 0x02 or 0x03 in this same slot.
        val bytes = byteArrayOf(
            0x00,
            mode.lightSwitch.toByte(),
            mode.bright.toByte(),
            mode.colorW.toByte(),
            mode.remoteMode.toByte()
        )
        // The cache is set before writing and the write result is never checked, so pirLight holds
        // the requested mode whatever happens to the write.
        GlobalLight.instance.pirLight.manualMode = mode
        val writeCmd = pack(PIRDeviceCommand.LIGHT_SET_PIR_WORK_MODE_INFO, *bytes)
        BlueConnectionUtil.getInstance().writeCmd(writeCmd)
    }

    /**
     * 下发PIR模式参数
     */
    fun writePirPIRInfo(mode: PIRMode) {
        val bytes = ByteArray(11)
        bytes[0] = 0x01
        bytes[1] = mode.bright.toByte()
        bytes[2] = mode.colorW.toByte()
        bytes[3] = mode.pirSensitivity.toByte()
        val bytes1 = ByteArray(4)
        // delayClose is converted into a four-byte buffer and only its first two bytes go into the
        // payload.
        HexUtil.intToByte(bytes1, mode.delayClose, 0, false)
        bytes[4] = bytes1[0]
        bytes[5] = bytes1[1]
        bytes[6] = mode.enableState.toByte()
        // Each time in the enable window is sent minute first, then hour.
        bytes[7] = mode.enableStartMinute.toByte()
        bytes[8] = mode.enableStartHour.toByte()
        bytes[9] = mode.enableEndMinute.toByte()
        bytes[10] = mode.enableEndHour.toByte()
        GlobalLight.instance.pirLight.pirMode = mode
        val writeCmd = pack(PIRDeviceCommand.LIGHT_SET_PIR_WORK_MODE_INFO, *bytes)
        BlueConnectionUtil.getInstance().writeCmd(writeCmd)
    }

    /**
     * 下发光敏模式
     */
    fun writePirPhotodiodeInfo(mode: PhotodiodeMode) {
        val bytes = byteArrayOf(
            0x02,
            mode.bright.toByte(),
            mode.colorW.toByte(),
            mode.openValue.toByte(),
            mode.closeValue.toByte()
        )
        GlobalLight.instance.pirLight.photodiodeMode = mode
        val writeCmd = pack(PIRDeviceCommand.LIGHT_SET_PIR_WORK_MODE_INFO, *bytes)
        BlueConnectionUtil.getInstance().writeCmd(writeCmd)
    }

    /**
     * 下发自动模式
     */
    fun writePirCombinedModeInfo(mode: CombinedMode) {
        val bytes = ByteArray(13)
        bytes[0] = 0x03
        bytes[1] = mode.bright.toByte()
        bytes[2] = mode.colorW.toByte()
        bytes[3] = mode.pirSensitivity.toByte()
        val delayCloseBytes = ByteArray(4)
        // This uses the same two-byte delayClose layout as the PIR payload; openState and
        // openValue come before the enable window, which makes 13 bytes in all.
        HexUtil.intToByte(delayCloseBytes, mode.delayClose, 0, false)
        bytes[4] = delayCloseBytes[0]
        bytes[5] = delayCloseBytes[1]
        bytes[6] = mode.openState.toByte()
        bytes[7] = mode.openValue.toByte()
        bytes[8] = mode.enableState.toByte()
        bytes[9] = mode.enableStartMinute.toByte()
        bytes[10] = mode.enableStartHour.toByte()
        bytes[11] = mode.enableEndMinute.toByte()
        bytes[12] = mode.enableEndHour.toByte()
        GlobalLight.instance.pirLight.combinedMode = mode
        val writeCmd = pack(PIRDeviceCommand.LIGHT_SET_PIR_WORK_MODE_INFO, *bytes)
        BlueConnectionUtil.getInstance().writeCmd(writeCmd)
    }

    /**
     * 下发更新PIR感应数值指令
     */
    fun writePirRefreshValue(isOpen: Int) {
        // The payload is a single byte holding the low eight bits of isOpen.
        val bytes = byteArrayOf(isOpen.toByte())
        val writeCmd = pack(PIRDeviceCommand.LIGHT_PIR_REFRESH_VALUE, *bytes)
        BlueConnectionUtil.getInstance().writeCmd(writeCmd)
    }

    /**
     * 恢复出厂设置
     */
    fun writePirRestore() {
        val bytes = byteArrayOf(0x01)
        val writeCmd = pack(PIRDeviceCommand.LIGHT_PIR_RESTORE, *bytes)
        BlueConnectionUtil.getInstance().writeCmd(writeCmd)
    }


    /**
     * 查询精灵,流水灯状态
     */
    fun readP01BState(mac:String) {
        val cmdData = pack(PIRDeviceCommand.LIGHT_SYNC_P01B_STATE, 0x01)
        BleManager.getInstance().getConnectDevice(mac)?.let {
            BlueConnectionUtil.getInstance().writeShakeBle(it, cmdData)
        }
    }

    /**
     * 设置精灵，流水灯状态
     */
    fun setP01BState(mode: P01BMode) {
        val bytes = ByteArray(5)
        bytes[0] = 0x00
        bytes[1] = if (mode.switchState) 0x01 else 0x00
        bytes[2] = mode.bright.toByte()
        bytes[3] = mode.speed.toByte()
        // writeCmd(head, data) frames the payload under code 0x71 itself, so it is not packed here.
        BlueConnectionUtil.getInstance().writeCmd(PIRDeviceCommand.LIGHT_SET_P01B_STATE, *bytes)

    }

    /**
     * 下发按键事件
     */
    fun setP01BKey(key: Int) {
        // Only the low eight bits of key are sent.
        val bytes = byteArrayOf(key.toByte())
        val writeCmd = pack(PIRDeviceCommand.LIGHT_SET_P01B_KEY, *bytes)
        BlueConnectionUtil.getInstance().writeCmd(writeCmd)
    }


    /**
     * 下发系统时间
     */
    fun sendSystemTime() {
        val nowTime = TimeUtil(Calendar.getInstance())
        // The year takes two bytes, high byte first, so 2048 becomes 0x08, 0x00; the other six
        // fields are single bytes, making eight in all.
        val dat = byteArrayOf(
            (nowTime.year ushr 8).toByte(),
            nowTime.year.toByte(),
            nowTime.month.toByte(),
            nowTime.day.toByte(),
            nowTime.hour.toByte(),
            nowTime.minute.toByte(),
            nowTime.second.toByte(),
            nowTime.dayofWeek.toByte()
        )
        val packetData = pack(PIRDeviceCommand.SYNC_TIME, *dat)
        // Sent through forceWriteBlueCmd, whereas every other command here goes through writeCmd.
        BlueConnectionUtil.getInstance().forceWriteBlueCmd(packetData)
    }


    /**
     * 查询闹钟
     */
    fun readAlarm() {
        val cmdData = pack(PIRDeviceCommand.CLOCK_READ, 0x01)
        BlueConnectionUtil.getInstance().writeCmd(cmdData)
    }

    /**
     * 下发闹钟信息
     */
    fun setAlarm(lightClock: Clock) {
        // A week byte of zero is replaced by a value that BleDataUtils derives from the alarm's
        // hour and minute; any non-zero week is sent unchanged.
        val lightWeek = if (lightClock.week == 0x00.toByte()) {
            //转换为即时的星期
            BleDataUtils.getOnlyOnceWeek(
                lightClock.hour.toIntE(),
                lightClock.minute.toIntE()
            )
        } else lightClock.week
        // Seven data bytes give a length byte of 10 and a 12-byte frame.
        val writeCmd = pack(
            PIRDeviceCommand.CLOCK_WRITE,
            lightClock.number,
            lightClock.enable.toSwitch(),
            lightWeek,
            lightClock.hour,
            lightClock.minute,
            lightClock.second,
            lightClock.countDownAction
        )
        BlueConnectionUtil.getInstance().writeCmd(writeCmd)
    }


}
