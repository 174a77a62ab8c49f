// Stand-in for the gzuliyujiang WheelView library's WheelView: a wheel over a list of items,
// built on the NumberPickerView stand-in. A changed selection, by touch or by scrollTo, is reported
// through onWheelSelected; onWheelScrollStateChanged gets the NumberPicker scroll states.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.List;

public class WheelView extends NumberPickerView {

    private OnWheelChangedListener listener;
    private int defaultPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) listener.onWheelSelected(this, newVal);
        });
        setOnScrollListener((view, state) -> {
            if (listener != null) listener.onWheelScrollStateChanged(this, state);
        });
    }

    /** Shows the items (their toString) and selects the default position. */
    public void setData(List<?> data) {
        String[] items = new String[data == null ? 0 : data.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(data.get(i));
        }
        refreshByNewDisplayedValues(items);
        setValue(defaultPosition);
    }

    public int getCurrentPosition() {
        return getValue();
    }

    public int getDefaultPosition() {
        return defaultPosition;
    }

    public void setDefaultPosition(int position) {
        defaultPosition = position;
        scrollTo(position);
    }

    public void scrollTo(int position) {
        int old = getValue();
        setValue(position);
        if (getValue() != old && listener != null) {
            listener.onWheelSelected(this, getValue());
        }
    }

    public void smoothScrollTo(int position) {
        scrollTo(position);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }
}
