/*
 * Serializable holder for a push connection's host and port, plus a device id, a token and a
 * private key, with plain accessors.
 */
package com.torsano.visitor.ui.component.common;

import java.io.Serializable;

public class PushConfig implements Serializable {
    private String host;
    /**
     * An int with no range check; it reads 0 when never set.
     */
    private int port;
    private String deviceId;
    private String token;
    /**
     * Kept as a plain string and written out with the rest of the object if it is serialized.
     */
    private String privateKey;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }
}
