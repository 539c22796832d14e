/*
 * Declares headline calls: a paged list per unit, praising a headline, and fetching one headline's
 * detail.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.HeadLineDetialBean;
import com.torsano.oeshop.models.HeadLineListBean;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface HeadlineApi {

    /**
     * The page index goes out as pageNumber, not the pageNo name that HomeGuideApi uses for the
     * same purpose.
     */
    @GET("list")
    Observable<BaseResponse<List<HeadLineListBean>>> getHeadlineList(@Query("unitId") String unitId, @Query("pageNumber") int pageNo,
     @Query("pageSize") int pageSize);

    /**
     * praised is passed as a String rather than a boolean, and the typed result is also a String.
     */
    @GET("praise")
    Observable<BaseResponse<String>> addPraise(@Query("xid") String xid, @Query("headlineId") int headlineId, @Query("praised") String praised);

    /**
     * isRefresh is a plain int sent as a query value alongside xid and the headline id.
     */
    @GET("detail")
    Observable<BaseResponse<HeadLineDetialBean>> getHeadlineDetail(@Query("xid") String xid, @Query("headlineId") int headlineId, @Query("isRefresh") int isRefresh);
}
