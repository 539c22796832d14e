/*
 * Parses a countdown push into four fields from the data JSON that InfoPushMsg supplies.
 */
package com.zenlavex.homemate.bo;

import com.zenlavex.homemate.model.push.InfoPushMsg;

import org.json.JSONObject;

/**
 * 倒计时的推送
 */
public class InfoPushCountdownInfo extends InfoPushMsg {

    private static final long serialVersionUID = 1L;

    private String countdownId;
    private int status;
    private int startTime;
    private int time;

    @Override
    public void processData() {
        // processData must run before the getters; until then they return null and 0.
        JSONObject json = getDataJson();
        // optString and optInt do not throw on a missing key: an absent countdownId becomes an
        // empty string and absent numbers become 0, so an incomplete push gives empty values
        // rather than an error.
        countdownId = json.optString("countdownId");
        status = json.optInt("status");
        startTime = json.optInt("startTime");
        time = json.optInt("time");
    }

    public String getCountdownId() {
        return countdownId;
    }

    public int getStatus() {
        return status;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getTime() {
        return time;
    }
}
