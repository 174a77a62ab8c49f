/*
 * Tap-to-run record whose body is an untyped Any?, so readers must cast it and handle null; Java
 * serialization also needs that body to be Serializable.
 */
package com.th.common.bean

import java.io.Serializable

data class TapRunBean(
    var tapToRunId: Long,
    var tapToRunName: String,
    var tapToRunBody: Any?
) : Serializable
