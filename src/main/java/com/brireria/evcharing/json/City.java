package com.brireria.evcharing.json;

import java.util.List;

/**
 * City node of the province/city/region tree used by the pile application form.
 */
public class City {

    private String name;
    private String code;
    /**
     * This is null when the reply omits the key, because there is no default value.
     */
    private List<Region> children;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<Region> getChildren() {
        return children;
    }
}
