/*
 * Pair of int codes that choose how and where a request is sent; the no-argument constructor
 * leaves both at 0, which is local first, then remote, to the server.
 */
package com.zenlavex.homemate.model.base;

import java.io.Serializable;

/**
 * 请求的发送方式
 */
public class RequestConfig implements Serializable {
    /**
     * 0先本地后远程，1只走局域网，2只走服务器
     */
    public int state;
    /**
     * 0服务器，1主机
     */
    public int target;

    public RequestConfig() {
    }

    public RequestConfig(int state, int target) {
        this.state = state;
        this.target = target;
    }

    /**
     * State 1 with target 1: LAN only, sent to the hub.
     */
    public static RequestConfig getOnlyLocalConfig() {
        return new RequestConfig(1, 1);
    }

    /**
     * State 2 with target 0: server only.
     */
    public static RequestConfig getOnlyRemoteConfig() {
        return new RequestConfig(2, 0);
    }

    @Override
    public String toString() {
        return "RequestConfig{state=" + state + ", target=" + target + '}';
    }
}
