package com.brireria.evcharing.json;

/**
 * Advertisement entry; only its link is read.
 */
public class AdverBean {

    private String link;

    /**
     * There is no setter, so only deserialization fills this field.
     */
    public String getLink() {
        return link;
    }
}
