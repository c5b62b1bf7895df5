/*
 * Read-only indexed item source: a count, the item at an index, and a reverse lookup by item.
 */
package com.brireria.evcharing.common.wheelview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
