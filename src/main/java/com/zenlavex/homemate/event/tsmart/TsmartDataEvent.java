/*
 * Event carrying a device id and a JSON payload. It assigns the inherited cmd, serial and uid
 * directly, so result stays whatever BaseEvent's no-argument constructor leaves.
 */
package com.zenlavex.homemate.event.tsmart;

import org.json.JSONObject;

import com.zenlavex.homemate.event.BaseEvent;

public class TsmartDataEvent extends BaseEvent {
    private String deviceId;
    private JSONObject payload;

    public TsmartDataEvent(int cmd, long serial, String uid, String deviceId, JSONObject payload) {
        this.cmd = cmd;
        this.serial = serial;
        this.uid = uid;
        this.deviceId = deviceId;
        this.payload = payload;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public JSONObject getPayload() {
        return payload;
    }
}
