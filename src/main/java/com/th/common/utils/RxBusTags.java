/*
 * Shared string constants used as event tags on a bus.
 */
package com.th.common.utils;

public interface RxBusTags {

    String SCAN_MUSIC = "scan_music";
}
