/*
 * Carries the server details from an answer: a key value and a public key as text, the link
 * server's address and port, and the relay server's address with separate TCP and UDP ports.
 */
package com.solrinor.bean;

/**
 * The server data an answer carries: the key and the link and relay servers.
 */
public class ServerInfoBean {
    private String keyValue;
    private String pubKey;
    private String linkIP;
    /**
     * Ports are ints, so an unset port reads as 0.
     */
    private int linkPort;
    private String tranIP;
    /**
     * The relay's TCP and UDP ports are separate fields and may differ.
     */
    private int tranPortTcp;
    private int tranPortUdp;

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public String getPubKey() {
        return pubKey;
    }

    public void setPubKey(String pubKey) {
        this.pubKey = pubKey;
    }

    public String getLinkIP() {
        return linkIP;
    }

    public void setLinkIP(String linkIP) {
        this.linkIP = linkIP;
    }

    public int getLinkPort() {
        return linkPort;
    }

    public void setLinkPort(int linkPort) {
        this.linkPort = linkPort;
    }

    public String getTranIP() {
        return tranIP;
    }

    public void setTranIP(String tranIP) {
        this.tranIP = tranIP;
    }

    public int getTranPortTcp() {
        return tranPortTcp;
    }

    public void setTranPortTcp(int tranPortTcp) {
        this.tranPortTcp = tranPortTcp;
    }

    public int getTranPortUdp() {
        return tranPortUdp;
    }

    public void setTranPortUdp(int tranPortUdp) {
        this.tranPortUdp = tranPortUdp;
    }
}
