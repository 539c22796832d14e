/*
 * Serializable set of counters: a list of MessageCount entries, a double balance, and int counts
 * for cards, cash and coupon red envelopes, online messages, a total, doors, house certifications
 * and results. All fields are private with plain accessors, and no field is computed from the
 * others.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class CountInfo implements Serializable {
    /**
     * Holds MessageCount items. It stays null if never set, so check it before iterating.
     */
    private List<MessageCount> notReadView;
    /**
     * The balance is a double, and any rounding or formatting for display is left to callers.
     */
    private double balance;
    private int cardNum;
    private int cashRedEnvelopeNum;
    private int couponRedEnvelopeNum;
    private int onlineMsg;
    /**
     * totalCount is stored as given. This class does not sum it from the other counts.
     */
    private int totalCount;
    private int doorCount;
    private int housCertificationNum;
    /**
     * Every int counter reads 0 when unset.
     */
    private int resultCount;

    public List<MessageCount> getNotReadView() {
        return notReadView;
    }

    public void setNotReadView(List<MessageCount> notReadView) {
        this.notReadView = notReadView;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public int getCashRedEnvelopeNum() {
        return cashRedEnvelopeNum;
    }

    public void setCashRedEnvelopeNum(int cashRedEnvelopeNum) {
        this.cashRedEnvelopeNum = cashRedEnvelopeNum;
    }

    public int getCouponRedEnvelopeNum() {
        return couponRedEnvelopeNum;
    }

    public void setCouponRedEnvelopeNum(int couponRedEnvelopeNum) {
        this.couponRedEnvelopeNum = couponRedEnvelopeNum;
    }

    public int getOnlineMsg() {
        return onlineMsg;
    }

    public void setOnlineMsg(int onlineMsg) {
        this.onlineMsg = onlineMsg;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getDoorCount() {
        return doorCount;
    }

    public void setDoorCount(int doorCount) {
        this.doorCount = doorCount;
    }

    public int getHousCertificationNum() {
        return housCertificationNum;
    }

    public void setHousCertificationNum(int housCertificationNum) {
        this.housCertificationNum = housCertificationNum;
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }
}
