package com.brireria.evcharing.json;

/**
 * App update check. Reply envelope: code 0 means success, msg carries the server text otherwise.
 */
public class VersionBean {

    /**
     * If the reply omits code it stays 0 and reads as success, even when data is null.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Newest app version and its download link.
     */
    public static class DataBean {

        private String link;
        private String version;

        public String getLink() {
            return link;
        }

        public String getVersion() {
            return version;
        }
    }
}
