package com.brireria.evcharing.util;

/**
 * One tab label of a station's tab list (built in ElectricPlieAdapter and shown by MyTabAdapter):
 * its text and its colour category.
 */
public class Hobby {
    /**
     * A plain holder: category is 0 and name is null until the setters are called.
     */
    private int category;
    private String name;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
