/*
 * Callback that hands a caller a View for custom layout.
 */
package com.th.hc.view.time;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
