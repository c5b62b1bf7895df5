package com.brireria.evcharing.json.bill;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * An invoice shown by the invoice screens. Observable because layouts bind it; Serializable because
 * it is passed in a Bundle. money is in cents, create_time already formatted.
 */
public class InvoiceBean extends BaseObservable implements Serializable {

    /**
     * BaseObservable is not serializable, so a deserialized copy starts with no bound listeners.
     */
    private int status;
    private String create_time;
    private String address;
    private String name;
    private int money;
    private String recharge_ids;

    public int getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
        // notifyChange refreshes every bound property, not just this one.
        notifyChange();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyChange();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyChange();
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
        notifyChange();
    }

    /**
     * No notify here: recharge_ids has no getter, so no layout can bind it.
     */
    public void setRecharge_ids(String recharge_ids) {
        this.recharge_ids = recharge_ids;
    }
}
