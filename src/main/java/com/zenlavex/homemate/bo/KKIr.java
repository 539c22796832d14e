/*
 * Holds one learned infrared code as plain fields: ids, fid, fname, the pluse string and freq.
 * KKDevice groups these in its kkIrList.
 */
package com.zenlavex.homemate.bo;

/**
 * 小方学习的红外码
 */
public class KKIr extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String kkIrId;
    private String deviceId;
    private int fid;
    private String fname;
    /**
     * pluse and freq are stored exactly as given, with no check on format or range. Unset values
     * stay null and 0.
     */
    private String pluse;
    private int freq;

    public String getKkIrId() {
        return kkIrId;
    }

    public void setKkIrId(String kkIrId) {
        this.kkIrId = kkIrId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getPluse() {
        return pluse;
    }

    public void setPluse(String pluse) {
        this.pluse = pluse;
    }

    public int getFreq() {
        return freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }
}
