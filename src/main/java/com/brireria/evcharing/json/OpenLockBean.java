/*
 * Wraps one text value that is set at construction and can be replaced later through its setter.
 */
package com.brireria.evcharing.json;

public class OpenLockBean {

    private String desData;

    public OpenLockBean(String desData) {
        this.desData = desData;
    }

    public String getDesData() {
        return desData;
    }

    public void setDesData(String desData) {
        this.desData = desData;
    }

}
