/*
 * Maps a numeric light-mode code to the string resource that names it, so callers can turn a
 * device value into display text. The table is built once, when the object is first used. Any code
 * not in the table falls back to the static red entry.
 */
package com.th.common.constants

import com.th.common.R

object QCSceneUtil {
    /**
     * Keys run from 0x02 to 0x1E for color effects and from 0xC0 to 0xC8 for scenes. Codes 0x00,
     * 0x01 and 0x1F to 0xBF have no entry. The 0x and 0X prefixes mean the same in Kotlin.
     */
    private val SCENE_MAP = mutableMapOf<Int, Int>().apply {
        // 基本静态颜色
        put(0x02, R.string.static_red)
        put(0x03, R.string.static_blue)
        put(0x04, R.string.static_green)
        put(0X05, R.string.static_cyan)
        put(0X06, R.string.static_yellow)
        put(0X07, R.string.static_purple)
        put(0x08, R.string.static_white)

        // 节奏类
        put(0x09, R.string.three_beat_change)
        put(0X0A, R.string.seven_beat_change)

        // 渐变类
        put(0X0B, R.string.three_gradual_change)
        put(0X0C, R.string.seven_gradual_change)
        put(0X0D, R.string.red_gradual_change)
        put(0X0E, R.string.green_gradual_change)
        put(0X0F, R.string.blue_gradual_change)
        put(0X10, R.string.yellow_gradual_change)
        put(0X11, R.string.cyan_gradual_change)
        put(0X12, R.string.purple_gradual_change)
        put(0X13, R.string.white_gradual_change)
        put(0X14, R.string.red_green_gradual_change)
        put(0X15, R.string.red_blue_gradual_change)
        put(0X16, R.string.green_blue_gradual_change)

        // 闪烁类
        put(0X17, R.string.seven_flash)
        put(0X18, R.string.red_flash)
        put(0X19, R.string.green_flash)
        put(0X1A, R.string.blue_flash)
        put(0X1B, R.string.yellow_flash)
        put(0X1C, R.string.cyan_flash)
        put(0X1D, R.string.purple_flash)
        put(0X1E, R.string.white_flash)

        // 场景数据
        put(0xC0, R.string.scene_mode_wanan)
        put(0xC1, R.string.scene_mode_yuedu)
        put(0xC2, R.string.scene_mode_custom)
        put(0xC3, R.string.scene_mode_binfeng)
        put(0xC4, R.string.scene_mode_xuancai)
        put(0xC5, R.string.scene_mode_banlan)
        put(0xC6, R.string.scene_mode_huoyan)
        put(0xC7, R.string.scene_mode_shandong)
        put(0xC8, R.string.scene_mode_dengguangxiu)
    }

    /**
     * Returns a resource id, not text. For example, 0x0B gives three_gradual_change, while 0x01 or
     * 0x50 gives static_red. The !! holds only while the 0x02 entry stays in the map.
     */
    fun getSceneTextForValue(value: Int): Int {
        return SCENE_MAP[value] ?: SCENE_MAP[0x02]!!
    }
}
