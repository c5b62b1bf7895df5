/*
 * Plain data holder for a money record: member and recharge identifiers, an amount stored as text,
 * and a creation time stored as an int, each with a plain getter and setter.
 */
package com.brireria.evcharing.json;

public class DesignMoneybean {

    private String member_id;
    private String recharge_id;
    private String money;
    /**
     * Defaults to 0 when never set, while the text fields default to null.
     */
    private int create_time;

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setRecharge_id(String recharge_id) {
        this.recharge_id = recharge_id;
    }

    public String getRecharge_id() {
        return recharge_id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getCreate_time() {
        return create_time;
    }

}
