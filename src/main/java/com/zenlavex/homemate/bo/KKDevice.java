/*
 * Holds one learned device: its own id, a device id, an integer rid, and the list of KKIr codes
 * that belong to it, set and read through plain accessors.
 */
package com.zenlavex.homemate.bo;

import java.util.List;

/**
 * 小方学习的设备
 */
public class KKDevice extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String kkDeviceId;
    private String deviceId;
    private int rid;
    /**
     * The list is stored and returned by reference. Changes the caller makes to it after
     * setKkIrList show through getKkIrList, and it stays null until set.
     */
    private List<KKIr> kkIrList;

    public String getKkDeviceId() {
        return kkDeviceId;
    }

    public void setKkDeviceId(String kkDeviceId) {
        this.kkDeviceId = kkDeviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public List<KKIr> getKkIrList() {
        return kkIrList;
    }

    public void setKkIrList(List<KKIr> kkIrList) {
        this.kkIrList = kkIrList;
    }
}
