package com.lib.sdk.bean;

/**
 * A time zone's daylight-saving period this year: whether it has one, and its first and last day.
 */
public class DayLightTimeBean {
    public boolean useDLT;
    public int year;
    public int beginMonth;
    public int beginDay;
    public int endMonth;
    public int endDay;
}
