package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.ApplyCardResponse;
import com.torsano.oeshop.models.GetApprovalResponse;
import com.torsano.oeshop.models.UnitElement;
import com.torsano.oeshop.models.request.ApplyCardRequest;

import java.util.List;
import java.util.Map;

import rx.Observable;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;

/**
 * 审批业务
 */
public interface ApprovalApi {

    /**
     * 查询审批列表
     */
    @GET ("listapprove")
    Observable<GetApprovalResponse> listApprovals(@QueryMap Map map);

    /**
     * 提交审批
     */
    @GET ("submitapprove")
    Observable<BaseResponse> submitApprove(@QueryMap Map map);

    /**
     * 申请开卡
     */
    @POST ("applycard")
    Observable<ApplyCardResponse> applyCard(@Body ApplyCardRequest request);

    /**
     * 获取开卡
     */
    @GET ("applycard")
    Observable<ApplyCardResponse> getApplyCard(@QueryMap Map map);

    /**
     * 获取关系列表
     */
    @GET ("applycard/relationship/list")
    Observable<BaseResponse<List<String>>> listRelationships(@Query ("xid") String xid);

    /**
     * 查询当前房屋
     */
    @GET ("queryunit")
    Observable<BaseResponse<UnitElement>> queryUnit(@QueryMap Map map);

    /**
     * 取消房屋认证
     */
    @GET ("house/apply/cancel")
    Observable<BaseResponse> cancelHouseApply(@QueryMap Map map);

}
