/*
 * Serializable delivery address: unit and room text, an address id, the receiver's name and a
 * mobile number, all strings stored as given.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class UserAddress implements Serializable {
    private String addressUnit;
    private String addressRoom;
    /**
     * addressId is a String, so ids compare with equals rather than ==; a null id means it was
     * never set.
     */
    private String addressId;
    private String receiveName;
    /**
     * No format check is applied to the number; any string, including an empty one, is kept.
     */
    private String mobile;

    public String getAddressUnit() {
        return addressUnit;
    }

    public void setAddressUnit(String addressUnit) {
        this.addressUnit = addressUnit;
    }

    public String getAddressRoom() {
        return addressRoom;
    }

    public void setAddressRoom(String addressRoom) {
        this.addressRoom = addressRoom;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
