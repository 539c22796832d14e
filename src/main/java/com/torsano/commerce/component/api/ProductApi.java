/*
 * Retrofit interface for product list and detail, cart count, adding to the cart, and immediate
 * purchase. Every value is sent as a query parameter, including on the POSTs.
 */
package com.torsano.commerce.component.api;

import com.torsano.cbase.http.BaseModel;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.commerce.models.CountResponse;
import com.torsano.commerce.models.ProductResponse;
import com.torsano.commerce.models.ShopCarSettlementModel;

import java.util.List;
import java.util.Map;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;

/**
 * 商品接口: 商品列表, 详情, 购物车, 立即购买
 */
public interface ProductApi {

    @GET("getProductList")
    Observable<BaseResponse<List<ProductResponse>>> getProductList(@QueryMap Map<String, Object> params);

    @GET("getProductDetail")
    Observable<BaseResponse<ProductResponse>> getProductDetail(@Query("productId") String productId, @Query("userId") String userId);

    /**
     * unitId is a String here, while settleNow also takes unitId as a String alongside int skuId
     * and quantity.
     */
    @GET("getCartCount")
    Observable<BaseResponse<CountResponse>> getCartCount(@Query("xid") String xid, @Query("unitId") String unitId);

    /**
     * addShopCart and addToCart send the same product, sku and quantity values; they differ in
     * unitId versus token.
     */
    @POST("addShopCart")
    Observable<BaseResponse<BaseModel>> addShopCart(@Query("userId") String userId, @Query("skuId") String skuId, @Query("productId") String productId,
                                                    @Query("unitId") String unitId, @Query("quantity") String quantity);

    @POST("addToCart")
    Observable<BaseResponse<BaseModel>> addToCart(@Query("userId") String userId, @Query("skuId") String skuId, @Query("productId") String productId,
                                                  @Query("token") String token, @Query("quantity") String quantity);

    /**
     * settleNow and buyNow both return settlement models. skuId and quantity are ints here but
     * Strings in the cart calls.
     */
    @GET("settleNow")
    Observable<BaseResponse<List<ShopCarSettlementModel>>> settleNow(@Query("userId") String userId, @Query("productId") String productId,
                                                                     @Query("skuId") int skuId, @Query("quantity") int quantity,
                                                                     @Query("unitId") String unitId);

    /**
     * Same values as settleNow, except that a token replaces unitId.
     */
    @GET("buyNow")
    Observable<BaseResponse<List<ShopCarSettlementModel>>> buyNow(@Query("userId") String userId, @Query("productId") String productId,
                                                                  @Query("skuId") int skuId, @Query("quantity") int quantity,
                                                                  @Query("token") String token);
}
