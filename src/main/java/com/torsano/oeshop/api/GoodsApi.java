/*
 * Declares one paged read of a unit's category SPU list, returned as BaseLocalResponse items.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.commerce.models.BaseLocalResponse;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface GoodsApi {

    /**
     * The pageNo argument is sent under the name pageNumber. spuId is the only boxed parameter, so
     * callers may pass null for it, while the int parameters always need a value.
     */
    @GET("getCategorySpuListByUnit")
    Observable<BaseResponse<List<BaseLocalResponse>>> getCategorySpuList(@Query("pageNumber") int pageNo, @Query("pageSize") int pageSize,
                                                                         @Query("categoryId") int categoryId, @Query("unitId") String unitId, @Query("spuId") Integer spuId);
}
