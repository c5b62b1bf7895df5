/*
 * Callback receiving the selected position as an int index.
 */
package com.brireria.evcharing.common.wheelview.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int selectedIndex);

}
