/*
 * Bundles one outgoing command: the gateway uid, a command code, a serial number and a JSON body,
 * all fixed at construction, plus a reply-type flag and a replaceable RequestConfig. Only the
 * config can be swapped after creation; the Request object is final, but its type field is public
 * and mutable.
 */
package com.zenlavex.homemate.bo;

import com.zenlavex.homemate.model.base.RequestConfig;

import org.json.JSONObject;

/**
 * 一条待发送的命令
 */
public class CommandInfo {
    private final String uid;
    private final int cmd;
    private final long serial;
    private final JSONObject json;
    /**
     * type starts at 0, the default for a Java int, so a new command expects a reply unless a
     * caller sets type to 1.
     */
    private final Request request = new Request();
    /**
     * Created eagerly, so getRequestConfig returns null only if setRequestConfig was given null.
     */
    private RequestConfig requestConfig = new RequestConfig();

    /**
     * 请求类型:0需要等待回复，1不需要回复
     */
    public static class Request {
        public int type;
    }

    public CommandInfo(String uid, int cmd, long serial, JSONObject json) {
        this.uid = uid;
        this.cmd = cmd;
        this.serial = serial;
        this.json = json;
    }

    public String getUid() {
        return uid;
    }

    public int getCmd() {
        return cmd;
    }

    public long getSerial() {
        return serial;
    }

    public JSONObject getJson() {
        return json;
    }

    public Request getRequest() {
        return request;
    }

    public RequestConfig getRequestConfig() {
        return requestConfig;
    }

    public void setRequestConfig(RequestConfig requestConfig) {
        this.requestConfig = requestConfig;
    }

    @Override
    public String toString() {
        // Leaves out the request type and the config.
        return "CommandInfo{uid='" + uid + "', cmd=" + cmd + ", serial=" + serial + ", json=" + json + '}';
    }
}
