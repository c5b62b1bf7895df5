package com.brireria.evcharing.json.personal;

/**
 * Account details of the current user. Reply envelope: code 0 means success, msg carries the server
 * text otherwise.
 */
public class UserInfoBean {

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
     * Account state; amounts in cents, money is the spendable balance.
     */
    public static class DataBean {

        private int money;
        private String phone;
        private String plate_num;
        private int company_id;
        private Company_infoBean company_info;
        private int totalMoney;
        private int gift_money;

        public int getMoney() {
            return money;
        }

        public String getPhone() {
            return phone;
        }

        public String getPlate_num() {
            return plate_num;
        }

        public int getCompany_id() {
            return company_id;
        }

        public Company_infoBean getCompany_info() {
            return company_info;
        }

        public int getTotalMoney() {
            return totalMoney;
        }

        public int getGift_money() {
            return gift_money;
        }

        /**
         * The operator (city) the user belongs to.
         */
        public static class Company_infoBean {

            private String city_name;

            public String getCity_name() {
                return city_name;
            }
        }
    }
}
