/*
 * The countdown dial of the hc timing dialog. It is the same dial as com.th.common.widget.WaveDialView
 * (setChange(angle) lights the ticks up to that angle in degrees), kept under this name because the
 * hc layout and binding name it.
 */
package com.th.hc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.th.common.widget.WaveDialView;

public class WaveDialViewUtil extends WaveDialView {

    public WaveDialViewUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
