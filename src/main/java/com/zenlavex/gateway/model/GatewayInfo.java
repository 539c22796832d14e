/*
 * Serializable holder for one gateway found on the LAN. It carries uid, model, ip and port as
 * filled by MdnsSearchTask, plus a hubName that the four-argument constructor leaves null. All
 * fields are public and mutable.
 */
package com.zenlavex.gateway.model;

import java.io.Serializable;

/**
 * Description:局域网(手机端)搜索到的网关实体类
 */

public class GatewayInfo implements Serializable {
    public String uid;
    public String model;
    public String hubName;
    public String ip;
    public int port;

    /**
     * Leaves every string field null and port at 0.
     */
    public GatewayInfo() {

    }

    public GatewayInfo(String uid, String model, String ip, int port) {
        this.uid = uid;
        this.model = model;
        this.ip = ip;
        this.port = port;
    }

    @Override
    public String toString() {
        return "GatewayInfo{" +
                "uid='" + uid + '\'' +
                ", model='" + model + '\'' +
                ", hubName='" + hubName + '\'' +
                ", ip='" + ip + '\'' +
                ", port=" + port +
                '}';
    }
}
