/*
 * Serializable device action holding an on/off switch plus brightness, temperature, color and mode
 * settings, each gated by its own has-flag.
 */
package com.th.automatic.beans

import java.io.Serializable

data class DeviceActionBean(
    var switch: Boolean = true,
    var isHasBright: Boolean = false,
    var brightValue: Int = 50,
    var isHasTemp: Boolean = false,
    var tempValue: Int = 50,
    var isHasColor: Boolean = false,
    var colorValue: Int = -65536,
    var isHasMode: Boolean = false,
    var modeValue: Int = 0x11
) : Serializable {
    /**
     * Temperature, color and mode are kept mutually exclusive: each setter sets its own flag and
     * clears the other two, and brightness is left alone. Passing false clears all three.
     */
    fun setSingleChoiceTemp(has: Boolean) {
        this.isHasTemp = has
        this.isHasColor = false
        this.isHasMode = false
    }

    fun setSingleChoiceColor(has: Boolean) {
        this.isHasTemp = false
        this.isHasColor = has
        this.isHasMode = false
    }

    fun setSingleChoiceMode(has: Boolean) {
        this.isHasTemp = false
        this.isHasColor = false
        this.isHasMode = has
    }
}
