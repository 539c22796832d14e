/*
 * Holds a coupon's redId and shopId strings and an int sta, each with a private field, a getter
 * and a setter.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class AroundCoupon implements Serializable {
    private String redId;
    /**
     * sta accepts any int and defaults to 0; its codes are not defined here.
     */
    private int sta;
    private String shopId;

    public String getRedId() {
        return redId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public int getSta() {
        return sta;
    }

    public void setSta(int sta) {
        this.sta = sta;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
