/*
 * Retrofit interface for crowd activities: details, participants, past winners, lists, statistics,
 * comments and order handling. Paging keys differ by endpoint: page with pageSize, page with
 * pagesize, pageNum with pageSize, or page with size. Each caller must therefore use the method
 * whose keys match its server call.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.CrowdCommentsModel;
import com.torsano.oeshop.models.CrowdDetailModel;
import com.torsano.oeshop.models.CrowdOrderDetailResp;
import com.torsano.oeshop.models.CrowdStasticsModel;
import com.torsano.oeshop.models.CrowdUserInfoModel;
import com.torsano.oeshop.models.FormerWinnerBean;
import com.torsano.oeshop.models.NewCrowdModel;
import java.util.HashMap;
import java.util.List;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;

public interface CrowdApi {

    /**
     * Order detail and order cancel identify the user by userToken, while the participant lists
     * use token or userId.
     */
    @GET("crowd/get-order-detail")
    Observable<BaseResponse<CrowdOrderDetailResp>> getOrderDetail(@Query("orderId") String orderId, @Query("userToken") String userToken);

    @GET("crowd/get-detail")
    Observable<BaseResponse<CrowdDetailModel>> getDetail(@Query("activityId") String activityId);

    /**
     * Same result type as getCrowdUsers below, but keyed by token and paged with pageSize instead
     * of userId and lowercase pagesize.
     */
    @GET("crowd/get-users")
    Observable<BaseResponse<List<CrowdUserInfoModel>>> getUsers(@Query("activityId") String activityId, @Query("token") String token, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("crowd/get-crowd-detail")
    Observable<BaseResponse<CrowdDetailModel>> getCrowdDetail(@Query("activityId") String activityId);

    @GET("crowd/get-past-users")
    Observable<BaseResponse<List<CrowdUserInfoModel>>> getPastUsers(@Query("userId") String userId, @Query("token") String token, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("crowd/get-crowd-users")
    Observable<BaseResponse<List<CrowdUserInfoModel>>> getCrowdUsers(@Query("activityId") String activityId, @Query("userId") String userId, @Query("page") int page, @Query("pagesize") int pagesize);

    @GET("crowd/get-former-winners")
    Observable<BaseResponse<List<FormerWinnerBean>>> getFormerWinners(@Query("userId") String userId, @Query("page") int page, @Query("size") int size);

    /**
     * List filters come only from the map, with each entry becoming a query parameter.
     */
    @GET("crowd/get-crowd-list")
    Observable<BaseResponse<List<NewCrowdModel>>> getCrowdList(@QueryMap HashMap<String,Object> params);

    @POST("crowd/cancel-crowd-order")
    Observable<BaseResponse> cancelCrowdOrder(@Query("userToken") String userToken, @Query("activityId") String activityId, @Query("orderId") String orderId);

    @GET("crowd/get-crowd-statistics")
    Observable<BaseResponse<CrowdStasticsModel>> getCrowdStatistics(@Query("userId") String userId, @Query("communityId") String communityId);

    /**
     * Same three parameters and result type as getComments at the end, on a different path.
     */
    @GET("crowd/get-crowd-comments")
    Observable<BaseResponse<List<CrowdCommentsModel>>> getCrowdComments(@Query("userId") String userId, @Query("type") String type, @Query("communityId") String communityId);

    /**
     * A GET that carries all eight values URL-encoded in the query, including orderId as an int
     * and images as one string.
     */
    @GET("crowd/comment")
    Observable<BaseResponse> comment(@Query("token") String token, @Query("number") String number, @Query("orderId") int orderId, @Query("title") String title, @Query("type") String type, @Query("userId") String userId, @Query("commInfo") String commInfo, @Query("images") String images);

    @GET("crowd/get-comments")
    Observable<BaseResponse<List<CrowdCommentsModel>>> getComments(@Query("userId") String userId, @Query("type") String type, @Query("communityId") String communityId);

    /**
     * Three constants with ordinals 0, 1 and 2 in declared order; reordering them changes
     * ordinal() and compareTo results.
     */
    public static enum OrderStatus {
        NOPAYMENT, GOING, HISTORY
    }
}
