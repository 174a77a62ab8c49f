// Stand-in for the contrarywind WheelView library's WheelView: a wheel over the items of a
// WheelAdapter (the project's com.th.hc.view.time.WheelAdapter), built on the NumberPickerView stand-in.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.contrarywind.listener.OnItemSelectedListener;
import com.th.hc.view.time.IPickerViewData;
import com.th.hc.view.time.WheelAdapter;

public class WheelView extends NumberPickerView {

    private int currentItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    /** Selects the item now, or once the adapter is set. */
    public void setCurrentItem(int index) {
        currentItem = index;
        setValue(index);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        String[] items = new String[adapter.getItemsCount()];
        for (int i = 0; i < items.length; i++) {
            Object item = adapter.getItem(i);
            items[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        refreshByNewDisplayedValues(items);
        setValue(currentItem);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }
}
