package com.brireria.evcharing.util.week;

/**
 * A month item of the housekeeper month picker: the month number as text and its year.
 */
public class DataBean {

    /**
     * Holds only the month; two items with the same month differ by year.
     */
    private String date;
    private int year;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
