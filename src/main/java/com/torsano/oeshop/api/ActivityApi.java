/*
 * Declares the HTTP calls behind activities: following and cancelling them, editing drafts,
 * sign-up and applicant audit, orders and payment, and activity shows with praise. Each method
 * returns an rx Observable of a BaseResponse, typed with a model where one is given. Many calls
 * carry an xid query value, while the applicant, show and journey lists page with pageNo and
 * pageSize alone. Order ids are an int in payCheckOrder and cancelOrder but a String in
 * getOrderDetail, and getPaymentResult keys on a String orderNo instead.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.ActivityBasicInoModel;
import com.torsano.oeshop.models.ActivityDraftModel;
import com.torsano.oeshop.models.ActivityGraphicDescModel;
import com.torsano.commerce.models.ActivityListModel;
import com.torsano.oeshop.models.ActivityOrderResult;
import com.torsano.oeshop.models.ActivityShowBasicUserInfoModel;
import com.torsano.oeshop.models.ActivitySignedUserModel;
import com.torsano.oeshop.models.ActivityTypeModel;
import com.torsano.oeshop.models.CacelActivityResultModel;
import com.torsano.oeshop.models.CacelHiplayOrderModel;
import com.torsano.commerce.models.GetActivityViewResult;
import com.torsano.oeshop.models.HiplayOrderDetailModel;
import com.torsano.oeshop.models.HiplayOrderListModel;
import com.torsano.oeshop.models.HiplayOrderPayResultModel;
import com.torsano.oeshop.models.MyRelationActivityModel;
import com.torsano.oeshop.models.MySignedActivityModel;
import com.torsano.oeshop.models.PayCheckOrderModel;
import com.torsano.oeshop.models.PersonActivityShowListModel;
import com.torsano.oeshop.models.SignManageAuditModel;
import com.torsano.oeshop.models.SignedActivityResultModel;
import com.torsano.oeshop.models.SignedManageModel;
import com.torsano.oeshop.models.request.AddHiplayOrderRequest;
import com.torsano.oeshop.models.request.CreateActivityRequest;
import com.torsano.oeshop.models.request.CreateActivityShowRequest;

import java.util.List;
import java.util.Map;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;

public interface ActivityApi {

    /**
     * This is the only call in this interface with no parameters. It is declared with the raw
     * BaseResponse, so no model type is given for the value the server returns.
     */
    @GET("getTimeNow")
    Observable<BaseResponse> getTimeNow();

    /**
     * 关注或取消关注活动
     */
    @GET("addCancelAttentionActivity")
    Observable<BaseResponse<GetActivityViewResult>> addCancelAttention(@Query("activityId") int activityId,
                                                                       @Query("type") int type,
                                                                       @Query("unitId") int unitId,
                                                                       @Query("xid") String xid);

    /**
     * 取消活动
     */
    @GET("cancelHiplayActivity")
    Observable<BaseResponse<CacelActivityResultModel>> cancelActivity(@Query("activityId") int activityId,
                                                                      @Query("reason") String reason,
                                                                      @Query("xid") String xid);

    /**
     * 获取活动详情
     */
    @GET("getActivityInfoById")
    Observable<BaseResponse<ActivityBasicInoModel>> getActivityInfo(@QueryMap Map<String, Object> params);
    /**
     * 添加活动订单
     */
    @POST("addHiplayActivityOrder")
    Observable<BaseResponse<ActivityOrderResult>> addActivityOrder(@Body AddHiplayOrderRequest params);

    /**
     * 创建活动帖子
     */
    @POST("createActivityPost")
    Observable<BaseResponse> createActivityPost(@Body CreateActivityRequest params);

    /**
     * 订单详情
     */
    @GET("queryOrderDetail")
    Observable<BaseResponse<HiplayOrderDetailModel>> getOrderDetail(@Query("orderId") String orderId,
                                                                    @Query("xid") String xid);
    /**
     * 获取活动列表
     */
    @GET("getActivityList")
    Observable<BaseResponse<List<ActivityListModel>>> getActivityList(@QueryMap Map<String, Object> params);

    /**
     * 获取报名者列表
     */
    @GET("getActivityApplyUserById")
    Observable<BaseResponse<ActivitySignedUserModel>> getApplyUsers(@Query("activityId") int activityId,
                                                                   @Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize);

    /**
     * 订单列表
     */
    @GET("queryOrderList")
    Observable<BaseResponse<List<HiplayOrderListModel>>> getOrderList(@Query("unitId") int unitId,
                                                                      @Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("orderStatus") int orderStatus,
                                                                      @Query("xid") String xid);

    /**
     * 获取我参与的活动列表
     */
    @GET("getMineApplyActivityList")
    Observable<BaseResponse<List<MySignedActivityModel>>> getMyApplyActivities(@Query("pageNo") int pageNo,
                                                                               @Query("pageSize") int pageSize,
                                                                               @Query("xid") String xid);
    /**
     * 发起订单时，检查
     */
    @GET("payCheckOrder")
    Observable<BaseResponse<PayCheckOrderModel>> payCheckOrder(@Query("orderId") int orderId,
                                                                @Query("xid") String xid);

    /**
     * 取消活动
     */
    @GET("cancelLocalhiplayActivityByID")
    Observable<BaseResponse<CacelActivityResultModel>> cancelLocalActivity(@Query("activityId") int activityId,
                                                                           @Query("reason") String reason,
                                                                           @Query("xid") String xid);
    /**
     * 获取支付结果
     */
    @GET("getPaymentResult")
    Observable<BaseResponse<HiplayOrderPayResultModel>> getPaymentResult(@Query("orderNo") String orderNo,
                                                                         @Query("xid") String xid);

    /**
     * 创建活动秀
     */
    @POST("createShow")
    Observable<BaseResponse> createActivityShow(@Body CreateActivityShowRequest params);
    /**
     * 活动秀列表
     */
    @GET("getActivityShowListById")
    Observable<BaseResponse<ActivityShowBasicUserInfoModel>> getShowList
    (
            @Query("activityId") int activityId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );
    /**
     * 获取活动类型列表
     */
    @GET("getActivityTypeList")
    Observable<BaseResponse<List<ActivityTypeModel>>> getActivityTypes(@Query("dictType") String dictType);

    /**
     * 取消订单*/
    @GET("cancelOrder")
    Observable<BaseResponse<CacelHiplayOrderModel>> cancelOrder
    (
            @Query("orderId") int orderId,
            @Query("orderStatus") int orderStatus,
            @Query("xid") String xid
    );

    /**
     * 获取秀的详情
     */
    @GET("getActivityShowDetailById")
    Observable<BaseResponse<PersonActivityShowListModel>> getActivityShowDetail(@QueryMap Map<String, Object> params);

    /**
     * 获取可修改的活动草稿
     */
    @GET("hiplayActivityEditByID")
    Observable<BaseResponse<ActivityDraftModel>> getEditableActivity(@Query("activityId") int activityId, @Query("xid") String xid);

    /**
     * Pages through an activity's journey content by activityId, pageNo and pageSize, with no xid,
     * the same shape as getApplyUsers and getShowList. The page arrives as a single
     * ActivityGraphicDescModel rather than a List as in getActivityList or getOrderList, so any
     * per-page items are read from inside that model.
     */
    @GET("getActivityJourneyInfoById")
    Observable<BaseResponse<ActivityGraphicDescModel>> getActivityJourney(@Query("activityId") int activityId,
                                                                          @Query("pageNo") int pageNo,
                                                                          @Query("pageSize") int pageSize);
    /**
     * 报名
     */
    @GET("joinHiplayActivity")
    Observable<BaseResponse<SignedActivityResultModel>> joinActivity(@QueryMap Map<String, Object> params);

    /**
     * 报名者列表
     */
    @GET("getActivityJoinUserList")
    Observable<BaseResponse<SignedManageModel>> getActivityJoinUsers(@Query("activityId") int activityId,
                                                                     @Query("status") int status,
                                                                     @Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("xid") String xid);
    /**
     * 审核
     */
    @GET("auditApplyUserById")
    Observable<BaseResponse<SignManageAuditModel>> auditApplyUser(@QueryMap Map<String, Object> params);

    /**
     * 获取与我相关的活动列表
     */
    @GET("getMineRelationActivityList")
    Observable<BaseResponse<MyRelationActivityModel>> getMyRelationActivities(@Query("status") int status,
                                                                              @Query("pageNo") int pageNo,
                                                                              @Query("pageSize") int pageSize,
                                                                              @Query("xid") String xid);

    /**
     * 赞活动秀
     */
    @GET("praiseShowById")
    Observable<BaseResponse> praiseShow
            (
                    @Query("showId") int showId,
                    @Query("type") int type,
                    @Query("xid") String xid
            );
}
