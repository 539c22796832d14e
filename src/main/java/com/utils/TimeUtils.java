/*
 * Helpers for the yyyy-MM-dd HH:mm:ss text form, for durations in seconds and for
 * epoch-millisecond timestamps. Parsing and formatting create a new SimpleDateFormat on each call
 * and use the default time zone, and the methods share no state. Several builders take unit labels
 * from FunSDK.TS under keys such as TR_Year or sYear, so their output depends on what it returns.
 */
package com.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.lib.FunSDK;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /**
     * 检查传入的时间字符串是否满足格式：yyyy-MM-dd HH:mm:ss
     *
     * @param str
     * @return
     */
    public static boolean checkTimeFormat(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Checks only the digit shape across the whole string, not value ranges: 9999-99-99
        // 99:99:99 passes, while a one-digit month fails.
        String regularStr = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}";
        return str.matches(regularStr);
    }

    /**
     * 时分秒格式化显示
     *
     * @param left_times
     * @return
     */
    @SuppressLint("DefaultLocale")
    public static String formatTimes(int left_times) {
        // Example: 3725 seconds gives min 62, hour 1 and sec 5, and after min is reduced by
        // hour*60 it prints 01:02:05; 65 gives 01:05 and 5 gives 00:05.
        int min = left_times / 60;
        int hour = min / 60;
        int sec = left_times % 60;
        if (0 == hour && 0 == min) {
            return "00:" + String.format("%02d", sec);
        } else if (0 == hour) {
            return String.format("%02d:%02d", min, sec);
        }
        return String.format("%02d:%02d:%02d", hour, min
                - (hour * 60), sec);
    }

    /**
     * @param time
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String formatTimesByYear(long time) {
        // Uses the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(time));
    }

    /**
     * 时分秒格式化显示
     *
     * @param left_times
     * @return
     */
    @SuppressLint("DefaultLocale")
    public static String formatTimesV2(int left_times) {
        // Always prints three fields, so 65 gives 00:01:05 and 3725 gives 01:02:05; the first two
        // branches produce the same format.
        int min = left_times / 60;
        int hour = min / 60;
        int sec = left_times % 60;
        if (0 == hour && 0 == min) {
            return String.format("%02d:%02d:%02d", hour, min, sec);
        } else if (0 == hour) {
            return String.format("%02d:%02d:%02d", hour, min, sec);
        }
        return String.format("%02d:%02d:%02d", hour, min - (hour * 60), sec);
    }

    /**
     * Takes seconds and shows at most the two largest units, with a year as 365 days and a month
     * as 30 days; the variable months holds years. Example: 3725 gives leftTime 62, left2Time 1
     * and min 2, so the hour branch returns 1, the TR_Hor label, 2 and the TR_Min label, dropping
     * the 5 seconds. 400 days gives 1 with the TR_Year label, then 35/30 = 1 with the TR_Month
     * label.
     */
    public static String formatTimesV3(Context context, long time) {
        long s = time % 60;
        long leftTime = time / 60;
        long min = leftTime % 60;
        long left2Time = leftTime / 60;
        long hours = left2Time % 24;
        long days = left2Time / 24;
        long left3Time = days / 30;
        long months = days / 365;
        if (months > 0) {
            long leftMon = days % 365;
            long day = leftMon / 30;
            if (day > 0)
                return months + FunSDK.TS("TR_Year") + day + FunSDK.TS("TR_Month");
            else
                return months + FunSDK.TS("TR_Year");
        }
        if (left3Time > 0) {
            long leftDay = days % 30;
            if (leftDay > 0)
                return left3Time + FunSDK.TS("TR_Month") + leftDay + FunSDK.TS("TR_Day");
            else
                return left3Time + FunSDK.TS("TR_Month");
        }
        if (days > 0) {
            long leftHor = hours % 24;
            if (leftHor > 0) {
                return days + FunSDK.TS("TR_Day") + leftHor + FunSDK.TS("TR_Hor");
            } else
                return days + FunSDK.TS("TR_Day");
        }
        if (left2Time > 0) {
            long leftMin = min % 60;
            if (leftMin > 0) {
                return left2Time + FunSDK.TS("TR_Hor") + leftMin + FunSDK.TS("TR_Min");
            } else
                return left2Time + FunSDK.TS("TR_Hor");
        }
        if (leftTime > 0) {
            long leftSec = s;
            if (leftSec > 0) {
                return leftTime + FunSDK.TS("TR_Min") + leftSec + FunSDK.TS("TR_Sec");
            } else
                return leftTime + FunSDK.TS("TR_Min");
        }
        return s + FunSDK.TS("TR_Sec");
    }


    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat getNormalDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @SuppressLint("SimpleDateFormat")
    public static Calendar getNormalFormatCalender(String time) {
        // If parsing fails, the exception is only printed and the Calendar keeps the current time,
        // so callers cannot tell a bad string from now.
        Calendar mTime = Calendar.getInstance();
        SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            mTime.setTime(sdfTime.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mTime;
    }

    @SuppressLint("SimpleDateFormat")
    public static Calendar getNormalFormatCalenderByDate(String time) {
        // Parses only the date part, so the time fields end at midnight; on failure the current
        // time is returned, as in getNormalFormatCalender.
        SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd");
        Calendar mTime = Calendar.getInstance();
        try {
            mTime.setTime(sdfTime.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mTime;
    }

    /**
     * 判断两个calender是否同一天
     *
     * @param day1
     * @param day2
     * @return
     */
    public static boolean isSameDay(Calendar day1, Calendar day2) {
        // Compares fields in each Calendar's own time zone, so calendars in different zones are
        // compared by their local dates; a null argument gives false.
        return day1 != null && day2 != null && day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR)
                && day1.get(Calendar.MONTH) == day2.get(Calendar.MONTH)
                && day1.get(Calendar.DAY_OF_MONTH) == day2.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * 格式化显示时间
     *
     * @param time 时间戳
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String showNormalFormat(Long time) {
        // Non-positive timestamps give an empty string.
        if (time <= 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTimeInMillis(time);
        return sdf.format(currentTime.getTime());
    }

    /**
     * 格式化显示日期
     *
     * @param time 时间戳
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String showNormalFormatByDay(Long time) {
        if (time == null || time <= 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTimeInMillis(time);
        return sdf.format(currentTime.getTime());
    }

    /**
     * 把时间字符串数组转换为完整的时间字符串
     *
     * @param isDash
     * @param str
     * @return
     */
    public static String timeArray2str(boolean isDash, String... str) {
        // Needs at least five parts (year, month, day, hour, minute), each used as given without
        // padding. With isDash the result is year-month-day hour:minute, plus :00 for five parts
        // or :second for six. Without isDash, the FunSDK.TS labels sYear, sMonth and sDay follow
        // year, month and day, and seconds are never appended.
        StringBuilder sb = new StringBuilder();
        sb.append(str[0])
                .append(isDash ? "-" : FunSDK.TS("sYear"))
                .append(str[1])
                .append(!isDash ? FunSDK.TS("sMonth") : "-")
                .append(str[2])
                .append(isDash ? " " : FunSDK.TS("sDay"))
                .append(str[3])
                .append(":")
                .append(str[4]);
        if (isDash) {
            if (str.length == 5) {
                sb.append(":")
                        .append("00");
            } else if (str.length == 6) {
                sb.append(":")
                        .append(str[5]);
            }

        }
        return sb.toString();
    }

    /**
     * 将时间字符串按格式拆成int数组
     *
     * @param time_str
     * @return
     */
    public static int[] timeStr2array(String time_str) {
        // Returns null when the text fails checkTimeFormat; otherwise splits at the space, then at
        // '-' and ':', giving year, month, day, hour, minute and second in that order.
        if (!checkTimeFormat(time_str)) {
            return null;
        }
        int[] times = new int[6];
        String redate_array[] = time_str.split(" ");
        String times_array[] = redate_array[0].split("-");
        String reset_array[] = redate_array[1].split(":");
        times[0] = Integer.parseInt(times_array[0]);
        times[1] = Integer.parseInt(times_array[1]);
        times[2] = Integer.parseInt(times_array[2]);
        times[3] = Integer.parseInt(reset_array[0]);
        times[4] = Integer.parseInt(reset_array[1]);
        times[5] = Integer.parseInt(reset_array[2]);
        return times;
    }

    /**
     * 时分秒格式化显示
     *
     * @param hour
     * @param min
     * @param sec
     * @return
     */
    public static String formatTimes(int hour, int min, int sec) {
        // No range check: values are padded to two digits but not wrapped, so 100 minutes prints
        // as 100.
        return String.format("%02d:%02d:%02d", hour, min,
                sec);
    }

    /**
     * 时分秒格式化显示
     *
     * @param hour
     * @param min
     * @param sec
     * @return
     */
    public static String formatTimes(String hour, String min, String sec) {
        // Each part must parse as an int, or Integer.parseInt throws NumberFormatException to the
        // caller.
        return String.format("%02d:%02d:%02d", Integer.parseInt(hour), Integer.parseInt(min),
                Integer.parseInt(sec));
    }

    /**
     * 把时间字符串数组转换为完整的时间字符串
     *
     * @param isDash
     * @param str
     * @return
     */
    public static String timeArray2str(boolean isDash, int... str) {
        // Same layout as the String version, but each value below 10 gets a leading 0, so {7, 3,
        // 9, 4, 5} with isDash gives 07-03-09 04:05:00.
        StringBuilder sb = new StringBuilder();

        sb.append(str[0] < 10 ? "0" + str[0] : str[0])
                .append(isDash ? "-" : FunSDK.TS("sYear"))
                .append(str[1] < 10 ? "0" + str[1] : str[1])
                .append(!isDash ? FunSDK.TS("sMonth") : "-")
                .append(str[2] < 10 ? "0" + str[2] : str[2])
                .append(isDash ? " " : FunSDK.TS("sDay"))
                .append(str[3] < 10 ? "0" + str[3] : str[3])
                .append(":")
                .append(str[4] < 10 ? "0" + str[4] : str[4]);

        if (isDash) {
            if (str.length == 5) {
                sb.append(":")
                        .append("00");
            } else if (str.length == 6) {
                sb.append(":")
                        .append(str[5] < 10 ? "0" + str[5] : str[5]);
            }
        }

        return sb.toString();
    }

    public static long getLongTimes(int hour, int min, int sec) {
        // Converts to seconds, so 1, 2, 5 gives 3725, the unit that formatTimes(int) and
        // formatTimesV2 take.
        return hour * 60 * 60 + min * 60 + sec;
    }


}
