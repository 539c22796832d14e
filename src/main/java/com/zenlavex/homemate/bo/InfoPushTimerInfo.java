/*
 * Push message for a timer being run or paused. processData reads timingId, order and status from
 * getDataJson() into fields, and the getters expose them.
 */
package com.zenlavex.homemate.bo;

import com.zenlavex.homemate.model.push.InfoPushMsg;

import org.json.JSONObject;

/**
 * 定时执行或暂停的推送
 */
public class InfoPushTimerInfo extends InfoPushMsg {

    private static final long serialVersionUID = 1L;

    private String timingId;
    private String order;
    private int status;

    @Override
    public void processData() {
        JSONObject json = getDataJson();
        timingId = json.optString("timingId");
        // order is read as a string, so a numeric JSON value arrives as its text form, and a
        // missing key gives an empty string.
        order = json.optString("order");
        status = json.optInt("status");
    }

    public String getTimingId() {
        return timingId;
    }

    public String getOrder() {
        return order;
    }

    public int getStatus() {
        return status;
    }
}
