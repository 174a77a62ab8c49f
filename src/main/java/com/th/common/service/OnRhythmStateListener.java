/*
 * Single callback that reports a rhythm state as started (true) or stopped (false).
 */
package com.th.common.service;

public interface OnRhythmStateListener {
    void onRhythmState(boolean start);
}
