/*
 * Retrofit interface for lottery info, cash withdrawal and wallet transfer calls, most of them
 * keyed by xid.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.DepositApply;
import com.torsano.oeshop.models.LotteryInfo;
import java.util.HashMap;
import java.util.List;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;

public interface ApiService2 {

    @GET("api/get-lottery-info")
    Observable<BaseResponse<LotteryInfo>> getLotteryInfo(@Query("xid") String xid);

    /**
     * Paging keys here are startPageIndex and pageSize.
     */
    @GET("api/get-drawcash-list")
    Observable<BaseResponse<List<DepositApply>>> getDrawcashList(@Query("xid") String xid, @Query("startPageIndex") int startPageIndex, @Query("pageSize") int pageSize);

    /**
     * The double goes into the query in its string form, so 100 is sent as 100.0; the result is a
     * raw BaseResponse with no typed payload.
     */
    @POST("api/transfer-to-wallet")
    Observable<BaseResponse> transferToWallet(@Query("xid") String xid, @Query("transferAmount") double transferAmount);

    @POST("api/apply-drawcash")
    Observable<BaseResponse> applyDrawcash(@QueryMap HashMap<String,Object> arg0);
}
