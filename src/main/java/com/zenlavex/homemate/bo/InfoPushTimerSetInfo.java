/*
 * Push message for a timer push switch. processData copies deviceId and status from getDataJson()
 * into fields, which the getters return. A missing key gives an empty id or a status of 0.
 */
package com.zenlavex.homemate.bo;

import com.zenlavex.homemate.model.push.InfoPushMsg;

import org.json.JSONObject;

/**
 * 定时推送开关设置的推送
 */
public class InfoPushTimerSetInfo extends InfoPushMsg {

    private static final long serialVersionUID = 1L;

    private String deviceId;
    private int status;

    @Override
    public void processData() {
        JSONObject json = getDataJson();
        deviceId = json.optString("deviceId");
        status = json.optInt("status");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getStatus() {
        return status;
    }
}
