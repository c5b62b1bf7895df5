package com.brireria.evcharing.json.personal;

/**
 * Reply to editing the profile. Reply envelope: code 0 means success, msg carries the server text
 * otherwise.
 */
public class InfoBean {

    /**
     * An omitted code stays 0 and reads as success.
     */
    private DataBean data;
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The profile fields after the change.
     */
    public static class DataBean {

        /**
         * Fields the reply omits come back null, not as the old values.
         */
        private String car_type;
        private String plate_num;
        private String nickname;

        public String getCar_type() {
            return car_type;
        }

        public String getPlate_num() {
            return plate_num;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
