/*
 * Wheel adapter over a list: the wheel shows the items in list order.
 */
package com.th.hc.view;

import com.th.hc.view.time.WheelAdapter;

import java.util.List;

public class ArrayWheelAdapterType<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapterType(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return items.get(index);
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
