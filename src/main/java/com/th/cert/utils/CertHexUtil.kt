/*
 * Packs an Int length into four bytes, lowest byte first, so a caller can place it at the head of
 * a command.
 */
package com.th.cert.utils

object CertHexUtil {
    /**
     * 命令前四个字节的顺序为低位至高位
     */
    fun lengthToArray(length: Int): ByteArray {
        // Each toByte keeps only the low 8 bits, so 300 (0x12C) gives 0x2C, 0x01, 0x00, 0x00; for
        // a negative length, shr copies the sign bit into the upper bytes.
        val addressIndex = length.toByte()
        val addressIndex8 = (length shr 8).toByte()
        val addressIndex16 = (length shr 16).toByte()
        val addressIndex24 = (length shr 24).toByte()
        val command = byteArrayOf(
            addressIndex,
            addressIndex8,
            addressIndex16,
            addressIndex24
        )
        return command
    }
}
