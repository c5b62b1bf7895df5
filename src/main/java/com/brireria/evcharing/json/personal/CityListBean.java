/*
 * Maps the city list reply: code, then data.list with one name and city_id per city.
 */
package com.brireria.evcharing.json.personal;

import java.util.List;

/**
 * Cities with stations.
 */
public class CityListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null, not empty, when the reply has no list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String name;
            /**
             * An int, so a city that lacks this key reads 0, never null.
             */
            private int city_id;

            public String getName() {
                return name;
            }

            public int getCity_id() {
                return city_id;
            }
        }
    }
}
