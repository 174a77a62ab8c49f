/*
 * A column of the hc time picker. It is the wheel of com.contrarywind.view.WheelView (the same view
 * NumWheelDialog uses), kept under this name because the hc picker layouts and bindings name it.
 */
package com.th.hc.view.time;

import android.content.Context;
import android.util.AttributeSet;

public class WheelView extends com.contrarywind.view.WheelView {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
