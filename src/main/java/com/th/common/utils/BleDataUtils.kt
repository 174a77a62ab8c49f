/*
 * Builds command frames for the BLE protocol described in the comment above, and computes a
 * one-shot weekday byte. pack is self-contained apart from the CRC helpers it calls.
 * getOnlyOnceWeek reads the current clock, so its result depends on when it is called.
 */
package com.th.common.utils

import android.util.Log
import com.th.common.ext.toHex
import com.th.common.utils.TimeUtil.DayOfWeek
import java.util.ArrayList
import java.util.Calendar

/**
 * 打包格式
 * 头 Cmd 长度 内容 校验码
 * Header 1byte
 * Cmd：1byte
 * Length: 1byte  content.length + 3
 * content:content.length
 * CRC:2byte
 */

object BleDataUtils {

    private const val HEADER: Byte = 0xA0.toByte()


    fun pack(cmd: Byte, vararg content:Byte) : ByteArray {
        val list = ArrayList<Byte>()
        list.add(HEADER)
        list.add(cmd)
        // The length byte counts content plus 3, not the full frame: two content bytes give 5, and
        // the frame is 7 bytes long. toByte keeps only the low 8 bits.
        list.add((3+content.size).toByte())
        for (b in content) {
            list.add(b)
        }
        // The CRC covers header, cmd, length and content, and its two bytes are appended in the
        // order index 1, then index 0.
        val crcBytes = BlockUtils.crc16Check(list.toByteArray())
        val crcValue = BleUtils.getShortToByte(crcBytes)
        list.add(crcValue[1]) //CRC
        list.add(crcValue[0])
        return list.toByteArray()
    }


    /***
     * 获取单次的填充bit，哪个周第一次生效
     *
     */
    fun getOnlyOnceWeek(hourSet: Int, minSet: Int) : Byte {
        //mon tue wed thu fri sat sun
        var tempWeek: Byte = 0
        val weekDay :Array<DayOfWeek>
        val calendar = Calendar.getInstance()
        val hourCurrent = calendar[Calendar.HOUR_OF_DAY] // 一天中当前的小时数(0-23)
        val minuteCurrent = calendar[Calendar.MINUTE]
        // If the set time has already passed today, the next day is chosen; otherwise today. The
        // index passed to valueof maps Calendar Monday(2) to 0 through Saturday(7) to 5, with
        // Sunday given as 6. For example, at 10:00 on Monday with a set time of 08:00, intWeek
        // becomes 3 and valueof(1) is used.
        if ((hourCurrent) > hourSet || ((hourCurrent) == hourSet && (minuteCurrent) >= minSet)) {
            val intWeek = calendar[Calendar.DAY_OF_WEEK] + 1
            if (intWeek == 8) {
                weekDay = arrayOf(DayOfWeek.SUNDAY)
            }else {
                weekDay = arrayOf(DayOfWeek.valueof(intWeek - 2))
            }
        }else {
            var intWeek = calendar[Calendar.DAY_OF_WEEK]
            if (intWeek == 1) {
                intWeek = 6
            }else {
                intWeek -= 2
            }
            weekDay = arrayOf(DayOfWeek.valueof(intWeek))
        }
        for (day in weekDay) {
            val temp = (1 shl day.value).toByte()
            tempWeek = (tempWeek.toInt() or temp.toInt()).toByte()
        }
        // The top bit 0x80 is always set on top of the single day bit.
        val temp: Byte = 128.toByte()
        tempWeek = (tempWeek.toInt() or temp.toInt()).toByte()
        Log.e("DatBetter", "getOnlyOnceWeek:---- tempWeek=" + tempWeek.toHex())
        return tempWeek
    }
}
