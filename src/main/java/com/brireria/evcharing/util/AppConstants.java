/*
 * Holds app-wide values in static fields: string keys and labels shared across screens, plus
 * mutable globals such as the environment switch, the login-dialog flag, the device token and
 * localMap. The non-final fields can be reassigned from any class, and nothing here synchronizes
 * access to them.
 */
package com.brireria.evcharing.util;

import java.util.HashMap;
import java.util.Map;

public class AppConstants {
    //是否是测试环境: false 生产  true 测试
    public static boolean isTestEnv = false;

    //是否显示登录对话框
    public static boolean isLoginDialog = false;


    public static final int BASE_ONE = 1;
    public static final int BASE_ZERO = 0;
    public static final String BASE_TYPE = "type";
    public static final String SEX = "sex";
    public static final String DEVICETOKEN = "devicetoken";

    public static final String SESSION = "session";

    public static final String PLATENUMBER = "plate_number";
    public static final String USERPLATENUMBER = "user_plate_number";
    public static final String OLDSUCESS = "oldsucess";
    public static final String TERID = "terid";
    public static final String COMPANY_ID = "company_id";
    /**
     * These four are Chinese display labels for the network states mobile data, Wi-Fi,
     * disconnected and unknown, not keys.
     */
    public static final String MOBILE = "移动蜂窝网络";
    public static final String WIFI = "wifi网络";
    public static final String OFFLINE = "网络连接已断开";
    public static final String UNKNOWN = "未知网络";
    public static final String NETSTATUS = "netstatus";
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    public static final String CITYCODE = "citycode";
    public static final String CITY = "city";
    public static final String PHONE = "phone";
    public static final String CITIES = "cities";
    public static final String CITY_NAME = "city_name";
    public static final String DESDATA = "desData";
    public static final String ISCOMMIT = "iscommit";

    public static String deviceToken = "";
    public static Map<String, Integer> localMap = new HashMap<>();

    public static final String STATION_IDS = "station_ids";

    /**
     * These two are not final, though each starts out equal to its own name.
     */
    public static String URL_HOME_CONFIG = "URL_HOME_CONFIG";
    public static String URL_OLD_HOME_CONFIG = "URL_OLD_HOME_CONFIG";
}
