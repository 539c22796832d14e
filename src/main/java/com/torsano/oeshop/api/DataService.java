/*
 * Retrofit interface with one GET that queries user statuses by action, telephones and type, all
 * passed as query strings.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.TransferUserInfoStatus;
import java.util.List;
import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface DataService {

    @GET("data/query-user-status")
    Observable<BaseResponse<List<TransferUserInfoStatus>>> queryUserStatus(@Query("action") String action, @Query("telephones") String telephones, @Query("type") String type);
}
