/*
 * Generic item source for a wheel: count, indexed lookup, reverse index lookup.
 */
package com.th.hc.view.time;

/**
 * 数据设配器
 *
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
