package com.torsano.oeshop.api;

import com.squareup.okhttp.RequestBody;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.commerce.models.HistorySearchResponse;
import com.torsano.oeshop.models.ShopDetailResponse;
import java.util.List;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

public interface SearchApi {

    @GET("search/clear-search-history")
    Observable<BaseResponse<String>> clearSearchHistory(@Query("pageNo") String pageNo, @Query("userId") String userId);

    @GET("search/search-products")
    Observable<BaseResponse> searchProducts(@Query("arg0") String arg0);

    @GET("search/get-hot-search")
    Observable<BaseResponse<List<String>>> getHotSearch(@Query("arg0") String arg0);

    @GET("search/get-search-history")
    Observable<BaseResponse<List<HistorySearchResponse>>> getSearchHistory(@Query("arg0") String arg0);

    @POST("search/get-shop-detail")
    Observable<BaseResponse<ShopDetailResponse>> getShopDetail(@Body RequestBody arg0);

    @POST("search/correct-shop")
    Observable<BaseResponse<Object>> correctShop(@Body RequestBody arg0);
}
