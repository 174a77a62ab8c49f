/*
 * Builds BLE light command packets and returns them as strings from BleUtils, with each getter
 * packing its command byte and payload through pack. ActionConvert parses these strings back using
 * the same byte positions.
 */
package com.th.automatic.utils

import com.th.common.utils.BleUtils
import com.th.common.utils.BlockUtils

object CommandUtil {
    fun getLightSwitch(isSwitch: Boolean): String {
        val data = pack(0x11.toByte(), (if (isSwitch) 0x01 else 0x00).toByte())
        return BleUtils.byteArrayToStringOnly(data)
    }

    fun getLightBright(bright: Int): String {
        val data = pack(0x13.toByte(), bright.toByte())
        return BleUtils.byteArrayToStringOnly(data)
    }

    fun getLightColor(r: Int, g: Int, b: Int, w: Int): String {
        val data = pack(
            0x15.toByte(),
            r.toByte(),
            g.toByte(),
            b.toByte(),
            w.toByte()
        )
        return BleUtils.byteArrayToStringOnly(data)
    }

    fun getLightColdWarmColor(w: Int): String {
        val r = 0xff
        val g = 0xff
        val b = w
        // For example, w = 100 gives the payload 0xff, 0xff, 100, 155; the last byte always
        // complements w to 255.
        val c = 255 - w
        val data = pack(
            0x20.toByte(),
            r.toByte(),
            g.toByte(),
            b.toByte(),
            c.toByte()
        )
        return BleUtils.byteArrayToStringOnly(data)
    }


    fun getLightMode(mode: Int, subMode: Int): String {
        val data = pack(0x12.toByte(), mode.toByte(), subMode.toByte())
        return BleUtils.byteArrayToStringOnly(data)
    }


    /**
     * 封包：0xA0 + 指令 + 长度 + 数据 + CRC16
     */
    fun pack(cmd: Byte, vararg data: Byte): ByteArray {
        // One data byte gives a six-byte packet whose length byte is 4. The CRC is computed while
        // the last two bytes are still zero, and the result is then written into them.
        val packData = ByteArray(data.size + 5)
        packData[0] = 0xa0.toByte()
        packData[1] = cmd
        packData[2] = (data.size + 3).toByte()
        System.arraycopy(data, 0, packData, 3, data.size)
        val crc16 = BlockUtils.crc16Check(packData)
        val shortToByte = BleUtils.getShortToByte(crc16)
        packData[packData.size - 2] = shortToByte[1]
        packData[packData.size - 1] = shortToByte[0]
        return packData
    }
}
