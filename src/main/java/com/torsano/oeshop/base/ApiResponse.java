/*
 * Typed HTTP response whose success check rests only on the error code.
 */
package com.torsano.oeshop.base;

import com.torsano.cbase.http.HttpResponse;

/**
 * 带数据的接口返回，errcode 22000 为成功，data 为返回数据
 */
public class ApiResponse<T> extends HttpResponse<T> {

    public boolean isSucceed() {
        return getErrcode() == 22000;
    }
}
