/*
 * Reply carrying a code and the plates the user charged with before, one plate per list entry.
 */
package com.brireria.evcharing.json;

import java.util.List;

/**
 * Plates the user charged with before.
 */
public class HistoryCarNumber {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String plate_num;

        public String getPlate_num() {
            return plate_num;
        }
    }
}
