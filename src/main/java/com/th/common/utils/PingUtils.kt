/*
 * Runs the system ping on a new thread and hands each output line, formatted as "-> line\n", to
 * the callback on that same thread.
 */
package com.th.common.utils

import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader

object PingUtils {

    fun pingAddress(address: String, count: Int = 10, callBack: (String) -> Unit) {
        Thread {
            // A leading dash would make ping read the address as an option, so the thread ends
            // without running anything.
            if (address.startsWith("-")) {
                return@Thread
            }
            try {
                val process = Runtime.getRuntime()
                    .exec(arrayOf("ping", "-c", count.toString(), address))
                try {
                    val r = InputStreamReader(process.inputStream)
                    LineNumberReader(r).use { returnData ->
                        var line = ""
                        while (returnData.readLine()?.let { line = it } != null) {
                            val str = "-> ${line}\n"
                            callBack.invoke(str)
                        }
                    }
                } finally {
                    process.destroy()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()
    }
}
