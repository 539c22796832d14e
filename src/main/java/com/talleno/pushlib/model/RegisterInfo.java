/*
 * Connection details carried in the BaseResponse of DoorApi.getRegisterInfo: host, port, private
 * key, id, token, type and keep-alive interval. Every setter except setKeepAliveTimeInterval
 * returns this, so those calls can be chained.
 */
package com.talleno.pushlib.model;

public class RegisterInfo {
    private String host;
    /**
     * Like type and keepAliveTimeInterval, an int that reads as 0 until set, so an unset port
     * looks the same as port 0.
     */
    private int port;
    private String privateKey;
    private String id;
    private String token;
    private int type;
    private int keepAliveTimeInterval;

    public int getKeepAliveTimeInterval() {
        return keepAliveTimeInterval;
    }

    /**
     * Returns void, unlike the other setters, so it must be a separate statement rather than part
     * of a chain.
     */
    public void setKeepAliveTimeInterval(int keepAliveTimeInterval) {
        this.keepAliveTimeInterval = keepAliveTimeInterval;
    }

    public String getHost() {
        return host;
    }

    public RegisterInfo setHost(String host) {
        this.host = host;
        return this;
    }

    public int getPort() {
        return port;
    }

    public RegisterInfo setPort(int port) {
        this.port = port;
        return this;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public RegisterInfo setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
        return this;
    }

    public String getId() {
        return id;
    }

    public RegisterInfo setId(String id) {
        this.id = id;
        return this;
    }

    public String getToken() {
        return token;
    }

    public RegisterInfo setToken(String token) {
        this.token = token;
        return this;
    }

    public int getType() {
        return type;
    }

    public RegisterInfo setType(int type) {
        this.type = type;
        return this;
    }

}
