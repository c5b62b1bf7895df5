package com.brireria.evcharing.json;

import java.util.List;

/**
 * Parking locks of a station. Reply envelope: code 0 means success, msg carries the server text
 * otherwise.
 */
public class LockListBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A parking lock: sort is the number of the pile it stands at.
         */
        public static class ListBean {

            /**
             * This is matched against NearSiteBean.ListBean.sort to pair a lock with its pile.
             */
            private int sort;
            /**
             * This is an int here but a String in NearSiteBean.ListBean.lockId, so it must be
             * converted when copied.
             */
            private int id;

            public int getSort() {
                return sort;
            }

            public int getId() {
                return id;
            }
        }
    }
}
