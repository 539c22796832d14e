/*
 * Holds a payment API response: a code, a message and a typed data payload.
 */
package com.torsano.oepay.core.model;

import java.io.Serializable;

/**
 * 支付接口的返回体
 */
public class ResultBean<T> implements Serializable {

    /**
     * OrderRequest.execute treats only "200" as success and turns other codes into an
     * ApiException.
     */
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
