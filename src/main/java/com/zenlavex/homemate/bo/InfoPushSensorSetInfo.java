/*
 * Push message for a sensor's security-push setting. processData copies five values from
 * getDataJson() into fields: device id, status, start and end time strings, and week. The getters
 * return these fields unchanged. Nothing is parsed until processData runs.
 */
package com.zenlavex.homemate.bo;

import com.zenlavex.homemate.model.push.InfoPushMsg;

import org.json.JSONObject;

/**
 * 传感器安防推送开关设置的推送
 */
public class InfoPushSensorSetInfo extends InfoPushMsg {

    private static final long serialVersionUID = 1L;

    private String deviceId;
    private int status;
    private String startTime;
    private String endTime;
    private int week;

    @Override
    public void processData() {
        JSONObject json = getDataJson();
        deviceId = json.optString("deviceId");
        status = json.optInt("status");
        // optString gives an empty string, not null, when startTime or endTime is missing, so
        // callers should test for empty rather than null.
        startTime = json.optString("startTime");
        endTime = json.optString("endTime");
        // week is kept as the raw integer from the JSON, with no range check, and is 0 when
        // absent.
        week = json.optInt("week");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getStatus() {
        return status;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getWeek() {
        return week;
    }
}
