package com.brireria.evcharing.util.addresss.widget;

import com.brireria.evcharing.util.addresss.bean.City;
import com.brireria.evcharing.util.addresss.bean.County;
import com.brireria.evcharing.util.addresss.bean.Province;
import com.brireria.evcharing.util.addresss.bean.Street;

/**
 * Receives the address picked in an {@link AddressSelector}; a level that was not picked is null.
 */
public interface OnAddressSelectedListener {
    /**
     * From AddressSelector the street is always null, and the county is null when the city has no
     * districts.
     */
    void onAddressSelected(Province province, City city, County county, Street street);
}
