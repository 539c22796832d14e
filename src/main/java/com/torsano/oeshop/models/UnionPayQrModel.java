/*
 * Serializable QR payment record holding seven string fields for the code, the payee side, a
 * transaction sequence, an order id and an amount.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class UnionPayQrModel implements Serializable {
    /**
     * Stored as text exactly as set; the class neither renders nor validates it as a QR image.
     */
    private String qrCode;
    private String mchntNm;
    private String mchntCd;
    private String payeeInfo;
    private String transSeq;
    private String orderId;
    /**
     * A String, not a number, so it must be parsed before arithmetic; the class applies no format
     * or unit.
     */
    private String amount;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getMchntNm() {
        return mchntNm;
    }

    public void setMchntNm(String mchntNm) {
        this.mchntNm = mchntNm;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public String getPayeeInfo() {
        return payeeInfo;
    }

    public void setPayeeInfo(String payeeInfo) {
        this.payeeInfo = payeeInfo;
    }

    public String getTransSeq() {
        return transSeq;
    }

    public void setTransSeq(String transSeq) {
        this.transSeq = transSeq;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
