package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.CheckSameNameHistoryVisitor;
import com.torsano.oeshop.models.VisitorRegistration;
import com.torsano.oeshop.models.request.CheckVisitorSameNameRequest;
import com.torsano.oeshop.models.request.DeleteVisitorRegistrationRequest;
import com.torsano.oeshop.models.request.SubmitVisitorRegistrationRequest;
import com.torsano.oeshop.models.request.VisitorRegistrationListRequest;

import java.util.List;

import rx.Observable;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * 访客服务api
 */
public interface VisitorApi {

    /**
     * 检测同名历史访客信息列表
     */
    @POST ("check/name")
    Observable<BaseResponse<List<CheckSameNameHistoryVisitor>>> checkSameNameVisitor(@Body CheckVisitorSameNameRequest request);

    /**
     * 提交访客登记信息
     */
    @POST ("save")
    Observable<BaseResponse> saveVisitorRegistration(@Body SubmitVisitorRegistrationRequest request);

    /**
     * 获取访客登记列表
     */
    @POST ("list")
    Observable<BaseResponse<List<VisitorRegistration>>> listVisitorRegistrations(@Body VisitorRegistrationListRequest request);


    /**
     * 删除访客登记
     */
    @POST ("delete")
    Observable<BaseResponse> delete(@Body DeleteVisitorRegistrationRequest request);


}
