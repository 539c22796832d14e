/*
 * Carries a searched gateway's uid, model, IP and bind status as public fields with no accessors.
 */
package com.zenlavex.homemate.bo;

import java.io.Serializable;

/**
 * 搜索到的网关及其绑定信息
 */
public class GatewayBindInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String uid;
    public String model;
    public String ip;
    public int bindStatus;
}
