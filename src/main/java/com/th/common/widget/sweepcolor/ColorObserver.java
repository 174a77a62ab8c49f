/*
 * Callback that takes an int color plus two flags, fromUser and shouldPropagate, whose values the
 * caller chooses.
 */
package com.th.common.widget.sweepcolor;

public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
