/*
 * Builds command frames for the lights and hands them to BlueConnectionUtil. The switch and
 * brightness commands go out through writeCmd, and the rest go through writeShakeBle to a given
 * BleDevice. Every frame except the fixed switchHCToLight sequence is built by pack, which adds
 * the header, the command code, a length byte and a CRC16. The get functions return a frame
 * without sending it.
 */
package com.th.group.command

import android.graphics.Color
import com.clj.fastble.data.BleDevice
import com.clj.fastble.utils.HexUtil
import com.th.common.utils.BleUtils
import com.th.common.utils.BlockUtils
import com.th.common.utils.BlueConnectionUtil

object CommandUtil {

    fun sendLightSwitch(isSwitch: Boolean) {
        // true sends payload 1 and false sends 0, which makes a 6-byte frame whose length byte is
        // 4.
        val data = pack(
            DeviceCommand.LIGHT_SWITCH,
            if (isSwitch) 0x01 else 0x00
        )
        BlueConnectionUtil.getInstance().writeCmd(data)
    }

    fun sendLightBright(bright: Int) {
        // toByte keeps only the low 8 bits, so 200 is sent as 0xC8 and 256 is sent as 0.
        val data = pack(
            DeviceCommand.LIGHT_BRIGHTNESS,
            bright.toByte()
        )
        BlueConnectionUtil.getInstance().writeCmd(data)
    }

    fun sendQCLightColor(bleDevice: BleDevice,r: Int, g: Int, b: Int, w: Int) {
        BlueConnectionUtil.getInstance().writeShakeBle(
            bleDevice,
            getQCLightColorData(r, g, b, w)
        )
    }

    fun getQCLightColorData(r: Int, g: Int, b: Int, w: Int): ByteArray {
        return pack(
            DeviceCommand.LIGHT_COLOR,
            r.toByte(),
            g.toByte(),
            b.toByte(),
            w.toByte(),
        )
    }

    fun sendQCCW(bleDevice: BleDevice,w: Int) {
        val data = getQCCWData(w)
        BlueConnectionUtil.getInstance().writeShakeBle(bleDevice, data)
    }

    fun getQCCWData(w: Int): ByteArray {
        // Two fixed 0xff bytes are followed by w and 255 minus w, so w = 100 gives 100 and 155;
        // for w in 0..255 the two always sum to 255.
        return pack(
            DeviceCommand.LIGHT_COLOR_TEMPERATURE_APP,
            0xff.toByte(),
            0xff.toByte(),
            w.toByte(),
            (255-w).toByte()
        )
    }

    fun sendHCLightColor(bleDevice: BleDevice,color: Int) {
        BlueConnectionUtil.getInstance().writeShakeBle(bleDevice, getHCLightColor(color))
    }

    fun switchHCToLight(bleDevice: BleDevice) {
        // This literal is sent as is and never passes through pack, so no CRC is computed here.
        val data = HexUtil.hexStringToBytes("A01204C88177")
        BlueConnectionUtil.getInstance().writeShakeBle(bleDevice, data)
    }

    fun sendLightMode(bleDevice: BleDevice,mode: Int, subMode: Int) {
        val data = pack(
            DeviceCommand.LIGHT_MODE,
            mode.toByte(),
            subMode.toByte()
        )
        BlueConnectionUtil.getInstance().writeShakeBle(
            bleDevice,
            data
        )
    }

    fun getHCLightColor(color: Int): ByteArray {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        // The payload is r, g, b and then the bytes 1 to 20; these 23 bytes make a 28-byte frame
        // with length byte 26.
        val data = ByteArray(3 + 20)
        data[0] = r.toByte()
        data[1] = g.toByte()
        data[2] = b.toByte()
        for (i in 0 until 20) {
            data[3 + i] = (1 + i).toByte()
        }
        return pack(DeviceCommand.SHAKE_LIGHT_COLOR, *data)
    }

    // Frame: header, command, length (payload + 3), payload, CRC16 (two bytes, swapped)
    private fun pack(cmd: Byte, vararg data: Byte): ByteArray {
        val bytes = ByteArray(5 + data.size)
        bytes[0] = DeviceCommand.APP_DEVICE
        bytes[1] = cmd
        bytes[2] = (3 + data.size).toByte()
        System.arraycopy(data, 0, bytes, 3, data.size)
        // The CRC is taken over the whole buffer while its last two bytes are still zero, and its
        // result is then written into those two bytes.
        val crc16 = BlockUtils.crc16Check(bytes)
        val shortToByte = BleUtils.getShortToByte(crc16)
        bytes[bytes.size - 2] = shortToByte[1]
        bytes[bytes.size - 1] = shortToByte[0]
        return bytes
    }
}
