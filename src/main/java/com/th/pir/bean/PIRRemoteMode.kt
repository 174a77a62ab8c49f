/*
 * Groups a display name with an integer value and a res integer.
 */
package com.th.pir.bean

data class PIRRemoteMode(
    val name: String,
    val value: Int,
    val res: Int
)
