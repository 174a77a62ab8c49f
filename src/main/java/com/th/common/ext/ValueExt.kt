/*
 * Small conversions for bytes, ints and booleans: unsigned values, two-digit hex and time text,
 * range checks and 1/0 flags.
 */
package com.th.common.ext

/**
 * Masking with 0xFF reads the byte as unsigned, so -1 becomes 255.
 */
fun Byte.toIntE(): Int = toInt() and 0xFF

fun Byte.toHex(): String = "%02X".format(this)

fun Int.toTime(): String = if (this.toInt() > 9) this.toString() else "0$this"

fun Int.isRange(min: Int, max: Int): Boolean = this in min..max

fun Int.attachZero(): String = if (this in 0..9) "0$this" else this.toString()

fun Boolean.toSwitch(): Byte = if (this) 1 else 0

fun Boolean.toSwitchInt(): Int = if (this) 1 else 0
