/*
 * Generic response wrapper with a string code, a description and a data payload, serialized as
 * JSON through BaseModel; the success check is left to ApiUtil.
 */
package com.torsano.cbase.http;

/**
 * 接口统一返回: code为"200"表示成功, desc为说明, data为数据.
 */
public class BaseResponse<T> extends BaseModel {
    private String code;
    private String desc;
    private T data;

    public BaseResponse() {
    }

    public BaseResponse(String code, String desc, T data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return ApiUtil.isSuccessful(this);
    }
}
