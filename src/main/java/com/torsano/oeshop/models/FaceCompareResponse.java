/*
 * Holds a comparison result made of a primitive success flag, a nullable Boolean sameperson and a
 * sub_msg text.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class FaceCompareResponse implements Serializable {
    private boolean success;
    /**
     * Boxed Boolean, so it can be null. if (getSameperson()) throws NullPointerException when it
     * was never set, while Boolean.TRUE.equals(getSameperson()) treats null as false.
     */
    private Boolean sameperson;
    private String sub_msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Boolean getSameperson() {
        return sameperson;
    }

    public void setSameperson(Boolean sameperson) {
        this.sameperson = sameperson;
    }

    public String getSub_msg() {
        return sub_msg;
    }

    public void setSub_msg(String sub_msg) {
        this.sub_msg = sub_msg;
    }
}
