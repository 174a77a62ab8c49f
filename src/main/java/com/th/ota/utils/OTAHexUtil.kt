/*
 * Packs an Int into four bytes, least significant first, for length fields.
 */
package com.th.ota.utils

object OTAHexUtil {

    /**
     * 单位长度转为为byte数组
     */
    fun lengthToArray(length: Int): ByteArray {
        val LENGTH_BYTE = ByteArray(4)
        // For 0x01020304 the array is 04 03 02 01.
        LENGTH_BYTE[0] = (length and 0xFF).toByte()
        LENGTH_BYTE[1] = ((length shr 8) and 0xFF).toByte()
        LENGTH_BYTE[2] = ((length shr 16) and 0xFF).toByte()
        LENGTH_BYTE[3] = ((length shr 24) and 0xFF).toByte()
        return LENGTH_BYTE
    }

}
