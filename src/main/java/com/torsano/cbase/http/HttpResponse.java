/*
 * Older response wrapper with an integer error code, a message and a data payload; unlike
 * BaseResponse it offers no success check of its own.
 */
package com.torsano.cbase.http;

/**
 * 旧版接口返回: errcode为22000表示成功, errmsg为说明.
 */
public class HttpResponse<T> extends BaseModel {
    private int errcode;
    private String errmsg;
    private T data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
