/*
 * Holds the General.Location config: a daylight-saving rule string, start and end dates as
 * DSTimeBean, and a time-zone string. It has plain getters and setters only: nothing checks that
 * the dates fit the rule, and the dates stay null until set.
 */
package com.lib.sdk.bean;

/**
 * The device's General.Location config: its daylight-saving rule and dates.
 */
public class LocationBean {
    private String dSTRule;
    private DSTimeBean dSTStart;
    private DSTimeBean dSTEnd;
    private String timeZone;

    public String getdSTRule() {
        return dSTRule;
    }

    public void setdSTRule(String dSTRule) {
        this.dSTRule = dSTRule;
    }

    public DSTimeBean getdSTStart() {
        return dSTStart;
    }

    public void setdSTStart(DSTimeBean dSTStart) {
        this.dSTStart = dSTStart;
    }

    public DSTimeBean getdSTEnd() {
        return dSTEnd;
    }

    public void setdSTEnd(DSTimeBean dSTEnd) {
        this.dSTEnd = dSTEnd;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
