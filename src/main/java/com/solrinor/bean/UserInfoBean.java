/*
 * Single shared holder of the signed-in session for the gateway SDK: account id, token and key,
 * client and MAC identifiers, NAT and TCP type codes, the chosen gateway sid and playback date,
 * and the addresses and ports of the CL and ZZ servers. getInstance builds the one object lazily
 * and getInfoBean returns that same object; all fields are then read and written through plain
 * accessors.
 */
package com.solrinor.bean;

/**
 * The signed-in user of the gateway SDK and the servers it links through; one per app.
 */
public class UserInfoBean {
    private String uid;
    private String token;
    private String key;
    private String pcode;
    private String macAddress;
    private String uMac;
    /**
     * Int codes; both read 0 until set.
     */
    private int natType;
    private int tcpType;
    private String devSid;
    /**
     * Date kept as text; no format is checked.
     */
    private String playBackDate;
    /**
     * The CL server has one TCP port, while the ZZ server has both a TCP and a UDP port; accessor
     * names keep the underscores.
     */
    private String CL_server_ip;
    private int CL_server_tcp_port;
    private String ZZ_server_ip;
    private int ZZ_server_tcp_port;
    private int ZZ_server_udp_port;
    /**
     * Created on the first getInstance call and never reset here, so values stay until overwritten
     * within the process.
     */
    private static UserInfoBean instance;

    /**
     * synchronized makes threads racing on first use get one object; only creation is locked, the
     * getters and setters take no lock.
     */
    public static synchronized UserInfoBean getInstance() {
        if (instance == null) {
            instance = new UserInfoBean();
        }
        return instance;
    }

    /**
     * Alias of getInstance; both return the same object.
     */
    public static UserInfoBean getInfoBean() {
        return getInstance();
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getUMac() {
        return uMac;
    }

    public void setUMac(String uMac) {
        this.uMac = uMac;
    }

    public int getNatType() {
        return natType;
    }

    public void setNatType(int natType) {
        this.natType = natType;
    }

    public int getTcpType() {
        return tcpType;
    }

    public void setTcpType(int tcpType) {
        this.tcpType = tcpType;
    }

    public String getDevSid() {
        return devSid;
    }

    public void setDevSid(String devSid) {
        this.devSid = devSid;
    }

    public String getPlayBackDate() {
        return playBackDate;
    }

    public void setPlayBackDate(String playBackDate) {
        this.playBackDate = playBackDate;
    }

    public String getCL_server_ip() {
        return CL_server_ip;
    }

    public void setCL_server_ip(String CL_server_ip) {
        this.CL_server_ip = CL_server_ip;
    }

    public int getCL_server_tcp_port() {
        return CL_server_tcp_port;
    }

    public void setCL_server_tcp_port(int CL_server_tcp_port) {
        this.CL_server_tcp_port = CL_server_tcp_port;
    }

    public String getZZ_server_ip() {
        return ZZ_server_ip;
    }

    public void setZZ_server_ip(String ZZ_server_ip) {
        this.ZZ_server_ip = ZZ_server_ip;
    }

    public int getZZ_server_tcp_port() {
        return ZZ_server_tcp_port;
    }

    public void setZZ_server_tcp_port(int ZZ_server_tcp_port) {
        this.ZZ_server_tcp_port = ZZ_server_tcp_port;
    }

    public int getZZ_server_udp_port() {
        return ZZ_server_udp_port;
    }

    public void setZZ_server_udp_port(int ZZ_server_udp_port) {
        this.ZZ_server_udp_port = ZZ_server_udp_port;
    }
}
