/*
 * Gathers the callbacks waiting on one config command and pairs each one with the field path it
 * wants. It also holds the command, payload, channel, timeout and a submitted flag. create
 * registers the first callback, which is also kept as the primary one that
 * ConfigRequestFactory.send passes along. Later addCallback calls attach more listeners to the
 * same request.
 */
package com.zaltaro.config.request;

import com.zaltaro.config.DeviceConfigManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A config request waiting for its answer: the command, its data and channel, and the callbacks,
 * each for the field path it asked for.
 */
public class PendingRequest {
    private final DeviceConfigManager.ResultCallback callback;
    private final List<String[]> fieldNames = new ArrayList<>();
    private final List<DeviceConfigManager.ResultCallback> callbacks = new ArrayList<>();
    private String command;
    private Object data;
    /**
     * -1 means no channel, which matches getChannelConfigName: it leaves the name unqualified for
     * negative channels.
     */
    private int channel = -1;
    private int timeout;
    private boolean submitted;

    private PendingRequest(DeviceConfigManager.ResultCallback callback) {
        this.callback = callback;
    }

    public static PendingRequest create(DeviceConfigManager.ResultCallback callback, String... fieldNames) {
        PendingRequest request = new PendingRequest(callback);
        request.addCallback(callback, fieldNames);
        return request;
    }

    /** Adds a callback for one field path; an empty path means the whole config. */
    public void addCallback(DeviceConfigManager.ResultCallback callback, String... fieldNames) {
        // Both lists grow together, so index i in fieldNames belongs to index i in callbacks.
        this.fieldNames.add(fieldNames);
        this.callbacks.add(callback);
    }

    public DeviceConfigManager.ResultCallback getCallback() {
        return callback;
    }

    public List<String[]> getFieldNames() {
        // Returns the live list itself, so changes made through it affect the request.
        return fieldNames;
    }

    public DeviceConfigManager.ResultCallback getCallbackFor(String[] fieldName) {
        // indexOf compares arrays by reference, so look up with an array taken from getFieldNames.
        // When the same array was added twice, the first match wins.
        int index = fieldNames.indexOf(fieldName);
        return index >= 0 ? callbacks.get(index) : null;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }
}
