package com.cydara.entity;

/**
 * The common part of every door-bell cloud answer: its error code, "0" for success.
 */
public class HttpResult {
    private String error_code;
    private String error;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError() {
        return error;
    }
}
