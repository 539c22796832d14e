/*
 * Declares the GET calls that load home page advertising: module ads by position, the main
 * adverts, home tabs, merchants tied to an advert, single-page advert detail, and a per-unit check
 * for showing one kind of ad. Each returns an RxJava Observable of the BaseResponse wrapper.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.HomeTab;
import com.torsano.oeshop.models.MainAdvertBean;
import com.torsano.oeshop.models.ShopListResponse;
import com.torsano.oeshop.models.SinglePageItem;
import com.torsano.router.model.bean.ModuleAd;

import java.util.List;
import java.util.Map;

import rx.Observable;
import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;

public interface HomeAdApi {
    /**
     * Pages with pageNo and pageSize, filtered by module, unitId and location.
     */
    @GET("listByPositionNew")
    Observable<BaseResponse<List<ModuleAd>>> listModuleAds(@Query("module") String module, @Query("unitId") String unitId,
                                                                     @Query("location") String location, @Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize);

    /**
     * Takes pageSize before pageNo, the reverse of listModuleAds, so positional arguments must
     * follow this order.
     */
    @GET("listBySizeNew")
    Observable<BaseResponse<MainAdvertBean>> getMainAdverts(@Query("unitId") String unitId,
                                                                 @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /*
    获取首页标签列表
     */
    @GET("getHomeTabsByAdvertId")
    Observable<BaseResponse<List<HomeTab>>> listHomeTabs(@Query("location") String location, @Query("unitId") String unitId);

    /*
    通过广告获取相应商户列表
     */
    @GET("listMerchantByAdvertId")
    Observable<BaseResponse<List<ShopListResponse>>> listAdvertMerchants(@QueryMap Map map);

    /**
     * 获取单图片内容详情
     *
     * @param advertId 广告id
     */
    @GET("singlePageDetailByAdvertId")
    Observable<BaseResponse<SinglePageItem>> getSinglePageDetail(@Query("advertId") String advertId);

    /**
     * Asks whether the ad may be shown for this unitId and tel; the answer comes only as the
     * untyped base response.
     */
    @GET("home-ad/can-show-xun-fei-ad")
    Observable<BaseResponse> canShowXunFeiAd(@Query("unitId") String unitId, @Query("tel") String tel);
}
