/*
 * Retrofit endpoints for product detail, cart and checkout. Cart calls identify the user by xid
 * and the community by unitId. The add and settlement pairs differ: addCart and buyNow take
 * unitId, while addToCart and createSettlement take a token instead. Each call returns an
 * Observable of the shared response wrapper.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseModel;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.commerce.models.ShopCarEntity;
import com.torsano.commerce.models.ShopCarListModel;
import com.torsano.commerce.models.ShopCarUpdateModel;
import com.torsano.oeshop.models.CountResponse;
import com.torsano.oeshop.models.ProductItem;
import com.torsano.oeshop.models.ShopCarSettlementModel;
import com.torsano.oeshop.models.TypeAdResponse;
import java.util.List;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

public interface ShopApi {

    @GET("shop/get-product-detail")
    Observable<BaseResponse<ProductItem>> getProductDetail(@Query("productId") String productId, @Query("userId") String userId);

    /**
     * Sends the whole ShopCarEntity as the request body and gets back a list of
     * ShopCarUpdateModel.
     */
    @POST("shop/update-cart")
    Observable<BaseResponse<List<ShopCarUpdateModel>>> updateCart(@Body ShopCarEntity entity);

    /**
     * productListRequest is a serialized request string sent as one form field, as in the search
     * endpoints.
     */
    @FormUrlEncoded
    @POST("shop/get-products-by-spu")
    Observable<BaseResponse<List<ProductItem>>> getProductsBySpu(@Field("productListRequest") String productListRequest);

    @GET("shop/get-cart-count")
    Observable<BaseResponse<CountResponse>> getCartCount(@Query("xid") String xid, @Query("unitId") String unitId);

    /**
     * Paged: pageIndex and pageSize go straight into the query string.
     */
    @GET("shop/get-cart-list")
    Observable<BaseResponse<List<ShopCarListModel>>> getCartList(@Query("xid") String xid, @Query("unitId") String unitId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Although this is a POST, all three values travel as query parameters. ids is one string, so
     * the caller must join several cart ids in the format the server expects.
     */
    @POST("shop/delete-carts")
    Observable<BaseResponse<BaseModel>> deleteCarts(@Query("xid") String xid, @Query("unitId") String unitId, @Query("ids") String ids);

    /**
     * quantity is a String here, whereas buyNow and createSettlement take an int.
     */
    @POST("shop/add-cart")
    Observable<BaseResponse<BaseModel>> addCart(@Query("userId") String userId, @Query("skuId") String skuId, @Query("productId") String productId, @Query("unitId") String unitId, @Query("quantity") String quantity);

    @GET("shop/buy-now")
    Observable<BaseResponse<List<ShopCarSettlementModel>>> buyNow(@Query("userId") String userId, @Query("productId") String productId, @Query("skuId") int skuId, @Query("quantity") int quantity, @Query("unitId") String unitId);

    /**
     * Declared with a raw BaseResponse, so the data type is not fixed here and callers must cast
     * it.
     */
    @GET("shop/get-fine-goods")
    Observable<BaseResponse> getFineGoods(@Query("unitId") String unitId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @POST("shop/add-to-cart")
    Observable<BaseResponse<BaseModel>> addToCart(@Query("userId") String userId, @Query("skuId") String skuId, @Query("productId") String productId, @Query("token") String token, @Query("quantity") String quantity);

    /**
     * Returns the same settlement list type as buyNow, but is sent as a POST and keyed by token
     * rather than unitId.
     */
    @POST("shop/create-settlement")
    Observable<BaseResponse<List<ShopCarSettlementModel>>> createSettlement(@Query("userId") String userId, @Query("productId") String productId, @Query("skuId") int skuId, @Query("quantity") int quantity, @Query("token") String token);

    @GET("shop/get-type-ads")
    Observable<BaseResponse<List<TypeAdResponse>>> getTypeAds(@Query("categoryId") String categoryId, @Query("userId") String userId);
}
