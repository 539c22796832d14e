/*
 * Carries an API error code and message; OrderRequest uses code "-1" for local failures.
 */
package com.torsano.oepay.core.net;

/**
 * 支付接口返回的错误, code 为接口的错误码, msg 为接口的错误信息
 */
public class ApiException extends Exception {

    private final String code;
    public String msg;

    public ApiException(String code, String msg) {
        // Passing msg up makes getMessage return the same text.
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
