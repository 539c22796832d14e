/*
 * BaseModel bean for a seller call record: two video ids, a call id, the seller's name, phone and
 * icon URL, and an online flag, all behind plain accessors with no checks. toString lists every
 * field in declaration order.
 */
package com.torsano.commerce.models;

import com.torsano.cbase.http.BaseModel;

public class MerchantResponse extends BaseModel{

    private String myVideoId;
    private String userVideoId;
    private String callId;
    private String sellerName;
    private String sellerPhoneNum;
    private String sellerIconUrl;
    /**
     * The boolean getter is named isSellerIsOnline, following the usual is-prefix applied to a
     * field that already starts with seller.
     */
    private boolean sellerIsOnline;

    public boolean isSellerIsOnline() {
        return sellerIsOnline;
    }

    public void setSellerIsOnline(boolean sellerIsOnline) {
        this.sellerIsOnline = sellerIsOnline;
    }

    /**
     * Video and call ids are independent strings; no method here relates them to one another.
     */
    public String getMyVideoId() {
        return myVideoId;
    }

    public void setMyVideoId(String myVideoId) {
        this.myVideoId = myVideoId;
    }

    public String getUserVideoId() {
        return userVideoId;
    }

    public void setUserVideoId(String userVideoId) {
        this.userVideoId = userVideoId;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerPhoneNum() {
        return sellerPhoneNum;
    }

    public void setSellerPhoneNum(String sellerPhoneNum) {
        this.sellerPhoneNum = sellerPhoneNum;
    }

    public String getSellerIconUrl() {
        return sellerIconUrl;
    }

    public void setSellerIconUrl(String sellerIconUrl) {
        this.sellerIconUrl = sellerIconUrl;
    }

    /**
     * String fields are wrapped in single quotes, so a null sellerName prints as sellerName='null'
     * rather than being left out.
     */
    @Override
    public String toString() {
        return "MerchantResponse{" +
                "myVideoId='" + myVideoId + '\'' +
                ", userVideoId='" + userVideoId + '\'' +
                ", callId='" + callId + '\'' +
                ", sellerName='" + sellerName + '\'' +
                ", sellerPhoneNum='" + sellerPhoneNum + '\'' +
                ", sellerIconUrl='" + sellerIconUrl + '\'' +
                ", sellerIsOnline=" + sellerIsOnline +
                '}';
    }
}
