package com.brireria.evcharing.json;

/**
 * Current activity of a city, if any.
 */
public class NewAdverBean {

    private int code;
    /**
     * Check for null before reading picture or link.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Activity popup: image url and the page it opens.
     */
    public static class DataBean {

        private String picture;
        private String link;

        public String getPicture() {
            return picture;
        }

        public String getLink() {
            return link;
        }
    }
}
