/*
 * Turns app actions into Bluetooth commands for the light: each method picks a one-byte opcode and
 * a payload and passes them to the shared BlueConnectionUtil instance, which does the sending.
 * Nothing is kept here, except that turnOnOffLight also records the light state in preferences.
 * The calls are independent of each other. syncTime builds its payload from the current clock, and
 * switchToLight sends a fixed raw frame instead of an opcode plus payload.
 */
package com.th.hc.command

import com.clj.fastble.utils.HexUtil
import com.th.common.protocol.hc.model.HCCommand
import com.th.common.utils.BlueConnectionUtil
import com.th.common.utils.SharedPreferencesUtility
import com.th.common.utils.TimeUtil
import java.util.Calendar

object HCCommandUtil {

    /** 开关灯 */
    fun turnOnOffLight(type: Int) {
        // The stored value is the inverse of type: type 0 stores 1 and sends 0x01, while any other
        // type stores 0 and sends 0x00.
        SharedPreferencesUtility.setLightType(if (type == 0) 1 else 0)
        BlueConnectionUtil.getInstance().writeCmd(HCCommand.LIGHT_ON_OFF, if (type == 0) 0x01.toByte() else 0x00.toByte())
    }

    /**设置setMic **/
    fun startMic() {
        BlueConnectionUtil.getInstance().writeCmd(HCCommand.CMD_MIC, 0x01.toByte())
    }


    /**设置stopMic **/
    fun stopMic() {
        BlueConnectionUtil.getInstance().writeCmd(HCCommand.CMD_MIC, 0x00.toByte())
    }

    /*
 * 读取属性
 */
    fun readProperty() {
        BlueConnectionUtil.getInstance().writeCmd(HCCommand.SHAKE_ATTRIBUTE, 0x01.toByte())
    }

    /**设置setTime **/
    fun syncTime() {
        var dateTime = TimeUtil(Calendar.getInstance())
        // Eight payload bytes: the year split big-endian into high byte then low byte, then month,
        // day, hour, minute, second and day of week, each cut to its low byte.
        val commandData = byteArrayOf(
            (dateTime.year shr 8).toByte(),
            (dateTime.year).toByte(),
            (dateTime.month).toByte(),
            (dateTime.day).toByte(),
            (dateTime.hour).toByte(),
            (dateTime.minute).toByte(),
            (dateTime.second).toByte(),
            (dateTime.dayofWeek).toByte()
        )
        BlueConnectionUtil.getInstance().writeCmd(HCCommand.SHAKE_DATATIME, *commandData)
    }

    /** 设置DIY参数-颜色 **/
    fun setDIYColor(colors: ByteArray) {
        BlueConnectionUtil.getInstance().writeCmd(HCCommand.SHAKE_DIYLIGHT, *colors)
    }

    /** 设置DIY参数 **/
    fun setDIYParams(params: ByteArray) {
        BlueConnectionUtil.getInstance().writeCmd(HCCommand.SHAKE_DIYLIGHTCAN, *params)
    }

    /** 切换到灯模式 [0xA0, 0x12, 0x04, 0xC8, 0x81, 0x77] * */
    fun switchToLight() {
        // This frame already holds its own opcode, so the converted bytes go to the single-array
        // writeCmd overload as they are.
        val cmd = HexUtil.hexStringToBytes("A01204C88177")
        BlueConnectionUtil.getInstance().writeCmd(cmd)
    }

    /** 设置灯模式的 参数: 绝对亮度（微调）*/
    fun setAbsoluteLight(absolute: Byte) {
        BlueConnectionUtil.getInstance().writeCmd(HCCommand.SHAKE_ABSOLUTE, absolute)
    }

    /** 设置灵敏度 */
    fun setSensitivity(sensitivity: Byte) {
        BlueConnectionUtil.getInstance().writeCmd(HCCommand.SHAKE_SENSITIVE, sensitivity)
    }

    /** 频繁下属属性,不用加入正常队列*/
    fun setPhoneRhythm(data: Byte) {
        BlueConnectionUtil.getInstance().writeUnimportantCmd(HCCommand.SHAKE_PHONELV, data)
    }

    /** 切换到音乐节拍器 */
    fun switchToPhone() {
        BlueConnectionUtil.getInstance().writeCmd(HCCommand.SWITCH_TO_PHONE, 0x01.toByte())
    }

    //获取定时器
    fun getDeviceTiming() {
        BlueConnectionUtil.getInstance().writeCmd(HCCommand.SHAKEGET_TIMING, 0x01.toByte())
    }

    // 设置定时/ 取消定时/ 闹钟状态
    fun switchCountdown(data: ByteArray) {
        BlueConnectionUtil.getInstance().writeCmd(HCCommand.CMD_COUNTDOWN, *data)
    }

    // 写入定时
    fun writeClock(data: ByteArray) {
        BlueConnectionUtil.getInstance().writeCmd(HCCommand.CLOCK_WRITE, *data)
    }

    fun readPixelNum() {
        // Spreading an empty array sends the opcode with no payload bytes; readMaxPixel does the
        // same.
        BlueConnectionUtil.getInstance().writeCmd(HCCommand.READ_PIXEL_NUM, *byteArrayOf())
    }

    fun writeWInRGBW(w: Byte) {
        BlueConnectionUtil.getInstance().writeCmd(HCCommand.WRITE_WHITE_LIGHT, w)
    }

    fun readMaxPixel() {
        BlueConnectionUtil.getInstance().writeCmd(HCCommand.READ_MAX_PIXEL, *byteArrayOf())
    }

    /**
     * 设置咪头速度
     */
    fun setMicSpeed(speed: Byte) {
        BlueConnectionUtil.getInstance().writeCmd(HCCommand.SET_MIC_SPEED, speed)
    }

}
