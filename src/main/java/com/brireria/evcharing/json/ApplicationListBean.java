package com.brireria.evcharing.json;

import java.util.List;

/**
 * Reply envelope: code 0 means success, msg carries the server text otherwise.
 * Data holds the user's pile applications.
 */
public class ApplicationListBean {

    /**
     * An int defaults to 0, so a reply without code reads as success.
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

    public static class DataBean {

        /**
         * An object field defaults to null, so a reply without lists leaves this null.
         */
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        /**
         * One pile application; status 0 marks an open one.
         */
        public static class ListsBean {

            /**
             * A missing status reads as 0, which is the same as an open application.
             */
            private int status;

            public int getStatus() {
                return status;
            }
        }
    }
}
