/*
 * Retrofit service for the goods banner area. One parameterless call lists goods categories. Two
 * POST calls take the same BannerAdRequest body: one returns banner ads and the other returns a
 * paged list of advertised products.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.AdProductModel;
import com.torsano.oeshop.models.ListBean;
import com.torsano.oeshop.models.request.BannerAdRequest;
import com.torsano.router.model.bean.ModuleBannerAd;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import rx.Observable;

public interface GoodsBannerApi {
    @GET("getGoodsCategoryList")
    Observable<BaseResponse<List<ModuleBannerAd>>> getGoodsCategoryList();

    @POST("getBannerListByCondition")
    Observable<BaseResponse<List<ModuleBannerAd>>> getBannerListByCondition(@Body BannerAdRequest request);

    @POST("getGoodsPageListByCondition")
    Observable<BaseResponse<ListBean<AdProductModel>>> getGoodsPageListByCondition(@Body BannerAdRequest request);
}
