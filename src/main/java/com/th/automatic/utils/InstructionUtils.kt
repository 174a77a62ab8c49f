/*
 * Decodes each hex command string into bytes with HexUtil, producing one array per string in input
 * order.
 */
package com.th.automatic.utils

import com.clj.fastble.utils.HexUtil

/**
 * @description 将十六进制指令转换成字节数组
 **/
object InstructionUtils {
    fun splitInstruction(instructions: ArrayList<String>): MutableList<ByteArray> {
        val instructionByteArray = ArrayList<ByteArray>()
        for (instruction in instructions) {
            val bs = HexUtil.decodeHex(instruction)
            instructionByteArray.add(bs)
        }
        return instructionByteArray
    }
}
