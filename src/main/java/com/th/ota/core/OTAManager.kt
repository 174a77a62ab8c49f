/*
 * Runs a firmware upgrade over a Bluetooth link as a singleton state machine. startOTA checks the
 * image and sends a B1 packet carrying its length. Each device reply comes in through
 * receiveOTAData: a B1 reply of 0x01 starts the transfer, and every B2 reply makes handleOTAData
 * send the next chunk. After the last chunk, the next B2 reply sends a B3 packet with a CRC32 and
 * a checksum, and the device's B3 reply ends the upgrade. Each sent packet arms a timeout that the
 * next reply cancels, and the caller hears about every outcome only through OTACallBack.
 */
package com.th.ota.core

import android.text.TextUtils
import android.util.Log

import com.th.ota.R
import com.th.ota.callback.OTACallBack
import com.th.common.utils.BleUtils
import com.th.common.utils.BlockUtils
import com.th.ota.utils.OTAHexUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Arrays
import java.util.concurrent.TimeUnit

/**
 * OTA升级管理
 */
class OTAManager private constructor() {
    /**
     * The single instance is built lazily under a lock, so every caller shares the same transfer
     * state.
     */
    companion object {
        private val helper: OTAManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { OTAManager() }
        private val TAG = OTAManager::class.simpleName
        fun getInstance() = helper
    }

    private var otaCallBack: OTACallBack? = null
    /**
     * countPage counts the full chunks of unit bytes, currentPage is the next one to send, and end
     * is the size of the shorter last chunk, or 0 once that chunk has been sent.
     */
    private var countPage: Int = 0
    private var currentPage: Int = 0
    private var end: Int = 0
    private lateinit var fileArray: ByteArray
    private var otaState: Int = 0 //是否在升级中，1 => B1， 2=>B2 ，0=>可升级

    //默认
    private var TIMEOUT_WAIT = 10 * 1000L
    /**
     * Holds the pending reply timeout and is cleared whenever any reply arrives.
     */
    private var timeoutDis = CompositeDisposable()
    /**
     * Payload bytes per chunk; startOTA sets it to mtu minus the two header bytes, at most 255.
     */
    private var unit: Int = 18

    /**
     * 蓝牙监听回调
     */
    fun receiveOTAData(command: Byte, data: ByteArray?) {
        // Any reply cancels the timeout, even when no upgrade is running.
        timeoutDis.clear()
        if (otaState == 0) return
        if (command == 0xb1.toByte()) {
            //准备好升级，首字节为 01 表示可以开始升级
            if (data != null && data.isNotEmpty()) {
                if (data[0] == 0x01.toByte()) {
                    Log.e(TAG, "--> 升级开始 ")
                    handleOTAData()
                    // State 1 still lets the first chunk through sendOTAData, because only state 0
                    // blocks sending.
                    otaState = 2
                    otaCallBack?.onOTAStart()
                } else {
                    otaState = 0
                    otaCallBack?.onOTAError(0, R.string.ota_device_not_prepared)
                }
            } else {
                otaState = 0
                otaCallBack?.onOTAError(1, R.string.ota_device_not_reply)
            }
        } else if (command == 0xb2.toByte()) {
            // Each acknowledged chunk triggers the next chunk, or the B3 packet once all data has
            // gone out.
            handleOTAData()
        } else if (command == 0xb3.toByte()) {
            //升级结束，成功
            if (data != null && data.isNotEmpty()) {
                if (data[0] == 0x01.toByte()) {
                    otaState = 0
                    otaCallBack?.onOTASuccess()
                } else {
                    //升级文件校验出错
                    otaState = 0
                    otaCallBack?.onOTAError(2, R.string.ota_device_file_verification_failed)
                }
            } else {
                otaState = 0
                otaCallBack?.onOTAError(1, R.string.ota_device_not_reply)
            }
        }
    }

    private fun sendOTAData(data: ByteArray) {
        if (otaState == 0) return
        // If no reply clears it within TIMEOUT_WAIT, the timer fails the upgrade with error code 3
        // on the main thread.
        val temp = Observable.timer(TIMEOUT_WAIT, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
        timeoutDis.add(temp.subscribe({
            otaState = 0
            otaCallBack?.onOTAError(3, R.string.ota_device_reply_timeout)
        }, { }))

        otaCallBack?.executeOTASend(data)
    }

    /**
     * 重置分包状态
     */
    private fun reset() {
        this.countPage = 0
        this.currentPage = 0
        this.end = 0
    }

    /**
     * 开始升级
     * @param filePath 升级文件路径
     * @param mtu mtu
     */
    fun startOTA(filePath: String, mtu: Int, otaCallBack: OTACallBack) {
        if (otaState == 0) this.otaCallBack = otaCallBack
        if (TextUtils.isEmpty(filePath)) {
            otaCallBack.onOTAError(4, R.string.ota_device_file_path_empty)
            return
        }
        val otaFile = File(filePath)
        if (otaFile.isFile && otaFile.exists()) {
            startOTA(otaFile.readBytes(), mtu, otaCallBack)
        } else {
            otaCallBack.onOTAError(5, R.string.ota_device_file_no_exists)
        }
    }

    /**
     * 开始升级
     * @param origin 升级文件
     * @param mtu mtu
     */
    fun startOTA(origin: ByteArray, mtu: Int, otaCallBack: OTACallBack) {
        if (otaState != 0) {
            otaCallBack.onOTAError(6, R.string.ota_device_busy)
            return
        }
        this.otaCallBack = otaCallBack
        if (mtu < 20) {
            otaCallBack.onOTAError(7, R.string.ota_device_mtu_min_20)
            return
        }
        if (origin.isEmpty()) {
            otaCallBack.onOTAError(8, R.string.ota_device_content_empty)
            return
        }
        // Works on a copy, so the caller's array may change during the transfer without affecting
        // the upgrade.
        this.fileArray = origin.clone()
        if (fileArray.isEmpty()) {
            otaCallBack.onOTAError(9, R.string.ota_device_file_empty)
            return
        }
        reset()
        // Example: mtu 23 gives unit 21, so a 50-byte image has countPage 2 and end 8, and is sent
        // as 21, 21 and then 8 bytes.
        unit = minOf(mtu - 2, 255)
        countPage = (fileArray.size) / unit
        end = (fileArray.size) % unit

        val length1: ByteArray = OTAHexUtil.lengthToArray(fileArray.size)
        otaState = 1
        // The B1 packet has room for exactly four length bytes after its two header bytes.
        packToB1(length1)
    }

    /**
     *  提取升级数据
     * @param data 升级数据
     * @param start 开始位
     * @param count 长度
     */
    private fun getOTAData(data: ByteArray, start: Int, count: Int): ByteArray {
        val nData = ByteArray(count)
        // Copies count bytes starting at start; this serves the shorter last chunk, which begins
        // at currentPage * unit.
        for (i in 0 until count) nData[i] = data[start + i]
        return nData
    }

    /**
     *  提取升级数据
     * @param n_ota 页序号
     * @param data 升级数据
     * @param nLength 长度
     */
    private fun getOTAData(n_ota: Int, data: ByteArray, nLength: Int): ByteArray {
        val nData = ByteArray(nLength)
        // Copies the chunk at index n_ota, taking n_ota * nLength as its start offset.
        for (i in 0 until nLength) nData[i] = data[n_ota * nLength + i]
        return nData
    }

    /**
     * 处理数据，开始传输升级文件
     */
    private fun handleOTAData() {
        try {
            // Full chunks go first, then the remainder, and only then the B3 packet, one step per
            // device reply.
            if (currentPage < countPage) {
                val tempData = getOTAData(currentPage, fileArray, unit)
                Log.e(TAG, "$currentPage -> $countPage ${tempData.size} ${Arrays.toString(tempData)}")
                currentPage += 1
                // The second header byte holds the payload length as a Byte, so lengths above 127
                // are stored as negative values.
                packToOTA(tempData, unit.toByte())
                otaCallBack?.onOTAProgress(getOTAProgress())
            } else if (end > 0) {
                val tempData = getOTAData(fileArray, currentPage * unit, end)
                Log.e(TAG, "END->  $currentPage -> $countPage ${tempData.size} ${Arrays.toString(tempData)}")
                packToOTA(tempData, end.toByte())
                otaCallBack?.onOTAProgress(100)
                // Clearing end makes the next B2 reply fall through to the B3 packet.
                end = 0
            } else {
                packToB3() //发送下载完成结束包
                Log.e(TAG, "结束")
            }
        } catch (e: Exception) {
            // An out-of-range copy or any other failure ends the upgrade with error code 10.
            e.printStackTrace()
            otaState = 0
            otaCallBack?.onOTAError(10, R.string.ota_device_send_error)
        }
    }

    /**
     * 发送升级包 0xB2
     * @param data 升级数据
     * @param mtuSplitHex 数据帧长度
     */
    private fun packToOTA(data: ByteArray, mtuSplitHex: Byte) {
        // Frame layout: command 0xB2, then the payload length, then the payload itself.
        val bytes = ByteArray(data.size + 2)
        bytes[0] = 0xb2.toByte()
        bytes[1] = mtuSplitHex
        System.arraycopy(data, 0, bytes, 2, data.size)
        sendOTAData(bytes)
    }

    /**
     * 1 开始升级包
     * @param data 升级数据包
     */
    private fun packToB1(data: ByteArray) {
        // Frame layout: command 0xB1, then the length 4, then four bytes of image size.
        val bytes = ByteArray(6)
        bytes[0] = 0xb1.toByte()
        bytes[1] = 0x04.toByte()
        System.arraycopy(data, 0, bytes, 2, data.size)
        sendOTAData(bytes)
    }

    /**
     * 3结束包
     */
    private fun packToB3() {
        // Frame layout: command 0xB3, then the length 8, then four bytes of CRC32 and four bytes
        // of checksum.
        val bytes = ByteArray(10)
        bytes[0] = 0xb3.toByte()
        bytes[1] = 0x08.toByte()
        val crc32 = BlockUtils.calc32Check(fileArray)
        Log.e(TAG, "--> crc32 $crc32 ")
        val intToByte = BleUtils.getintToByte(crc32)
        // Bytes are written in the reverse of the order in which getintToByte returns them.
        bytes[2] = intToByte[3]
        bytes[3] = intToByte[2]
        bytes[4] = intToByte[1]
        bytes[5] = intToByte[0]
        val checkSum = BlockUtils.checkSum(fileArray)
        Log.e(TAG, "--> 校验和 $checkSum ")
        val intToByte2 = BleUtils.getintToByte(checkSum)
        bytes[6] = intToByte2[3]
        bytes[7] = intToByte2[2]
        bytes[8] = intToByte2[1]
        bytes[9] = intToByte2[0]
        sendOTAData(bytes)
        Log.e(TAG, "--> 升级完成 结束包 ")
    }

    private fun getOTAProgress(): Int {
        // Example: with countPage 2, after the first chunk currentPage is 1, giving 50.
        val percent: Float = (currentPage.toFloat() / countPage.toFloat())
        return (100f * percent).toInt()
    }

    /**
     * 防止泄漏，释放占用的资源
     */
    fun release() {
        // Cancels any pending timeout and returns the manager to the idle state; clear keeps the
        // container usable for the next update's timeouts.
        timeoutDis.clear()
        reset()
        otaState = 0
    }
}
