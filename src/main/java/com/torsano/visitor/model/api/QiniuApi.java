package com.torsano.visitor.model.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.visitor.model.bean.QiNiuResponseVisitor;
import com.torsano.visitor.model.bean.UploadRequest;

import h.a_2;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * 七牛云 Api
 *
 */
public interface QiniuApi {

    /**
     * 获取七牛 TOKEN
     *
     */
    @POST("getTokenAndDomainForLogin")
    a_2<BaseResponse<QiNiuResponseVisitor>> getQiniuToken(@Body UploadRequest body);
}
