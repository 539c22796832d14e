/*
 * Retrofit interface for advert endpoints, each returning an RxJava Observable of a BaseResponse
 * list.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.ModuleAd;
import com.torsano.oeshop.models.ProductItem;
import java.util.List;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

public interface AdvertService {

    /**
     * The whole request travels as one form field, productListRequest, which the caller must build
     * as a single string.
     */
    @FormUrlEncoded
    @POST("advert/get-products-by-advert")
    Observable<BaseResponse<List<ProductItem>>> getProductsByAdvert(@Field("productListRequest") String productListRequest);

    /**
     * Five query parameters, with paging set by pageNo and pageSize.
     */
    @GET("advert/get-module-ads")
    Observable<BaseResponse<List<ModuleAd>>> getModuleAds(@Query("advertModule") String advertModule, @Query("areaId") String areaId, @Query("advertLocation") String advertLocation, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
