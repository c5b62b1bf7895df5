/*
 * Holds a title and an attach flag; because the getter is named isAttach, bean tools see the
 * property as attach.
 */
package com.brireria.evcharing.json;

public class MonthBean {
    private boolean isAttach;
    private String title;

    public boolean isAttach() {
        return isAttach;
    }

    public void setAttach(boolean attach) {
        isAttach = attach;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
