/*
 * Serializable notice record made of eight string fields: a message title and body, a red-envelope
 * type and id, a company, a sponsor logo, a lottery id and a lottery result id. Each field has a
 * plain getter and setter. None of them validates or converts, and every field is null until set.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class LotteryNotify implements Serializable {
    private String msgTitle;
    private String msgContent;
    /**
     * redEnvType is a String, not a number, so any comparison against a type code is a text
     * comparison.
     */
    private String redEnvType;
    private String redId;
    private String company;
    private String sponsorLogo;
    /**
     * lotteryId and lotteryResultId are separate fields; setting one does not set the other.
     */
    private String lotteryId;
    private String lotteryResultId;

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getRedEnvType() {
        return redEnvType;
    }

    public void setRedEnvType(String redEnvType) {
        this.redEnvType = redEnvType;
    }

    public String getRedId() {
        return redId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getSponsorLogo() {
        return sponsorLogo;
    }

    public void setSponsorLogo(String sponsorLogo) {
        this.sponsorLogo = sponsorLogo;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getLotteryResultId() {
        return lotteryResultId;
    }

    public void setLotteryResultId(String lotteryResultId) {
        this.lotteryResultId = lotteryResultId;
    }
}
