package com.brireria.evcharing.json.personal;

import java.io.Serializable;

/**
 * Reply to a login, kept in the "user" store as the current user. Reply envelope: code 0 means
 * success, msg carries the server text otherwise.
 */
public class LoginBean implements Serializable {

    /**
     * The outer reply is what gets stored, so DataBean must stay Serializable or writing it throws
     * NotSerializableException.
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
     * The logged-in user; session and phone go into the headers of every request. money is in
     * cents.
     */
    public static class DataBean implements Serializable {

        /**
         * Changing these fields changes the computed serial version, so a user stored before can
         * no longer be read back.
         */
        private String car_type;
        private String plate_num;
        private String phone;
        private String nickname;
        private String session;
        private int company_id;
        private int money;

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public String getPlate_num() {
            return plate_num;
        }

        public void setPlate_num(String plate_num) {
            this.plate_num = plate_num;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * session, company_id and money have no setter; they change only with a new reply.
         */
        public String getSession() {
            return session;
        }

        public int getCompany_id() {
            return company_id;
        }

        public int getMoney() {
            return money;
        }
    }
}
