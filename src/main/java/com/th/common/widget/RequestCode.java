/*
 * Distinct request codes, so results from write-settings, album and crop requests can be told
 * apart.
 */
package com.th.common.widget;

public interface RequestCode {
    int REQUEST_WRITE_SETTINGS = 0;
    int REQUEST_ALBUM = 1;
    int REQUEST_CORP = 2;
}
