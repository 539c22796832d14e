/*
 * Holds what every event shares: command code, serial, result code, an optional uid and an
 * optional JSON payload. Subclasses add typed fields and fill these base fields from raw values,
 * from a parsed BaseResult, or by copying another event. isSuccess treats a result of zero as
 * success.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.model.base.BaseResult;

import org.json.JSONObject;

/**
 * 网关或服务器返回/上报数据的基础事件
 */
public class BaseEvent {
    protected int cmd;
    protected long serial;
    protected int result;
    protected String uid;
    protected JSONObject payloadJson;

    public BaseEvent() {
    }

    public BaseEvent(int cmd, long serial, int result) {
        this.cmd = cmd;
        this.serial = serial;
        this.result = result;
    }

    public BaseEvent(int cmd, long serial, String uid, int result) {
        // Chains to the three-argument constructor and then sets uid, so payloadJson stays null.
        this(cmd, serial, result);
        this.uid = uid;
    }

    /**
     * Reads the public fields of baseResult directly, so a null baseResult throws
     * NullPointerException.
     */
    public BaseEvent(BaseResult baseResult, JSONObject payloadJson) {
        this(baseResult.cmd, baseResult.serial, baseResult.result);
        this.uid = baseResult.uid;
        this.payloadJson = payloadJson;
    }

    /**
     * 复制另一个事件的cmd、serial、result、uid和payload
     */
    public BaseEvent(BaseEvent baseEvent) {
        // Copies references only, so the new event shares the same JSONObject as the source event.
        this(baseEvent.cmd, baseEvent.serial, baseEvent.result);
        this.uid = baseEvent.uid;
        this.payloadJson = baseEvent.payloadJson;
    }

    public int getCmd() {
        return cmd;
    }

    public long getSerial() {
        return serial;
    }

    public int getResult() {
        return result;
    }

    public String getUid() {
        return uid;
    }

    public JSONObject getPayloadJson() {
        return payloadJson;
    }

    public boolean isSuccess() {
        return result == 0;
    }

    @Override
    public String toString() {
        // Leaves out payloadJson. A null uid prints as 'null' inside the quotes.
        return getClass().getSimpleName() + "{cmd=" + cmd + ", serial=" + serial + ", result=" + result
                + ", uid='" + uid + "'}";
    }
}
