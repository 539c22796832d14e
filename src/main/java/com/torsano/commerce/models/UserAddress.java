package com.torsano.commerce.models;

import java.io.Serializable;

/**
 * 收货地址
 */
public class UserAddress implements Serializable {
    private String addressId;
    private String addressUnit;
    private String addressRoom;

    public String getAddressId() {
        return addressId;
    }

    public String getAddressUnit() {
        return addressUnit;
    }

    public String getAddressRoom() {
        return addressRoom;
    }
}
