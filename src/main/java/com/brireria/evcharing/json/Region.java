package com.brireria.evcharing.json;

/**
 * District node of the province/city/region tree used by the pile application form.
 */
public class Region {

    private String name;
    /**
     * Kept as a string, so a code with leading zeros keeps them.
     */
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
