/*
 * Serializable holder for a single tap-to-run id, so it can be passed wherever Java serialization
 * is used.
 */
package com.th.common.bean

import java.io.Serializable

data class AddTapRunBean(var tapToRunId: Long):Serializable
