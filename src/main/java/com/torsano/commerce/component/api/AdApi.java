/*
 * Retrofit interface for ads, advertised products, home tabs and the living home list. Every call
 * is a GET returning an rx Observable of BaseResponse, with its arguments sent as query
 * parameters.
 */
package com.torsano.commerce.component.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.commerce.models.HomeTab;
import com.torsano.commerce.models.LivingHomeListResponse;
import com.torsano.commerce.models.ProductResponse;
import com.torsano.router.model.bean.ModuleAd;

import java.util.List;
import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;

/**
 * 广告接口
 */
public interface AdApi {

    /**
     * getAds and getModuleAds share entrance, module and paging parameters; they differ only in
     * positionCode versus city.
     */
    @GET("getAds")
    Observable<BaseResponse<List<ModuleAd>>> getAds(@Query("entrance") String entrance, @Query("positionCode") String positionCode,
                                                    @Query("module") String module, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("getModuleAds")
    Observable<BaseResponse<List<ModuleAd>>> getModuleAds(@Query("entrance") String entrance, @Query("city") String city,
                                                          @Query("module") String module, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Each map entry becomes one query parameter, so the caller chooses the keys.
     */
    @GET("getAdvertProducts")
    Observable<BaseResponse<List<ProductResponse>>> getAdvertProducts(@QueryMap Map<String, Object> params);

    /**
     * Same entrance, city and module parameters as getModuleAds, but without paging.
     */
    @GET("getHomeTabs")
    Observable<BaseResponse<List<HomeTab>>> getHomeTabs(@Query("entrance") String entrance, @Query("city") String city,
                                                        @Query("module") String module);

    /**
     * Filters by communityCode, with codeFirst as a second query parameter.
     */
    @GET("getLivingHomeList")
    Observable<BaseResponse<List<LivingHomeListResponse>>> getLivingHomeList(@Query("communityCode") String communityCode,
                                                                             @Query("codeFirst") String codeFirst);
}
