/*
 * Static helpers that turn numeric strings into display text, map payment codes to labels, read an
 * asset file into one string, derive a device UUID and compare dotted version strings. The amount
 * formatters share one pattern: empty or null input yields "0", and otherwise the text is parsed
 * as a double, divided by 100 in some methods, and formatted. VersionComparison walks both strings
 * segment by segment through getValue, which returns a segment's value and the index where reading
 * stopped.
 */
package com.brireria.evcharing.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 常用字符串工具包
 */
@SuppressWarnings("all")
public class StrUtil {

    /**
     * 手机号正则
     */
    public static final String REGULAR_PHONE = "^((1[0-9][0-9]))\\d{8}$";

    /**
     * 将字符串转为最多2位小数
     *
     * @param s
     * @return
     */
    public static String format2Decimal(String s) {
        // Empty or null input returns "0" without parsing, while non-numeric text makes
        // Double.valueOf throw NumberFormatException.
        String money = "0";
        if (!TextUtils.isEmpty(s)) {
            // "#.##" keeps up to two fraction digits, drops trailing zeros and rounds half-even:
            // "3.14159" gives "3.14", "2.50" gives "2.5" and "5" gives "5". The decimal separator
            // follows the default locale.
            DecimalFormat df = new DecimalFormat("#.##");
            money = df.format(Double.valueOf(s));
        }
        return money;
    }

    /**
     * 将字符串除以100后转为最多2位小数
     *
     * @param s
     * @return
     */
    public static String format2Decimal_100(String s) {
        String money = "0";
        if (!TextUtils.isEmpty(s)) {
            DecimalFormat df = new DecimalFormat("#.##");
            // The value is divided before formatting, so "1999" becomes 19.99 and prints "19.99",
            // and "150" prints "1.5".
            money = df.format(Double.valueOf(s) / 100);
        }
        return money;
    }


    public static String getEndHour(int startHour, int timesCount) {

        int end = startHour + timesCount;

        // The hour wraps only when the sum is past 24, so 22 + 3 gives "1" but 20 + 4 gives "24".
        // It wraps just once, so 40 + 10 gives "26".
        if (end > 24)
            return String.valueOf(end - 24);

        return String.valueOf(end);
    }

    public static String formatNumber(String number) {

        String val = "0";

        if (!TextUtils.isEmpty(number)) {
            // NumberFormat.getInstance uses the default locale, with grouping and at most three
            // fraction digits, so "123456" gives "1,234.56" in a US locale.
            NumberFormat numberFormat = NumberFormat.getInstance();
            val = numberFormat.format(Double.parseDouble(number) / 100);
        }

        return val;
    }

    public static String formatNumberZero(String number) {

        String val = "0";

        if (!TextUtils.isEmpty(number)) {
            NumberFormat numberFormat = NumberFormat.getInstance();
            // This works like formatNumber but divides by 1, which leaves the value unscaled, so
            // "1234.5" gives "1,234.5" in a US locale.
            val = numberFormat.format(Double.parseDouble(number) / 1);
        }

        return val;
    }


    /**
     * 取出json数据
     *
     * @param context   上下文对象
     * @param file_name assets中的文件名称
     * @return 将这个文件中的内容以字符串的形式返回
     */
    public static String jsonFileReader(Context context, String file_name) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(file_name)));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line endings and the lines are appended with no separator, so
                // the file's lines run together, which suits JSON whose line breaks are only
                // whitespace.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a missing asset or a read error, the method still returns whatever was read so
            // far, which may be the empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static String getPayMent(int isPay) {
        String payment = "钱包支付";

        // Codes 0, 1 and 2 map to fixed labels, and any other value, such as -1 or 3, keeps the
        // default, which is the same as the label for 2.
        switch (isPay) {
            case 0:
                payment = "微信支付";
                break;
            case 1:
                payment = "支付宝支付";
                break;
            case 2:
                payment = "钱包支付";
                break;
        }

        return payment;
    }

    public static String getSubsidizedAmount(String shares, String subsidy) {
        // subsidy is used as a percentage of shares, so "1000" with "80" gives 800, then 8.0 after
        // dividing by 100, shown as "8". Unlike format2Decimal, null or empty arguments are not
        // guarded and make parsing throw.
        double subsidizedFen = Double.valueOf(shares) * (Double.valueOf(subsidy) / 100);
        double subsidizedYuan = subsidizedFen / 100;

        // format2Decimal parses the plain decimal text of subsidizedYuan and keeps at most 2 decimals.
        String subsidizedText = format2Decimal(subsidizedYuan + "");

        return subsidizedText.toString();
    }

    public static String getAmountAfterCoupon(String shares, String subsidy, String coupon) {
        double subsidizedFen = Double.valueOf(shares) * (Double.valueOf(subsidy) / 100);
        // The coupon is subtracted before dividing by 100: "1000", "80" and "300" give (800 - 300)
        // / 100 = 5.0, shown as "5". A coupon above the subsidized amount gives a negative result.
        double afterCouponFen = subsidizedFen - Double.valueOf(coupon);
        String afterCouponYuan = format2Decimal(afterCouponFen / 100 + "");

        return afterCouponYuan;
    }

    // 获取 UUId
    public static String getMyUUID(Context c) {
        final TelephonyManager tm = (TelephonyManager) c
                .getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        // Concatenating with "" turns a null identifier into the text "null", so hashCode is never
        // called on null.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + android.provider.Settings.Secure.getString(c.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);

        // The Android ID hash fills the high 64 bits, and the device ID hash shifted left 32 and
        // ORed with the SIM serial hash fills the low 64, so the same three identifiers always
        // give the same UUID.
        UUID deviceUuid = new UUID(androidId.hashCode(),
                ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        String uuid = deviceUuid.toString();

        return uuid;
    }

    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "/^[1-9]*[1-9][0-9]*$/";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * 比较两个字符串版本号的大小
     *
     * @param version1 第一个版本号
     * @param version2 第二个版本号
     * @return true 为有新版本。 false 为没有新版本
     */
    public static boolean VersionComparison(String version1, String version2) {
        // Null or empty versions throw IllegalArgumentException instead of being compared.
        if (version1 == null || version1.length() == 0 || version2 == null
                || version2.length() == 0) {
            throw new IllegalArgumentException("Invalid parameter!");
        }

        int index1 = 0;
        int index2 = 0;
        // Segments are compared as numbers, so "1.10" beats "1.9", and the first unequal segment
        // decides the result.
        while (index1 < version1.length() && index2 < version2.length()) {
            int[] number1 = getValue(version1, index1);
            int[] number2 = getValue(version2, index2);

            if (number1[0] < number2[0]) {
                return false;
            }
            if (number1[0] > number2[0]) {
                return true;
            } else {
                // getValue stops on the dot, so adding 1 moves past it, and at the end of a string
                // the index lands one past the length.
                index1 = number1[1] + 1;
                index2 = number2[1] + 1;
            }
        }
        if (index1 == version1.length() && index2 == version2.length()) {
            return false;
        }
        // When all shared segments match, version1 is newer only if it has segments left: "1.2.0"
        // against "1.2" gives true, "1.2" against "1.2.0" gives false, and equal strings give
        // false.
        if (index1 < version1.length()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 从给定下标开始读取版本号中的一段数字
     *
     * @param version 版本号字符串
     * @param index   起始下标
     * @return [该段数值, 该段结束处的下标]
     */
    public static int[] getValue(String version, int index) {
        int[] value_index = new int[2];
        StringBuilder sb = new StringBuilder();

        // Characters are collected up to the next dot or the end of the string, so index ends on
        // the dot or at the length.
        while ((index < version.length()) && (version.charAt(index) != '.')) {
            sb.append(version.charAt(index));
            index++;
        }

        // An empty segment, as in "1..2", or a non-digit character makes parseInt throw
        // NumberFormatException.
        value_index[0] = Integer.parseInt(sb.toString());
        value_index[1] = index;

        return value_index;
    }


}
