/*
 * Serializable model holding two amounts as strings, an order total as a double, a pay flag and an
 * int order id.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class RedEnvpModel implements Serializable {
    /**
     * revpAmount and envelopeAmount are Strings while totalOrderMoney is a double, so comparing
     * them requires parsing the strings first.
     */
    private String revpAmount;
    private double totalOrderMoney;
    private String envelopeAmount;
    /**
     * Defaults to false until setPay(true) is called.
     */
    private boolean pay;
    private int orderId;

    public String getRevpAmount() {
        return revpAmount;
    }

    public void setRevpAmount(String revpAmount) {
        this.revpAmount = revpAmount;
    }

    public double getTotalOrderMoney() {
        return totalOrderMoney;
    }

    public void setTotalOrderMoney(double totalOrderMoney) {
        this.totalOrderMoney = totalOrderMoney;
    }

    public String getEnvelopeAmount() {
        return envelopeAmount;
    }

    public void setEnvelopeAmount(String envelopeAmount) {
        this.envelopeAmount = envelopeAmount;
    }

    /**
     * The boolean getter uses the is prefix, so bean tools expose this as the property pay.
     */
    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
