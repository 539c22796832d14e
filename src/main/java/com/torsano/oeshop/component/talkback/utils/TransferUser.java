/*
 * Holds one transfer candidate's display name, phone number and an integer online status.
 * UserAdapter treats the status as online only when it equals 1.
 */
package com.torsano.oeshop.component.talkback.utils;

public class TransferUser {
    String name;
    String phoneNum;
    int onlineStatus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }


}
