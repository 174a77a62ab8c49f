/*
 * The DIY screen's colour bar: the hue slider of com.th.common.widget.LinearColorView under the
 * name the hc layouts and bindings use. Every colour it shows, set from code, dragged or released,
 * goes to the one OnColorChangeListener.
 */
package com.th.hc.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.th.common.widget.LinearColorView;

public class ColorBarView extends LinearColorView {

    public interface OnColorChangeListener {
        void onColorChange(int color);
    }

    public ColorBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangerListener(OnColorChangeListener listener) {
        setOnColorChangeListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                listener.onColorChange(color);
            }

            @Override
            public void onColorSelecting(int r, int g, int b, int color) {
                listener.onColorChange(color);
            }

            @Override
            public void onColorSelected(int r, int g, int b) {
                listener.onColorChange(Color.rgb(r, g, b));
            }
        });
    }

    public void setCurrentColor(int color) {
        setColor(color);
    }

    public int getCurrentColor() {
        return getColor();
    }
}
