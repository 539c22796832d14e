// Stand-in for the Gwell P2P core (com.p2p.core.P2PHandler, not served; native P2P library): no link is made, friend status never arrives, passwords pass through unencrypted.
package com.p2p.core;

public class P2PHandler {
    private static P2PHandler instance;

    public static synchronized P2PHandler getInstance() {
        if (instance == null) {
            instance = new P2PHandler();
        }
        return instance;
    }

    public boolean p2pConnect(String userId, int sessionId, int sessionId2, int code1, int code2, int flag) {
        return false;
    }

    public void p2pDisconnect() {
    }

    public void reject() {
    }

    public void getFriendStatus(String[] ids, int type) {
    }

    public String EntryPassword(String password) {
        return password;
    }

    public String RTSPPwd(String password) {
        return password;
    }

    public String HTTPEncrypt(String userId, String password, int length) {
        return password;
    }

    public void DeleteDeviceAlarmId(String deviceId, int count) {
    }

    public void setDeviceVisitorPassword(String deviceId, String password, String visitorPassword, int index) {
    }
}
