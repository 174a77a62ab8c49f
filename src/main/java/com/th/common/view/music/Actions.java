/*
 * Intent action name constants, including the system broadcast for volume changes.
 */
package com.th.common.view.music;

public interface Actions {
    String ACTION_STOP = "me.wcy.music.ACTION_STOP";
    String ACTION_TIME = "com.project.time.TIME_CHANGED_ACTION";
    String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
}
