/*
 * Serializable push settings: appId and appSecret are set through chainable setters and extra
 * through a plain one, while timeouts, heartbeat, retries, threads, keep-alive and receiver name
 * have getters only, so they keep the defaults below.
 */
package com.talleno.pushlib.model;

import java.io.Serializable;

/**
 * 推送配置类
 */
public class PushConfig2 implements Serializable {
    private String appId;
    private String appSecret;
    private String sessionId = null;
    private long connectTimeout = 10 * 1000L;
    private int heartbeatInterval = 60;
    private int maxRetries = 10;
    private int retryDelay = 2000;
    private int threadCount = 2;
    /**
     * Kept as a long, like connectTimeout, while heartbeat, retry and thread values are ints.
     */
    private long keepAliveInterval = 260000L;
    private String receiverName = "com.torsano.push.MessageReceiver";
    /**
     * Starts as an empty string rather than null, so getExtra returns null only after
     * setExtra(null).
     */
    private String extra = "";

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public long getConnectTimeout() {
        return this.connectTimeout;
    }

    public int getRetryDelay() {
        return this.retryDelay;
    }

    public int getHeartbeatInterval() {
        return this.heartbeatInterval;
    }

    public int getMaxRetries() {
        return this.maxRetries;
    }

    public String getReceiverName() {
        return this.receiverName;
    }

    public long getKeepAliveInterval() {
        return this.keepAliveInterval;
    }

    public int getThreadCount() {
        return this.threadCount;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Returns this so calls chain, e.g. new PushConfig2().setAppId(a).setAppSecret(b); setExtra
     * returns void and cannot start or join such a chain.
     */
    public PushConfig2 setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public PushConfig2 setAppSecret(String appSecret) {
        this.appSecret = appSecret;
        return this;
    }
}
