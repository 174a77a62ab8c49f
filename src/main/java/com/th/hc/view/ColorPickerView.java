/*
 * The DIY screen's colour wheel: the hue ring of com.th.common.widget.HSVRingColorView under the
 * name the hc layouts and bindings use, reporting like a seek bar: the start and the end of each
 * touch, and every colour it shows in between.
 */
package com.th.hc.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.th.common.widget.HSVRingColorView;

public class ColorPickerView extends HSVRingColorView {

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView picker, int color);

        void onStartTrackingTouch(ColorPickerView picker);

        void onStopTrackingTouch(ColorPickerView picker);
    }

    private OnColorPickerChangeListener mListener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        mListener = listener;
        setOnColorChangeListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int selectedColor) {
                listener.onColorChanged(ColorPickerView.this, selectedColor);
            }

            @Override
            public void onColorSelected(int red, int green, int blue) {
                listener.onColorChanged(ColorPickerView.this, Color.rgb(red, green, blue));
            }

            @Override
            public void onColorSelecting(int red, int green, int blue, int color) {
                listener.onColorChanged(ColorPickerView.this, color);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (mListener != null && action == MotionEvent.ACTION_DOWN) {
            mListener.onStartTrackingTouch(this);
        }
        boolean handled = super.onTouchEvent(event);
        if (mListener != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            mListener.onStopTrackingTouch(this);
        }
        return handled;
    }
}
