/*
 * String constants shared across the app: storage names and entry keys for DBUtil, a contact phone
 * number and web page addresses. DB_ values name storage areas and KEY_ values name entries, as in
 * UserBaseActivity, which opens KEY_USER and reads the entry KEY_USER.
 */
package com.brireria.evcharing.common;

public class Cons {
public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**  数据库存储标志位 **/
    public static final String DB_INVOICE = "invoice";
    public static final String DB_INVOICE_DETAI = "invoiceDetail";
    /**
     * Several DB_ and KEY_ pairs share a string, for example DB_USER and KEY_USER are both "user",
     * so either constant reaches the same store.
     */
    public static final String DB_USER = "user";
    public static final String DB_NAVI = "navi";
    public static final String DB_BILL = "bill";
    public static final String DB_CAPITCHA = "capitcha";
    public static final String DB_CHARGING = "charging";
    public static final String DB_SEARCH = "search";
    public static final String DB_PAYMENT = "payment";
    /**是否第一次启动 **/
    public static final String DB_ISFIRST_LAUNCH = "flag";

    public static final String KEY_INVOICE = "invoice";
    public static final String KEY_NAVI = "navi";
    public static final String KEY_USER = "user";

/**
 * 用户经纬度
 */
    public static final String KEY_USER_LATLNG = "latlng";
    /**
     * 当前充电
     */
    public static final String KEY_CURR_CHARGING = "curr_charging";



    /**未支付账单的标记**/
    public static final String KEY_BILL_NOT_PAID = "notPaidBill";

/**搜索记录的标记**/
    public static final String KEY_SEARCH = "search";

    /**默认支付方式**/
    public static final String KEY_DEFAULT_PAYMENT = "defaultPayment";

/**验证码**/
    public static final String KEY_CAPITCHA = "capitcha";

    /**联系电话**/
    public static final String PHONE = "4000000000";

    /**
     * Page addresses for legal provisions, rules, the guide and the user agreement.
     */
    public static final String LAW_URL = "http://www.portal.example/legalprovisions.html";
    public static final String RULES_URL = "http://api.service.example/FQA/rules.html";
    public static final String GUIDE_URL = "http://www.portal.example/FQA/guide.html";
    public static final String USER_PROTOCOL = "http://www.portal.example/ev_agreement.html";
}
