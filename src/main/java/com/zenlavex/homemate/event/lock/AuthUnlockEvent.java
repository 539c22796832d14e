/*
 * Event that bundles the auth-unlock data, the door user data and a code string together with the
 * usual cmd, serial, uid and result. Every value is set once in the constructor and only read
 * afterwards through getters.
 */
package com.zenlavex.homemate.event.lock;

import com.zenlavex.homemate.bo.AuthUnlockData;
import com.zenlavex.homemate.bo.DoorUserData;

import com.zenlavex.homemate.event.BaseEvent;

public class AuthUnlockEvent extends BaseEvent {
    private AuthUnlockData authUnlockData;
    private DoorUserData doorUserData;
    private String code;

    public AuthUnlockEvent(AuthUnlockData authUnlockData, DoorUserData doorUserData, String code, int cmd, long serial, String uid, int result) {
        super(cmd, serial, uid, result);
        this.authUnlockData = authUnlockData;
        this.doorUserData = doorUserData;
        this.code = code;
    }

    public AuthUnlockData getAuthUnlockData() {
        return authUnlockData;
    }

    public DoorUserData getDoorUserData() {
        return doorUserData;
    }

    public String getCode() {
        return code;
    }
}
