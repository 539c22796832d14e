/*
 * Formats epoch-millisecond timestamps into Chinese-locale date strings, builds countdown and
 * "time ago" texts from two instants, and turns second counts into clock strings. Several
 * formatters build on others: getFinalDate and getMonthHourDate slice the output of
 * getDateForMinuteSecondByLong, and getFinalDate adds getWeekOfDate. Each call creates its own
 * SimpleDateFormat, so no formatter state is shared between calls. Remaining helpers format
 * numbers, mask phone numbers, test whether the current time lies in a window, and pick a greeting
 * string resource by the hour of day.
 */
package com.torsano.oeshop.common;

import android.content.Context;
import android.text.TextUtils;

import com.torsano.lib.util.PhoneValidator;
import com.torsano.oeshop.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * Patterns for the getTimeStr overloads. SECONDS is their default when no pattern is passed.
     */
    public static final String SECONDS = "yyyy-MM-dd HH:mm:ss";
    public static final String MINITUS = "yyyy-MM-dd HH:mm";
    public static final String MONTH_DAY = "MM/dd";
    public static final String MILLISECONDS = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * date must be epoch milliseconds written as a decimal string. Null or empty returns null, and
     * non-numeric text makes Long.valueOf throw NumberFormatException. Only the first vararg
     * pattern is used and any extra ones are ignored.
     */
    public static String getTimeStr(String date, String... pattern){
        if(TextUtils.isEmpty(date))
            return null;
        String format = SECONDS;
        if(pattern!=null && pattern.length>0){
            format = pattern[0];
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format,Locale.CHINA);
        return sdf.format(new Date(Long.valueOf(date)));
    }

    /**
     * Same as the String overload without the empty check. Any long is accepted, including 0,
     * which formats as the epoch instant in the default time zone.
     */
    public static String getTimeStr(long date, String... pattern){
        String format = SECONDS;
        if(pattern!=null && pattern.length>0){
            format = pattern[0];
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format,Locale.CHINA);
        return sdf.format(new Date(date));
    }

    /**
     * 将时间戳转换为yyyy-MM-dd格式的字符串
     */
    public static String getDateByLong(long timeStamp) {
        Date date = new Date(timeStamp);
        String template = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(template,Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 将时间戳转换为yyyy-MM-dd HH:mm格式的字符串
     */
    public static String getDateForMinuteSecondByLong(long timeStamp) {
        Date date = new Date(timeStamp);
        String template = "yyyy-MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(template,Locale.CHINA);
        return sdf.format(date);
    }
    /**
     * 将时间戳转换为yyyy-MM-dd HH:mm:ss格式的字符串
     */
    public static String getDateForSecondByLong(long timeStamp) {
        Date date = new Date(timeStamp);
        String template = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(template,Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 将时间戳转换为yyyy年MM月dd日格式的字符串
     */
    public static String getYMDDateByLong(long timeStamp) {
        Date date = new Date(timeStamp);
        String template = "yyyy年MM月dd日";
        SimpleDateFormat sdf = new SimpleDateFormat(template,Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 根据时间戳获取星期几
     */
    public static String getWeekOfDate(long timeStamp) {
        Date date = new Date(timeStamp);
        String[] weekDaysName = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so subtracting one gives indexes 0..6 that
        // line up with the array, which starts at Sunday.
        int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (intWeek < 0) {
            intWeek = 0;
        }
        return weekDaysName[intWeek];
    }


    /**
     * 根据日期得到：12-31 周一 12:00 这种格式
     *
     * @param timeStamp 时间戳精确到毫秒
     */
    public static String getFinalDate(long timeStamp) {
        // The source string has the form yyyy-MM-dd HH:mm. substring(5, 10) keeps "MM-dd", and
        // substring(11) keeps "HH:mm", so the result reads "MM-dd <weekday> HH:mm".
        String date = getDateForMinuteSecondByLong(timeStamp);
        String monthDay = date.substring(5, 10);
        String time = date.substring(11, date.length());
        String week = getWeekOfDate(timeStamp);
        return monthDay + " " + week + " " + time;
    }

    /**
     * 根据日期得到：12-31 12:00 这种格式
     *
     * @param timeStamp 时间戳精确到毫秒
     */
    public static String getMonthHourDate(long timeStamp) {
        // Uses the same slicing as getFinalDate but leaves out the weekday.
        String date = getDateForMinuteSecondByLong(timeStamp);
        String monthDay = date.substring(5, 10);
        String time = date.substring(11, date.length());
        return monthDay + " " + time;
    }

    /**
     * 将时间戳转换为其它格式的字符串
     */
    public static String getDateByLongByPattern(long timeStamp, String template) {
        Date date = new Date(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat(template,Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 根据时间得到“剩余多长时间”
     */
    public static String getRemainTimeStrByLong(long startTime, long endTime) {
        // startTime is the later instant (such as a deadline) and endTime the earlier one (such as
        // now). If startTime is earlier, the text "expired" is returned.
        if (startTime < endTime) {
            return "已过期";
        }
        String returnStr;
        //求出剩余的天数
        long numDays = 0;
        // The difference is peeled into whole days, then hours, minutes and seconds. For example,
        // 90061000 ms gives 1 day with 3661000 left, then 1 hour with 61000 left, then 1 minute
        // with 1000 left, then 1 second, so the result is "剩余1天1小时1分1秒". Leftover milliseconds are
        // truncated.
        long tempTime = startTime - endTime;
        if (tempTime >= 24 * 60 * 60 * 1000) {
            numDays = tempTime / (24 * 60 * 60 * 1000);
        }
        //求出剩余小时数
        long numHours = 0;
        tempTime = tempTime - (numDays) * 24 * 60 * 60 * 1000;
        if (tempTime < 24 * 60 * 60 * 1000) {
            numHours = tempTime / (60 * 60 * 1000);
        }
        //求出剩余分钟数
        long numMins = 0;
        tempTime = tempTime - numHours * 60 * 60 * 1000;
        if (tempTime < 24 * 60 * 60 * 1000) {
            numMins = tempTime / (60 * 1000);
        }
        //求出剩余秒
        long numSeconds = 0;
        tempTime = tempTime - numMins * 60 * 1000;
        if (tempTime < 24 * 60 * 60 * 1000) {
            numSeconds = tempTime / 1000;
        }
        // The day part is left out when there is less than one whole day.
        if (numDays > 0) {
            returnStr = "剩余" + numDays + "天" + numHours + "小时" + numMins + "分" + numSeconds + "秒";
        } else {
            returnStr = "剩余"  + numHours + "小时" + numMins + "分" + numSeconds + "秒";
        }
        return returnStr;
    }

    /**
     * 根据时间得到剩余的分和秒（不含天和小时）
     */
    public static String getRemainMinuteSecondByLong(long startTime, long endTime) {
        if (startTime < endTime) {
            return "已过期";
        }
        String returnStr;
        //求出剩余的天数
        long numDays = 0;
        long tempTime = startTime - endTime;
        // The split works like getRemainTimeStrByLong, but the result drops days and hours. For
        // example, 1 h 5 min 3 s remaining shows as "剩余5分3秒".
        if (tempTime > 24 * 60 * 60 * 1000) {
            numDays = tempTime / (24 * 60 * 60 * 1000);
        }
        //求出剩余小时数
        long numHours = 0;
        tempTime = tempTime - (numDays) * 24 * 60 * 60 * 1000;
        if (tempTime < 24 * 60 * 60 * 1000) {
            numHours = tempTime / (60 * 60 * 1000);
        }
        //求出剩余分钟数
        long numMins = 0;
        tempTime = tempTime - numHours * 60 * 60 * 1000;
        if (tempTime < 24 * 60 * 60 * 1000) {
            numMins = tempTime / (60 * 1000);
        }
        //求出剩余秒
        long numSeconds = 0;
        tempTime = tempTime - numMins * 60 * 1000;
        if (tempTime < 24 * 60 * 60 * 1000) {
            numSeconds = tempTime / 1000;
        }
        if (numMins > 0) {
            returnStr = "剩余" + numMins + "分" + numSeconds + "秒";
        }else {
            returnStr = "剩余" + "0分" + numSeconds + "秒";
        }
        return returnStr;
    }

    /**
     * 根据时间得到“多长时间”
     *
     * @param startTime 秒
     * @param endTime   秒
     */
    public static String getDetaiTimeStrByLong(long startTime, long endTime) {
        String returnStr = "";
        if (startTime > endTime) {
            return returnStr;
        }
        long tempTime = 0;
        tempTime = endTime - startTime;
        long day = tempTime / (60 * 60 * 24);
        // From seven days on, an absolute time is shown instead of a relative one. startTime is
        // scaled to milliseconds for the formatter.
        if (day >= 7) {
            returnStr = getDateForMinuteSecondByLong(startTime * 1000);
        } else if (day >= 1 && day < 7) {
            returnStr = day + "天前";
        } else {
            // Under one day the text falls to hours, then minutes. For example, a 7200 s gap gives
            // "2小时前", and a 59 s gap gives minute 0, which reads "刚刚".
            long hour = tempTime / 3600;
            if (hour >= 1 && hour <= 23) {
                returnStr = hour + "小时前";
            } else {
                long min = tempTime / 60;
                if (min == 0) {
                    returnStr = "刚刚";
                } else {
                    returnStr = min + "分钟前";
                }
            }

        }
        return returnStr;
    }


    /**
     * Accepts a numeric String or a Number. A string is parsed first, so non-numeric text throws
     * NumberFormatException. The pattern forces at least one integer digit and exactly two
     * decimals, so 3 becomes "3.00" and "0.5" becomes "0.50".
     */
    public static String toFloatString(Object value) {
        if (value instanceof String) {
            value = Float.parseFloat((String) value);
        }
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        return decimalFormat.format(value);
    }

    /**
     * 脱敏手机号码（隐藏四位）
     *
     * @param phone 不包括区号的手机号
     */
    public static String getPartPhone(String phone) {
        // Null or empty input gives "**". Input that PhoneValidator rejects is returned unmasked.
        if (TextUtils.isEmpty(phone))
            return "**";
        if (PhoneValidator.isPhone(phone)) {
            // 只替换第4到第7位，同样的数字出现在别处时不受影响
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }


    /**
     * 检查当前时间是否在给定的时间范围内
     * @param startTime 开始时间(时间戳)，为0时不限开始
     * @param endTime   结束时间(时间戳)，为0时不限结束
     * @return true 在范围内 false 不在
     */
    public static boolean isWithinperiod(long startTime, long endTime) {
        // Both bounds are exclusive. A zero startTime with a nonzero end is handled by the first
        // test. When both are zero, the second test is true for any current time after the epoch,
        // so the window is open on both sides.
        long currentTime = new Date().getTime();
        if(startTime == 0 && currentTime < endTime){
            return true;
        }
        return currentTime > startTime && (endTime == 0 || currentTime < endTime);
    }

    /**
     * 根据秒数返回时间格式 00:00:00
     */
    public static String getRecTime(int time) {
        // For example, 3725 s gives h=1, m=125/60=2 and s=5, so the result is "01:02:05". Hours
        // are not wrapped at 24, so 90000 s gives "25:00:00".
        int h = time / (60 * 60);
        int m = time % (60 * 60) / 60;
        int s = time % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
    }

    /**
     * 根据秒数返回时间格式 00:00（时:分）
     */
    public static String getRecTimeToMinute(int time) {
        // Seconds are truncated rather than rounded, so 3719 s gives "01:01".
        int h = time / (60 * 60);
        int m = time % (60 * 60) / 60;
        return String.format(Locale.getDefault(), "%02d:%02d", h, m);
    }

    /**
     * Maps the current hour to a greeting resource in bands [6,8), [8,12), [12,14), [14,18),
     * [18,22) and [22,24). Hours 0 to 5 fall to tip_other. A null context returns an empty string.
     */
    public static String getCurentTimeTip(Context mContext){
        String tip;
        if(mContext!=null){
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour >= 6 && hour < 8) {
                tip = mContext.getString(R.string.tipsix_eigth);
            } else if (hour >= 8 && hour < 12) {
                tip = mContext.getString(R.string.tipeigth_twelve);
            } else if (hour >= 12 && hour < 14) {
                tip = mContext.getString(R.string.tiptwelve_fourteen);
            } else if (hour >= 14 && hour < 18) {
                tip = mContext.getString(R.string.tipfourteen_eighteen);
            } else if (hour >= 18 && hour < 22) {
                tip = mContext.getString(R.string.tipeighteen_twentytwo);
            } else if (hour >= 22 && hour < 24) {
                tip = mContext.getString(R.string.tiptwentytwo_twentyfour);
            } else {
                tip = mContext.getString(R.string.tip_other);
            }
        }else{
            tip = "";
        }
        return tip;
    }

}
