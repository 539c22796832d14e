/*
 * Serializable response with three strings, pic_url, sub_msg and code; the snake_case field names
 * carry through to the getter and setter names.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class NewFaceResponse implements Serializable {
    private String pic_url;
    private String sub_msg;
    /**
     * code is a String, so result checks compare text.
     */
    private String code;

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getSub_msg() {
        return sub_msg;
    }

    public void setSub_msg(String sub_msg) {
        this.sub_msg = sub_msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
