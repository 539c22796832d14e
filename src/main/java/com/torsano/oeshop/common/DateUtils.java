/*
 * Static helpers that turn millisecond or second timestamps and server time strings into display
 * text, format amounts to two decimals and mask phone numbers. String input goes through
 * formatTime, which tries several parse patterns in order. Aliases such as formatPrice,
 * formatAmount, formatPhone and formatMobile each delegate to a single implementation.
 */
package com.torsano.oeshop.common;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期、金额、手机号的显示格式
 */
public class DateUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Ordered from most to least detailed. SimpleDateFormat.parse(String) accepts trailing text,
     * so a shorter pattern tried first would succeed and drop the seconds or the whole time.
     */
    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    public static String format(long time) {
        return format(time, DEFAULT_PATTERN);
    }

    public static String format(long time, String pattern) {
        // Builds a new formatter per call, since SimpleDateFormat keeps mutable state and is not
        // thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String format(String time) {
        return formatTime(time, PARSE_PATTERNS, DEFAULT_PATTERN);
    }

    public static String format(String time, String pattern) {
        return formatTime(time, PARSE_PATTERNS, pattern);
    }

    public static String formatDate(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatDate(long time, String pattern) {
        return format(time, pattern);
    }

    /**
     * 服务端时间串去掉秒，显示到分钟
     */
    public static String formatDate(String time) {
        return formatTime(time, PARSE_PATTERNS, "yyyy-MM-dd HH:mm");
    }

    public static String formatDate(String time, String pattern) {
        return formatTime(time, PARSE_PATTERNS, pattern);
    }

    public static String formatTime(long time) {
        // 秒级时间戳
        return format(time * 1000, DEFAULT_PATTERN);
    }

    public static String formatTime(String time, String[] patterns) {
        return formatTime(time, patterns, DEFAULT_PATTERN);
    }

    private static String formatTime(String time, String[] patterns, String outPattern) {
        // Null or empty input yields an empty string rather than an exception.
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        for (String pattern : patterns) {
            try {
                // Example: input ending in 03:04:05 fails the .SSS pattern and parses with the
                // seconds pattern; formatDate(String) then prints it ending in 03:04.
                Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
                return new SimpleDateFormat(outPattern, Locale.CHINA).format(date);
            } catch (ParseException ignored) {
            }
        }
        // When no pattern matches, the raw string is shown unchanged.
        return time;
    }

    /**
     * 金额（元）保留两位小数
     */
    public static String formatMoney(double money) {
        // Example: 12 gives 12.00 and 3.456 gives 3.46.
        return new DecimalFormat("0.00").format(money);
    }

    public static String formatPrice(double money) {
        return formatMoney(money);
    }

    public static String formatAmount(double money) {
        return formatMoney(money);
    }

    /**
     * 手机号中间四位以 * 代替
     */
    public static String maskPhone(String phone) {
        // Empty strings and strings under 11 characters are returned as they are, and null becomes
        // empty.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        // Keeps the first three and last four characters. An 11-character number stays 11 long,
        // while longer input shrinks to 11 because the whole middle becomes four stars.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String formatPhone(String phone) {
        return maskPhone(phone);
    }

    public static String formatMobile(String phone) {
        return maskPhone(phone);
    }
}
