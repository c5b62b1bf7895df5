package com.brireria.evcharing.json;

import java.util.List;

/**
 * Province node of the province/city/region tree used by the pile application form.
 */
public class Province {

    private String name;
    private String code;
    /**
     * This is null when the reply omits children.
     */
    private List<City> children;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<City> getChildren() {
        return children;
    }
}
