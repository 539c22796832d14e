/*
 * Holds one failed group-member setting as a device id and an integer result code, set and read
 * through accessors.
 */
package com.zenlavex.homemate.bo;

/**
 * 设置群组成员失败项
 */
public class SetGroupMemberFail extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String deviceId;
    private int result;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
