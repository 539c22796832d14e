/*
 * Declares the Retrofit calls behind the community screens: announcements with their praise and
 * comments, complaints, repairs and their time slots, property fee records and totals, infrared
 * device learning, and a video talk setting. The community calls are POSTs that send one request
 * object as the body, while the infrared and video talk calls are GETs built from query
 * parameters, each carrying xid. Every call returns an RxJava Observable; most wrap their data in
 * BaseResponse, but the payment total and fee list calls use their own response types.
 */
package com.torsano.oeshop.api;

import com.fbee.ir.bean.IrDevice;
import com.fbee.ir.bean.IrKey;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.CommentBean;
import com.torsano.oeshop.models.ComplaintInfo;
import com.torsano.oeshop.models.ComplaintListResponse;
import com.torsano.oeshop.models.ComplaintTypeModel;
import com.torsano.oeshop.models.IdModule;
import com.torsano.oeshop.models.NewNoticeBean;
import com.torsano.oeshop.models.NewsBean;
import com.torsano.oeshop.models.PropertyFeeResponse;
import com.torsano.oeshop.models.RepairInfo;
import com.torsano.oeshop.models.RepairsListResponse;
import com.torsano.oeshop.models.RepairsTime;
import com.torsano.oeshop.models.request.CommentListRequest;
import com.torsano.oeshop.models.request.CommunityNoticeRequest;
import com.torsano.oeshop.models.request.ComplaintListRequest;
import com.torsano.oeshop.models.request.GetOrderInfo;
import com.torsano.oeshop.models.request.GetOrderResponse;
import com.torsano.oeshop.models.request.GetRepairsTime;
import com.torsano.oeshop.models.request.GetTypeRequest;
import com.torsano.oeshop.models.request.IdRequest;
import com.torsano.oeshop.models.request.NoticeDetailRequest;
import com.torsano.oeshop.models.request.OperInfoRequest;
import com.torsano.oeshop.models.request.PropertyFeeList;
import com.torsano.oeshop.models.request.RepairListRequest;
import com.torsano.oeshop.models.request.SubmitComment;
import com.torsano.oeshop.models.request.SubmitComplaint;
import com.torsano.oeshop.models.request.SubmitPraise;
import com.torsano.oeshop.models.request.SubmitRepair;

import java.util.List;

import rx.Observable;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * Request classes are shared between calls: IdRequest feeds both the complaint and repair detail
 * lookups, and SubmitRepair feeds both submitting and updating a repair, so a field change in
 * either class changes both requests. The detail lookups return a List rather than one object. For
 * infrared devices the id is sent as an int when updating but as a String when deleting.
 */
public interface CommunityApi {

    //公告 社区公告列表
    @POST ("selectAnnounceListByNew")
    Observable<BaseResponse<List<NewsBean>>> listNews(@Body CommunityNoticeRequest request);

    //投诉   投诉列表
    @POST ("selectComplaintList")
    Observable<BaseResponse<List<ComplaintListResponse>>> listComplaints(@Body ComplaintListRequest request);

    //获取订单总金额
    @POST ("selectPaymentTotalMoney")
    Observable<GetOrderResponse> getPaymentTotal(@Body GetOrderInfo request);

    //选择维修时间
    @POST ("selectOverhaulTime")
    Observable<BaseResponse<List<RepairsTime>>> listRepairsTime(@Body GetRepairsTime request);

    //投诉  投诉详情
    @POST ("selectComplaintById")
    Observable<BaseResponse<List<ComplaintInfo>>> getComplaintById(@Body IdRequest request);

    //根据公告id获取公告详情
    @POST ("findNoticeById")
    Observable<BaseResponse<NewNoticeBean>> getNoticeDetail(@Body NoticeDetailRequest request);

    //投诉处理详情
    @POST ("complaint/oper/info")
    Observable<BaseResponse> getComplaintOperInfo(@Body OperInfoRequest request);

    //公告 缴费记录
    @POST ("selectPaymentList")
    Observable<PropertyFeeResponse> listPropertyFees(@Body PropertyFeeList request);

    //报修  报修列表
    @POST ("selectOverhaulList")
    Observable<BaseResponse<List<RepairsListResponse>>> listRepairs(@Body RepairListRequest request);

    //发布点评接口  点评论提交接口
    @POST ("insertReview")
    Observable<BaseResponse<Object>> submitComment(@Body SubmitComment request);

    //投诉  提交投诉
    @POST (" insertComplaint")
    Observable<BaseResponse<List<IdModule>>> submitComplaint(@Body SubmitComplaint request);

    //给公告添加赞
    @POST ("addPraiseCnt")
    Observable<BaseResponse<Object>> submitPraise(@Body SubmitPraise request);

    //报修  提交报修
    @POST (" insertOverhaul")
    Observable<BaseResponse<List<IdModule>>> submitRepair(@Body SubmitRepair request);

    /**
     * Loads the complaint types as ComplaintTypeModel items, posting a GetTypeRequest as the body.
     */
    @POST ("complaint/type")
    Observable<BaseResponse<List<ComplaintTypeModel>>> getType(@Body GetTypeRequest request);

    //获取评论列表
    @POST ("selectReviewList")
    Observable<BaseResponse<List<CommentBean>>> listComments(@Body CommentListRequest request);

    //报修  报修详情
    @POST ("selectOverhaulById")
    Observable<BaseResponse<List<RepairInfo>>> getRepairById(@Body IdRequest request);

    /**
     * Updates an existing repair with the same SubmitRepair body that submitRepair posts and, like
     * it, returns a list of IdModule.
     */
    @POST (" updateOverhaulById")
    Observable<BaseResponse<List<IdModule>>> updateRepair(@Body SubmitRepair request);

    //获取红外列表
    @GET ("feibit/device/infrareds")
    Observable<BaseResponse<List<IrDevice>>> listInfrareds(@Query ("xid") String xid, @Query ("deviceId") String deviceId);

    //获取红外学习按键
    @GET ("feibit/device/infraredkeys")
    Observable<BaseResponse<List<IrKey>>> listInfraredKeys(@Query ("xid") String xid, @Query ("deviceInfraredId") String deviceInfraredId);

    //更新红外学习设备
    @GET ("feibit/device/infrared/update")
    Observable<BaseResponse<String>> updateInfrared(@Query ("xid") String xid, @Query ("id") int id, @Query ("level") int level,
                                                    @Query ("deviceName") String deviceName, @Query ("codeValue") String codeValue);

    //添加红外学习设备
    @GET ("feibit/device/infrared/add")
    Observable<BaseResponse<String>> addInfrared(@Query ("xid") String xid, @Query ("deviceNo") String deviceNo,
                                                    @Query ("deviceName") String deviceName, @Query ("deviceType") String deviceType,
                                                    @Query ("codeIndex") int codeIndex, @Query ("codeCmdData") String codeCmdData);

    //删除红外学习设备
    @GET ("feibit/device/infrared/del")
    Observable<BaseResponse<String>> deleteInfrared(@Query ("xid") String xid, @Query ("id") String id);

    /**
     * Sends unitId, roomCode, uid, an integer type and xid as query parameters and returns the
     * bare base response with no typed payload.
     */
    @GET ("setVTFirst")
    Observable<BaseResponse> setVideoTalkFirst(@Query ("unitId") String unitId, @Query ("roomCode") String roomCode,
                                               @Query ("uid") String uid, @Query ("type") int type, @Query ("xid") String xid);
}
