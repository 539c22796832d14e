/*
 * Retrofit search and shop endpoints, each returning an Observable of the shared response wrapper.
 * Three calls take a JSON string sent as a single form field, and two take a RequestBody the
 * caller builds. Clearing history uses plain GET query parameters, so callers must serialize their
 * request objects before calling.
 */
package com.torsano.oeshop.api;

import com.squareup.okhttp.RequestBody;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.commerce.models.HistorySearchResponse;
import com.torsano.oeshop.models.ProductItem;
import com.torsano.oeshop.models.ShopDetailResponse;
import java.util.List;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

public interface SearchApi {

    @GET("search/clear-search-history")
    Observable<BaseResponse<String>> clearSearchHistory(@Query("pageNo") String pageNo, @Query("userId") String userId);

    // 请求是一段 JSON, 放在表单里 (在查询串里 okhttp 2.5 拒收: 不是合法的 URI)
    @FormUrlEncoded
    @POST("search/search-products")
    Observable<BaseResponse<List<ProductItem>>> searchProducts(@Field("searchRequest") String searchRequest);

    /**
     * Uses the same single form-field pattern as the product search; the field name is what the
     * server reads.
     */
    @FormUrlEncoded
    @POST("search/get-hot-search")
    Observable<BaseResponse<List<String>>> getHotSearch(@Field("hotSearchRequest") String hotSearchRequest);

    @FormUrlEncoded
    @POST("search/get-search-history")
    Observable<BaseResponse<List<HistorySearchResponse>>> getSearchHistory(@Field("historySearchRequest") String historySearchRequest);

    /**
     * Retrofit sends this body unchanged, so the caller chooses both its content type and its
     * encoding.
     */
    @POST("search/get-shop-detail")
    Observable<BaseResponse<ShopDetailResponse>> getShopDetail(@Body RequestBody arg0);

    @POST("search/correct-shop")
    Observable<BaseResponse<Object>> correctShop(@Body RequestBody arg0);
}
