/*
 * Mutable bean with an integer code and its message, an integer request id and a body kept as a
 * plain string; every field has a matching getter and setter. serialVersionUID is fixed at 1, so
 * serialized instances stay readable while the fields are unchanged.
 */
package com.zenlavex.homemate.model.danale;

import java.io.Serializable;

/**
 * 大拿服务开通结果
 */
public class DanaleApplyServiceResponeBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int code;
    private String code_msg;
    private int request_id;
    private String body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCode_msg() {
        return code_msg;
    }

    public void setCode_msg(String code_msg) {
        this.code_msg = code_msg;
    }

    public int getRequest_id() {
        return request_id;
    }

    public void setRequest_id(int request_id) {
        this.request_id = request_id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
