/*
 * Holds one authorized-unlock record for a door lock: its own id, the lock's device id, a phone
 * number and an update time. Unlike most entities here it implements Serializable directly instead
 * of extending BaseBo, so it has no uid, delete flag or create time, and its update time is a
 * primitive long.
 */
package com.zenlavex.homemate.bo;

import java.io.Serializable;

/**
 * 门锁授权开锁记录
 */
public class AuthUnlockData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String authorizedUnlockId;
    private String deviceId;
    private String phone;
    private long updateTime;

    public String getAuthorizedUnlockId() {
        return authorizedUnlockId;
    }

    public void setAuthorizedUnlockId(String authorizedUnlockId) {
        this.authorizedUnlockId = authorizedUnlockId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
