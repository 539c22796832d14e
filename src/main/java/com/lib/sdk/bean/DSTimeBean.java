/*
 * Holds the year, month and day of one daylight-saving boundary as plain ints; LocationBean keeps
 * one for the start and one for the end.
 */
package com.lib.sdk.bean;

/**
 * A daylight-saving start or end date.
 */
public class DSTimeBean {
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
