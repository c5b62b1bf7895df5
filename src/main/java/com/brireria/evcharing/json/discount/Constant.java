/*
 * Holds process-wide mutable statics: a package id that starts at -1, one shared discount list,
 * and version and platform strings.
 */
package com.brireria.evcharing.json.discount;

import java.util.ArrayList;
import java.util.List;

public class Constant {

    public static int PACKAGE_ID = -1;
    public static List<DiscountBean.DataBean.ListBean> discountList = new ArrayList<>();

    public static String versionNo = "3.3.0";   //		app版本号
    public static String platform  = "1";    //	平台
}
