package com.brireria.evcharing.common.View.loopview;

/**
 * Listener when item of wheel is selected
 */
public interface OnItemSelectedListener {
    /**
     * On wheel item selected
     * @param index the item index
     */
    void onItemSelected(int index);
}
