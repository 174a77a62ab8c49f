/*
 * Converts the light settings in a DeviceActionBean to and from the hex command strings that
 * CommandUtil builds, and also renders them as localized summary text. actionBean2Command produces
 * a command list, and command2DeviceActionBean parses such a list back by matching the command
 * byte at index 1. tapToRunBody2OneKeyExecutionBeans runs that parser on stored comma-joined
 * command strings and pairs each result with the device that DBManager finds by cloud name.
 */
package com.th.automatic.utils

import android.content.Context
import android.graphics.Color
import com.clj.fastble.utils.HexUtil
import com.th.automatic.R
import com.th.automatic.beans.DeviceActionBean
import com.th.automatic.beans.OneKeyExecutionBean
import com.th.common.bean.TapToRunBody
import com.th.common.constants.QCSceneUtil
import com.th.common.ext.toIntE
import com.th.common.storage.DBManager

object ActionConvert {

    /**
     * Off yields only the close label. On yields the open label and, when brightness is set, a
     * brightness suffix: for example, on with brightValue 80 gives the open label, "/", the
     * brightness label and ":80%".
     */
    fun action2Content(context: Context, deviceActionBean: DeviceActionBean): String {
        val sbf = StringBuffer()
        if (!deviceActionBean.switch) {
            sbf.append(context.getString(R.string.title_close))
        } else {
            sbf.append(context.getString(R.string.title_open))
            if (deviceActionBean.isHasBright) {
                sbf.append("/")
                sbf.append(context.getString(R.string.brightness))
                sbf.append(":")
                sbf.append(deviceActionBean.brightValue).append("%")
            }
        }
        return sbf.toString()
    }


    /**
     * Describes at most one of temperature, color or mode, checked in that order, so temperature
     * wins when several flags are set. The color case emits only its label and a colon, and with
     * no flag set the result is an empty string.
     */
    fun action2Single(context: Context, deviceActionBean: DeviceActionBean): String {
        val sbf = StringBuffer()
        if (deviceActionBean.isHasTemp) {
            sbf.append(context.getString(R.string.title_color_temperature)).append(":")
                .append(deviceActionBean.tempValue)
        } else if (deviceActionBean.isHasColor) {
            sbf.append(context.getString(R.string.title_color)).append(":")
        } else if (deviceActionBean.isHasMode) {
            sbf.append(context.getString(R.string.title_mode)).append(":")
                .append(context.getString(QCSceneUtil.getSceneTextForValue(deviceActionBean.modeValue)))
        }
        return sbf.toString()
    }


    /**
     * Off produces a single switch-off command. On produces the brightness command first if it is
     * set, then at most one of cold/warm, color (white channel fixed at 255) or mode (sub-mode
     * 255) in that priority, and always ends with the switch-on command.
     */
    fun actionBean2Command(deviceActionBean: DeviceActionBean): ArrayList<String> {
        val actions = ArrayList<String>()
        if (!deviceActionBean.switch) {
            actions.add(CommandUtil.getLightSwitch(false))
        } else {
            if (deviceActionBean.isHasBright) {
                actions.add(CommandUtil.getLightBright(deviceActionBean.brightValue))
            }
            if (deviceActionBean.isHasTemp) {
                actions.add(CommandUtil.getLightColdWarmColor(deviceActionBean.tempValue))
            } else if (deviceActionBean.isHasColor) {
                actions.add(
                    CommandUtil.getLightColor(
                        Color.red(deviceActionBean.colorValue),
                        Color.green(deviceActionBean.colorValue),
                        Color.blue(deviceActionBean.colorValue), 255
                    )
                )
            } else if (deviceActionBean.isHasMode) {
                actions.add(CommandUtil.getLightMode(deviceActionBean.modeValue, 255))
            }
            actions.add(CommandUtil.getLightSwitch(true))
        }
        return actions
    }


    /**
     * Each entry is decoded from hex and dispatched on its command byte, with the payload starting
     * at index 3. Every entry must therefore decode to enough bytes for the indexes read. Unknown
     * command bytes are ignored, and a later entry with the same command overwrites an earlier
     * one.
     */
    fun command2DeviceActionBean(actions: List<String>): DeviceActionBean {
        val deviceActionBean = DeviceActionBean()
        for (action in actions) {
            val data = HexUtil.decodeHex(action)
            when (data[1]) {

                //0x11   开关
                0x11.toByte() -> {
                    deviceActionBean.switch = data[3] == 1.toByte()
                }

                //19   亮度
                0x13.toByte() -> {
                    deviceActionBean.isHasBright = true
                    deviceActionBean.brightValue = data[3].toIntE()
                }

                //32 冷暖颜色
                0x20.toByte() -> {
                    deviceActionBean.setSingleChoiceTemp(true)
                    // Index 6 is the fourth payload byte of the cold/warm packet that
                    // getLightColdWarmColor builds.
                    deviceActionBean.tempValue = data[6].toIntE()
                }

                //21 颜色
                0x15.toByte() -> {
                    deviceActionBean.setSingleChoiceColor(true)
                    // The color is rebuilt from the first three payload bytes only; the white byte
                    // at index 6 is not read.
                    deviceActionBean.colorValue =
                        Color.rgb(data[3].toIntE(), data[4].toIntE(), data[5].toIntE())
                }

                //18 模式
                0x12.toByte() -> {
                    deviceActionBean.setSingleChoiceMode(true)
                    deviceActionBean.modeValue = data[3].toIntE()
                }
            }

        }
        return deviceActionBean
    }


    /**
     * 转换成 OneKeyExecutionBean
     */
    fun tapToRunBody2OneKeyExecutionBeans(beans: List<TapToRunBody>): List<OneKeyExecutionBean> {
        val oneKeyExecutions = ArrayList<OneKeyExecutionBean>()
        for (bean in beans) {
            val oneKeyExecutionBean = OneKeyExecutionBean()
            //找到对应的设备
            oneKeyExecutionBean.blueEqui =
                DBManager.get().queryDeviceByCloudName(bean.tapToRunDeviceCode)
            // An entry is still added when the device lookup finds nothing, and its blueEqui then
            // holds that lookup result.
            oneKeyExecutionBean.deviceActionBean = command2DeviceActionBean(bean.actions.split(","))
            oneKeyExecutions.add(oneKeyExecutionBean)
        }
        return oneKeyExecutions
    }

}
