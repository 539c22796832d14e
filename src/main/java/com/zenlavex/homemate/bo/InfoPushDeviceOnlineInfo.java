/*
 * Push message for a device's online state. processData reads deviceId and online from
 * getDataJson() into the fields, and the getters return them. Before processData runs, the getters
 * give null and 0.
 */
package com.zenlavex.homemate.bo;

import com.zenlavex.homemate.model.push.InfoPushMsg;

import org.json.JSONObject;

/**
 * 设备在线状态的推送
 */
public class InfoPushDeviceOnlineInfo extends InfoPushMsg {

    private static final long serialVersionUID = 1L;

    private String deviceId;
    private int online;

    @Override
    public void processData() {
        JSONObject json = getDataJson();
        deviceId = json.optString("deviceId");
        // optInt gives 0 when the key is absent or not numeric, so a missing flag and an explicit
        // 0 look the same here.
        online = json.optInt("online");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getOnline() {
        return online;
    }
}
