/*
 * Serializable holder of identity details: an xid, a real name, a phone, two card-number strings
 * and three image URLs. Each is a String exchanged through plain getters and setters with no
 * checks.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or renaming a field stops older serialized copies from being read.
 */
public class IdentityInfo implements Serializable {
    private String xid;
    private String realName;
    private String tel;
    /**
     * idCard and identityCard are separate fields with separate accessors, so setting one leaves
     * the other unchanged.
     */
    private String idCard;
    /**
     * The front, hand and back URL fields are independent strings, and this class requires none of
     * them, so any may be null.
     */
    private String idCardFrontUrl;
    private String idCardHandUrl;
    private String identityCard;
    private String idCardBackUrl;

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public String getIdCardHandUrl() {
        return idCardHandUrl;
    }

    public void setIdCardHandUrl(String idCardHandUrl) {
        this.idCardHandUrl = idCardHandUrl;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }
}
