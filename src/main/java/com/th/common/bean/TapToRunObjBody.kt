/*
 * Groups several tap-to-run entries into one Serializable object; the list may be empty.
 */
package com.th.common.bean

import java.io.Serializable

data class TapToRunObjBody(
    var tapToRunBody: List<TapToRunBody>
):Serializable
