/*
 * Holds a person's approval details: status, image, name, type, id code, phone, validity,
 * real-name flag and registration. The fields are private and reachable only through their getters
 * and setters, and no setter validates its argument.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class ApprovalBean implements Serializable {
    /**
     * status is a String, so compare it with equals rather than ==.
     */
    private String status;
    private String userImage;
    private String name;
    /**
     * type is an int code that is not defined in this class.
     */
    private int type;
    private String idCode;
    private String telephone;
    /**
     * validTime and registered are kept as text, not as parsed dates or flags.
     */
    private String validTime;
    /**
     * This is the Boolean wrapper, so it can be null. Assigning getRealNameStatus() to a boolean
     * when it is null throws NullPointerException, so check for null first or use
     * Boolean.TRUE.equals.
     */
    private Boolean realNameStatus;
    private String registered;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public Boolean getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(Boolean realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public String getRegistered() {
        return registered;
    }

    public void setRegistered(String registered) {
        this.registered = registered;
    }
}
