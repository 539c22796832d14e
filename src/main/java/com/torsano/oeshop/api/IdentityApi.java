/*
 * Retrofit interface with one paged GET for a user's address list, filtered by userId and a boxed
 * Integer communityId.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.UserAddress;
import java.util.List;
import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface IdentityApi {

    @GET("identity/get-address-list")
    Observable<BaseResponse<List<UserAddress>>> getAddressList(@Query("userId") String userId, @Query("communityId") Integer communityId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
