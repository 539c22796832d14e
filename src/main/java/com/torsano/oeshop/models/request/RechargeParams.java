/*
 * Serializable payload holding a recharge amount together with a user id and a token.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class RechargeParams implements Serializable {
    /**
     * A double, so an amount like 0.1 is held as the nearest binary fraction, and sums of such
     * values can differ slightly from decimal arithmetic.
     */
    private double rechargeMoney;
    private String userId;
    private String token;

    public RechargeParams() {
    }

    /**
     * Stores all three arguments unchanged, and the amount is not checked for sign.
     */
    public RechargeParams(double rechargeMoney, String userId, String token) {
        this.rechargeMoney = rechargeMoney;
        this.userId = userId;
        this.token = token;
    }

    public double getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(double rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
