/*
 * A singleton that streams a byte array or file to a device as framed packets, one step per device
 * reply. startCert checks the input, splits the data into pages of mtu minus two bytes and sends
 * an 0xA5 header carrying the length. Each reply goes to receiveCertData, which sends the next
 * page, then any shorter tail, then an 0xA7 checksum packet, and finally reports success or
 * failure. Each packet starts a ten-second timer that the next reply cancels. certState gates both
 * sending and receiving, and the caller's CertCallBack carries the bytes out and the progress and
 * results back.
 */
package com.th.cert.core

import android.text.TextUtils
import android.util.Log

import com.th.cert.R
import com.th.cert.callback.CertCallBack
import com.th.common.utils.BleUtils
import com.th.common.utils.BlockUtils
import com.th.cert.utils.CertHexUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

class CertManager private constructor() {
    companion object {
        private val TAG = CertManager::class.simpleName
        /**
         * Synchronized lazy singleton, so every caller shares one transfer state.
         */
        val instance: CertManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CertManager() }
    }

    /**
     * Set to 1 by startCert and to 2 once the device accepts the header. It returns to 0 on
     * success, any error, a timeout or release.
     */
    private var certState = 0 //0 没有升级， 1，准备升级  2 升级中
    private lateinit var fileArray: ByteArray
    private var countPage = 0
    private var currentPage = 0
    private var end = 0
    /**
     * Payload bytes per data packet: the MTU less the two header bytes written by packToCert,
     * capped at 255 so the length fits the one-byte field.
     */
    private var unit = 18
    private var certCallBack: CertCallBack? = null
    private var TIMEOUT_WAIT = 10 * 1000L
    private val timeoutDis = CompositeDisposable()

    fun receiveCertData(command: Byte, data: ByteArray?) {
        // Any reply cancels the pending timeout, even one that arrives while no transfer is
        // running.
        timeoutDis.clear()
        if (certState == 0) {
            return
        }
        when (command) {
            (-91).toByte() -> {
                if (data == null || data.isEmpty()) {
                    certState = 0
                    this.certCallBack?.onCertError(1, R.string.cert_device_not_prepared)
                } else {
                    if (data!![0].toInt() == 1) {
                        Log.e(TAG, "--> 升级开始 ")
                        // The first page goes out while certState is still 1, which sendCertData
                        // accepts because it only rejects 0.
                        handleCertData()
                        certState = 2
                        this.certCallBack?.onCertStart()
                    } else {
                        certState = 0
                        this.certCallBack?.onCertError(0, R.string.cert_device_not_prepared)
                    }

                }
            }
            (-90).toByte() -> {
                handleCertData()
            }
            (-89).toByte() -> {
                if (data == null || data.isEmpty()) {
                    certState = 0
                    this.certCallBack?.onCertError(1, R.string.cert_device_not_prepared)
                    return
                }
                if (data!![0].toInt() == 1) {
                    certState = 0
                    this.certCallBack?.onCertSuccess()
                } else {
                    certState = 0
                    this.certCallBack?.onCertError(2, R.string.cert_device_not_prepared)
                }
            }
            else -> {

            }
        }
    }


    private fun sendCertData(data: ByteArray) {
        if (certState == 0) {
            return
        }
        // Runs on the single scheduler and is delivered on the main thread. If no reply clears it
        // within TIMEOUT_WAIT, it ends the transfer with error 3.
        var observable = Observable.timer(TIMEOUT_WAIT, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
        timeoutDis.add(observable.subscribe({
            certState = 0
            this.certCallBack?.onCertError(3, R.string.cert_device_not_prepared)
        }, {}))
        this.certCallBack?.executeCertSend(data)

    }


    private fun reset() {
        countPage = 0
        currentPage = 0
        end = 0
    }

    fun startCert(filePath: String, mtu: Int, certCallBack: CertCallBack) {
        this.certCallBack = certCallBack
        if (TextUtils.isEmpty(filePath)) {
            this.certCallBack?.onCertError(4, R.string.cert_device_not_prepared)
            return
        }
        var cerFile = File(filePath)
        if (!cerFile.isFile || !cerFile.exists()) {
            this.certCallBack?.onCertError(5, R.string.cert_device_not_prepared)
            return
        }
        startCert(cerFile!!.readBytes(), mtu, certCallBack)
    }

    fun startCert(origin: ByteArray, mtu: Int, certCallBack: CertCallBack) {
        this.certCallBack = certCallBack
        if (certState != 0) {
            this.certCallBack?.onCertError(6, R.string.cert_device_busy)
            return
        }

        // A minimum of 20 leaves at least 18 payload bytes per packet.
        if (mtu < 20) {//数据包至少20的
            this.certCallBack?.onCertError(7, R.string.cert_device_not_prepared)
            return
        }

        if (origin.isEmpty()) {
            this.certCallBack?.onCertError(8, R.string.cert_device_not_prepared)
            return
        }
        // The copy keeps later changes to the caller's array out of the transfer.
        fileArray = origin.clone()
        if (fileArray.isEmpty()) {
            this.certCallBack?.onCertError(9, R.string.cert_device_not_prepared)
            return
        }
        reset()
        // Example: mtu 20 and 100 bytes give unit 18, countPage 5 and end 10. That is five full
        // pages of 18 bytes (90 in all), then a 10-byte tail.
        unit = minOf(mtu - 2, 0xFF)
        countPage = fileArray.size / unit
        end = fileArray.size % unit
        var length1 = CertHexUtil.lengthToArray(fileArray.size)
        certState = 1
        packToA5(length1)
    }

    private fun getCertData(data: ByteArray, start: Int, count: Int): ByteArray {
        val nData = ByteArray(count)
        for (i in 0 until count) {
            nData[i] = data[start + i]
        }
        return nData

    }

    /**
     * Copies page n_cert, whose pages are nLength bytes long, so it starts at n_cert * nLength.
     */
    private fun getCertData(n_cert: Int, data: ByteArray, nLength: Int): ByteArray {
        val nData = ByteArray(nLength)
        for (i in 0 until nLength) {
            nData[i] = data[n_cert * nLength + i]
        }
        return nData
    }


    private fun handleCertData() {
        try {
            if (currentPage < countPage) {
                val tempData = getCertData(currentPage, fileArray, unit)
                var s1 = tempData.contentToString()
                Log.e(TAG, currentPage.toString() + " -> " + countPage + " " + tempData.size + " " + s1)
                // The increment comes before the progress report, so with 5 pages the first page
                // reports 20.
                currentPage++
                packToCert(tempData, unit.toByte())
                this.certCallBack?.onCertProgress(getCertProgress())
            } else {
                // The tail is sent once, and zeroing end makes the next reply send the checksum.
                // When the size divides evenly by unit, the checksum follows the last full page
                // directly.
                if (end > 0) {
                    val tempData = getCertData(fileArray, currentPage * unit, end)
                    var s1 = tempData.contentToString()
                    Log.e(TAG, "END->  " + currentPage + " -> " + countPage + " " + tempData.size + " " + s1)
                    packToCert(tempData, end.toByte())
                    this.certCallBack?.onCertProgress(100)
                    end = 0
                } else {
                    packToA7()
                    Log.e(TAG, "结束")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            certState = 0
            this.certCallBack?.onCertError(10, R.string.cert_device_not_prepared)
        }
    }

    private fun packToCert(data: ByteArray, mtuSplitHex: Byte) {
        // Layout: 0xA6, the payload length, then the payload.
        var bytes = ByteArray(data.size + 2)
        bytes!![0] = 0xA6.toByte()
        bytes!![1] = mtuSplitHex
        System.arraycopy(data, 0, bytes, 2, data.size)
        sendCertData(bytes)
    }

    private fun packToA5(data: ByteArray) {
        // Layout: 0xA5, the length bytes, then a trailing 0x01.
        var bytes = ByteArray(data.size + 2)
        bytes[0] = 0xA5.toByte()
        System.arraycopy(data, 0, bytes, 1, data.size)
        bytes[bytes.size - 1] = 0x01.toByte()
        sendCertData(bytes)
    }

    /**
     * 最后一个包 校验数据
     */
    private fun packToA7() {
        // Only bytes 0 to 5 are written; the rest stay zero. The checksum bytes are stored in the
        // reverse order of the array getintToByte returns.
        val bytes = ByteArray(10)
        bytes!![0] = 0xA7.toByte()
        bytes!![1] = 0x06.toByte()
        val checkSum = BlockUtils.checkSum(fileArray)
        Log.e(TAG, "--> 校验和 " + checkSum + " ")
        val intToByte = BleUtils.getintToByte(checkSum)
        bytes!![2] = intToByte[3]
        bytes!![3] = intToByte[2]
        bytes!![4] = intToByte[1]
        bytes!![5] = intToByte[0]
        sendCertData(bytes)
        Log.e(TAG, "--> 升级完成 结束包 ")
    }

    private fun getCertProgress(): Int {
        // Called only while currentPage < countPage holds, so countPage is at least 1 here.
        val percent = currentPage.toFloat() / countPage.toFloat()
        return (100 * percent).toInt()
    }

    fun release() {
        // clear, not dispose: the container is shared by every later transfer, whose timeouts
        // must still fire.
        timeoutDis.clear()
        reset()
        certState = 0
    }


}
