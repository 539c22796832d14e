package com.lib.sdk.bean;

/**
 * The device's encryption-chip info: the OEM id.
 */
public class EncyptChipInfoBean {
    private String oEMID;

    public String getoEMID() {
        return oEMID;
    }

    public void setoEMID(String oEMID) {
        this.oEMID = oEMID;
    }
}
