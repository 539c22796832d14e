/*
 * Holds one user's lock details: device id, phone, lock name, user name, flag and icon. Every
 * field is public and also has a plain getter and setter, so direct writes and setter calls are
 * equivalent.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class CarLockUserBean implements Serializable {
    /**
     * deviceId and phoneNumber are plain strings, and their format is not checked.
     */
    public String deviceId;
    public String phoneNumber;
    public String lockName;
    public String lockUserName;
    /**
     * flag is a String rather than a boolean, so callers compare its text. Its values are not
     * defined here.
     */
    public String flag;
    /**
     * userIcon is null until set.
     */
    public String userIcon;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLockName() {
        return lockName;
    }

    public void setLockName(String lockName) {
        this.lockName = lockName;
    }

    public String getLockUserName() {
        return lockUserName;
    }

    public void setLockUserName(String lockUserName) {
        this.lockUserName = lockUserName;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
