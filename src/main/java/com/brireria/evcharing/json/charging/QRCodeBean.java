/*
 * Pairs a pile_id string with an int status through plain accessors. An unset status reads as 0
 * and an unset pile_id as null, and neither can be told apart from a value that was actually set.
 */
package com.brireria.evcharing.json.charging;

public class QRCodeBean {

    private String pile_id;
    private int status;

    public String getPile_id() {
        return pile_id;
    }

    public void setPile_id(String pile_id) {
        this.pile_id = pile_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
