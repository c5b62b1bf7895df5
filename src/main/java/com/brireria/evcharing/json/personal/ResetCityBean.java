package com.brireria.evcharing.json.personal;

import java.util.List;

/**
 * Cities the user may switch to.
 */
public class ResetCityBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A city; status 0 means the user may choose it.
     */
    public static class DataBean {

        private int status;
        private String city_name;
        private int id;

        public int getStatus() {
            return status;
        }

        public String getCity_name() {
            return city_name;
        }

        public int getId() {
            return id;
        }
    }
}
