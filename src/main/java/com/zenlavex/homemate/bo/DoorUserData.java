/*
 * Holds one door-lock user: its own id, the lock's device id, a name and an update time. Like
 * AuthUnlockData it implements Serializable directly, so the update time is a primitive long that
 * defaults to 0 instead of going through BaseBo's nullable Long.
 */
package com.zenlavex.homemate.bo;

import java.io.Serializable;

/**
 * 门锁用户
 */
public class DoorUserData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String doorUserId;
    private String deviceId;
    private String name;
    private long updateTime;

    public String getDoorUserId() {
        return doorUserId;
    }

    public void setDoorUserId(String doorUserId) {
        this.doorUserId = doorUserId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
