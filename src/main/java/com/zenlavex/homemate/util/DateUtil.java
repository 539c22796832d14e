/*
 * Converts UTC time text and the clock into epoch values.
 */
package com.zenlavex.homemate.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss"格式(UTC)的时间转换成毫秒,无法解析时返回0
     */
    public static long dateStrToMillisecond(String dateStr) {
        if (StringUtil.isEmpty(dateStr)) {
            return 0;
        }
        // A new formatter is built on each call because SimpleDateFormat keeps mutable state while
        // parsing and must not be shared across threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The text is read as UTC, e.g. "1970-01-01 00:00:01" gives 1000.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(dateStr).getTime();
        } catch (ParseException e) {
            MyLogger.commLog().e(e);
            return 0;
        }
    }

    /**
     * 当前UTC时间(秒)
     */
    public static int getUTCTime() {
        // Integer division drops the milliseconds before the cast to int.
        return (int) (System.currentTimeMillis() / 1000);
    }
}
