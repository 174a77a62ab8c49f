/*
 * Builds framed byte commands for a BLE light and writes them through BlueConnectionUtil. Each
 * single frame comes from pack, which adds a 0xa0 header, the command byte, a length byte and a
 * two-byte CRC. Custom scene data goes through packCustomScene instead and is sent one frame every
 * 300 ms. Mode changes are cached in GlobalLight first, so the colour senders can tell whether a
 * mode frame must go out before their own.
 */
package com.th.qc.command

import com.th.common.bean.Clock
import com.th.common.bean.EventBusMessage
import com.th.common.ext.toIntE
import com.th.common.ext.toSwitch
import com.th.common.protocol.qc.model.DeviceCommand
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.utils.BleDataUtils
import com.th.common.utils.BleUtils
import com.th.common.utils.BlockUtils
import com.th.common.utils.BlueConnectionUtil
import com.th.common.utils.ThreadUtils
import com.th.common.utils.TimeUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

object CommandUtil {

    fun sendLightSwitch(isSwitch: Boolean) {
        val data = pack(DeviceCommand.LIGHT_SWITCH, (if (isSwitch) 1 else 0).toByte())
        BlueConnectionUtil.getInstance().writeCmd(data)
    }

    fun sendLightBright(bright: Int) {
        // toByte keeps only the low 8 bits, so 200 is sent as 0xC8 and 256 wraps to 0, and the
        // same holds for the other Int parameters here.
        val data = pack(DeviceCommand.LIGHT_BRIGHTNESS, bright.toByte())
        BlueConnectionUtil.getInstance().writeCmd(data)
    }

    fun sendLightSpeed(speed: Int) {
        val data = pack(DeviceCommand.LIGHT_COLOR_SPEED, speed.toByte())
        BlueConnectionUtil.getInstance().writeCmd(data)
    }

    fun sendLightMode(mode: Int, subMode: Int) {
        // The cached mode is set and the event posted before the frame is written, while
        // sendLightSubMode writes the same 0x12 frame but posts no event.
        GlobalLight.instance.light.mode = mode
        EventBus.getDefault().post(EventBusMessage("MSG_EVENT_LIGHT_CHANGE_MODE"))
        val data = pack(DeviceCommand.LIGHT_MODE, mode.toByte(), subMode.toByte())
        BlueConnectionUtil.getInstance().writeCmd(data)
    }

    fun sendLightSubMode(mode: Int, subMode: Int) {
        GlobalLight.instance.light.mode = mode
        val data = pack(DeviceCommand.LIGHT_MODE, mode.toByte(), subMode.toByte())
        BlueConnectionUtil.getInstance().writeCmd(data)
    }

    fun sendLightColor(r: Int, g: Int, b: Int, w: Int) {
        // A 0x15 frame is only sent once the cached mode is 1; if it is not, a 0x12 mode frame
        // goes out first, so the device receives two frames in order.
        if (GlobalLight.instance.light.mode != 1) {
            sendLightMode(1, 0)
        }
        val data = pack(DeviceCommand.LIGHT_COLOR, r.toByte(), g.toByte(), b.toByte(), w.toByte())
        BlueConnectionUtil.getInstance().writeCmd(data)
    }


    fun sendLightColor(w: Int) {
        if (GlobalLight.instance.light.mode != 0) {
            sendLightMode(0, 0)
        }
        // The last two payload bytes split 255 between w and its complement; for example, w = 55
        // sends 0x37 and 0xC8 (200).
        val data = pack(DeviceCommand.LIGHT_COLOR_TEMPERATURE_APP, 0xff.toByte(), 0xff.toByte(), w.toByte(), (255 - w).toByte())
        BlueConnectionUtil.getInstance().writeCmd(data)
    }

    // read light
    fun readLight() {
        val data = pack(DeviceCommand.READ_LIGHT_STATUS, 1)
        BlueConnectionUtil.getInstance().writeCmd(data)
    }

    // send system time
    fun sendSystemTime() {
        val time = TimeUtil(Calendar.getInstance())
        val data = pack(
            DeviceCommand.SYNC_TIME,
            *byteArrayOf(
                (time.year ushr 8).toByte(), time.year.toByte(),
                time.month.toByte(), time.day.toByte(),
                time.hour.toByte(), time.minute.toByte(), time.second.toByte(), time.dayofWeek.toByte()
            )
        )
        BlueConnectionUtil.getInstance().forceWriteBlueCmd(data)
    }

    fun readAlarm() {
        val data = pack(DeviceCommand.CLOCK_READ, 1)
        BlueConnectionUtil.getInstance().writeCmd(data)
    }

    fun setAlarm(lightClock: Clock) {
        val week: Byte
        // A week value of 0 is replaced by whatever BleDataUtils.getOnlyOnceWeek derives from the
        // alarm's hour and minute.
        if (lightClock.week.toInt() == 0) {
            week = BleDataUtils.getOnlyOnceWeek(lightClock.hour.toIntE(), lightClock.minute.toIntE())
        } else {
            week = lightClock.week
        }
        val data = pack(
            DeviceCommand.CLOCK_WRITE, lightClock.number, lightClock.enable.toSwitch(), week,
            lightClock.hour, lightClock.minute, lightClock.second,
            lightClock.countDownAction
        )
        BlueConnectionUtil.getInstance().writeCmd(data)
    }

    // stop/start light rhythm
    fun sendLightRhythmStart(start: Boolean) {
        val data = pack(DeviceCommand.LIGHT_RHYTHM_CONTROL, start.toSwitch())
        BlueConnectionUtil.getInstance().writeCmd(data)
    }

    // * 设置声控敏感度
    fun sendLightSensitivity(sensitivity: Int) {
        val data = pack(DeviceCommand.LIGHT_COLOR_SENSITIVITY, sensitivity.toByte())
        BlueConnectionUtil.getInstance().writeCmd(data)
    }

    // set light rhythm brightness
    fun sendRhythmBright(rhythmBright: Int) {
        val data = pack(DeviceCommand.LIGHT_RHYTHM_BRIGHTNESS, rhythmBright.toByte())
        BlueConnectionUtil.getInstance().writeUnimportantCmd(data)
    }

    // 发送自定义场景的颜色
    fun sendCustomSceneColor(data: ByteArray) {
        val data1 = packCustomScene(data)
        // zipWith pairs each frame with a 300 ms tick, so one frame is emitted per tick until the
        // list runs out. Writes happen on the main thread, and the empty error handler drops any
        // error.
        val stream =
            Observable.fromIterable(data1).zipWith(Observable.interval(300, TimeUnit.MILLISECONDS))
                { t1, _ -> t1 }.subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())

        stream.subscribe({
            BlueConnectionUtil.getInstance().writeCmd(it)
        }) {}
    }

    // runs callA now and callB on the UI thread after interval milliseconds
    fun sendIntervalData(callA: () -> Unit, callB: () -> Unit, interval: Long = 200) {
        callA()

        ThreadUtils.runOnUiThreadDelayed({
            callB()
        }, interval)

    }


    /**
     * The frame is 5 + n bytes for n payload bytes: header, cmd, n + 3, payload, then two CRC
     * bytes. The CRC is computed while the last two bytes are still zero and is stored in reverse
     * of getShortToByte's order. For example, pack(0x13, 0x64) gives a0 13 04 64 followed by the
     * CRC.
     */
    fun pack(cmd: Byte, vararg data: Byte): ByteArray {
        //1包头+1功能命令+1数据长度(数据+此位右+crc校验位)+data.长度+2crc校验
        val tempList = ByteArray(5 + data.size)
        tempList[0] = 0xa0.toByte()
        tempList[1] = cmd
        tempList[2] = (data.size + 3).toByte()
        System.arraycopy(data, 0, tempList, 3, data.size)
        val crc16 = BlockUtils.crc16Check(tempList)
        val crcBytes = BleUtils.getShortToByte(crc16)
        tempList[tempList.size - 2] = crcBytes[1]
        tempList[tempList.size - 1] = crcBytes[0]

        return tempList
    }

    fun packCustomScene(data: ByteArray): List<ByteArray> {
        val tempList = ArrayList<ByteArray>()
        // The data is cut into 12-byte chunks, one frame each, laid out as a0, a1, chunk size + 6,
        // 1-based index, frame count, 0-based index, chunk, CRC. For 30 bytes, page is 2 and
        // remainder is 6, so three frames are built with length bytes 18, 18 and 12. Empty data
        // gives an empty list.
        val page = data.size / 12
        val remainder = data.size % 12

        val countPack = if (remainder == 0) page else page + 1
        for (index in 0 until page) {
            val chunk = data.sliceArray(index * 12 until index * 12 + 12)
            val temp = mutableListOf<Byte>()
            temp.add(0xa0.toByte())
            temp.add(0xa1.toByte())
            temp.add((chunk.size+6).toByte())
            temp.add((index + 1).toByte()) // this pack index
            temp.add(countPack.toByte()) // count pack
            temp.add(index.toByte()) // this gather

            temp.addAll(chunk.asList())
            temp.add(0x00.toByte())
            temp.add(0x00.toByte())
            // As in pack, the CRC covers the frame while its two trailing bytes are still zero.
            val crc16 = BlockUtils.crc16Check(temp.toByteArray())
            val crcBytes = BleUtils.getShortToByte(crc16)
            temp.set(temp.size - 2, crcBytes[1])
            temp.set(temp.size - 1, crcBytes[0])
            tempList.add(temp.toByteArray())
        }

        // The leftover bytes form one shorter last frame, whose index page + 1 equals countPack.
        if (remainder != 0) {
            val chunk = data.sliceArray(page * 12 until page * 12 + remainder)
            val temp = mutableListOf<Byte>()
            temp.add(0xa0.toByte())
            temp.add(0xa1.toByte())
            temp.add((chunk.size+6).toByte())
            temp.add((page + 1).toByte()) // this pack index
            temp.add(countPack.toByte()) // count pack
            temp.add(page.toByte()) // this gather
            temp.addAll(chunk.asList())
            temp.add(0x00.toByte())
            temp.add(0x00.toByte())
            val crc16 = BlockUtils.crc16Check(temp.toByteArray())
            val crcBytes = BleUtils.getShortToByte(crc16)
            temp.set(temp.size - 2, crcBytes[1])
            temp.set(temp.size - 1, crcBytes[0])
            tempList.add(temp.toByteArray())
        }

        return tempList
    }

    fun sendTimeZone() {
        val timeZone = TimeUtil.getTimeZoneOffset()
        // The offset from TimeUtil goes out as the single payload byte of a 0x0d frame.
        BlueConnectionUtil.getInstance().writeUnLoadingCmd(pack(0x0d, timeZone))
    }

    fun readSupportFunction() {
        val data = pack(DeviceCommand.LIGHT_SUPPORT_FUNCTION, 1)
        BlueConnectionUtil.getInstance().writeUnLoadingCmd(data)
    }


}
