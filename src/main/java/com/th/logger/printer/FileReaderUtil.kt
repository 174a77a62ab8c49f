/*
 * Reads a whole text file, with the platform default charset, and returns its lines joined so that
 * each line, including the last, ends in a newline.
 */
package com.th.logger.printer

import java.io.File
import java.io.FileReader

object FileReaderUtil {
    fun readFile(file: File): String {
        val result = StringBuilder()
        val fileReader = FileReader(file)
        var buffer: String? = ""
        val bf: Array<String> = fileReader.readLines().toTypedArray()
        for (str in bf) {
            buffer = str
            result.append(buffer)
            result.append('\n')
        }
        fileReader.close()
        return result.toString()
    }
}
