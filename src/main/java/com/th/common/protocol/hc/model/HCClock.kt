/*
 * Holds one open clock and one close clock, defaulting to Clock(1) and Clock(2).
 */
package com.th.common.protocol.hc.model

import com.th.common.bean.Clock

data class HCClock(var openClock: Clock = Clock(1), var closeClock: Clock = Clock(2))
