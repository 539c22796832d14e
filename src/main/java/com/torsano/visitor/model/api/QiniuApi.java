package com.torsano.visitor.model.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.visitor.model.bean.QiNiuResponseVisitor;
import com.torsano.visitor.model.bean.UploadRequest;

import rx.Observable;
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
    Observable<BaseResponse<QiNiuResponseVisitor>> getQiniuToken(@Body UploadRequest body);
}
