/*
 * Retrofit interface for red packets, coupons, shops and products nearby. Every call is a POST
 * that sends its request object as the body and returns an rx Observable of BaseResponse.
 */
package com.torsano.commerce.component.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.commerce.models.AroundCouponDetail;
import com.torsano.commerce.models.CouponType;
import com.torsano.commerce.models.ProductDetail;
import com.torsano.commerce.models.ShopModel;
import com.torsano.commerce.models.request.CollectShopRequest;
import com.torsano.commerce.models.request.CouponFilterRequest;
import com.torsano.commerce.models.request.GetCouponRequest;
import com.torsano.commerce.models.request.GetProductListRequest;
import com.torsano.commerce.models.request.GetShopRequest;
import com.torsano.commerce.models.request.ProductDetailRequest;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;

/**
 * 周边优惠接口: 红包, 优惠券, 商铺, 商品
 */
public interface CartService {

    /**
     * getRedList and getCoupons take the same filter request and return the same RedInfo list
     * type.
     */
    @POST("getRedList")
    Observable<BaseResponse<List<AroundCouponDetail.RedInfo>>> getRedList(@Body CouponFilterRequest request);

    @POST("getCoupons")
    Observable<BaseResponse<List<AroundCouponDetail.RedInfo>>> getCoupons(@Body CouponFilterRequest request);

    /**
     * Uses the same filter request as the two list calls above.
     */
    @POST("getCouponTypes")
    Observable<BaseResponse<List<CouponType>>> getCouponTypes(@Body CouponFilterRequest request);

    /**
     * getCoupon and receiveCoupon share GetCouponRequest. The first returns the full coupon
     * detail; the second returns only an Integer.
     */
    @POST("getCoupon")
    Observable<BaseResponse<AroundCouponDetail>> getCoupon(@Body GetCouponRequest request);

    @POST("receiveCoupon")
    Observable<BaseResponse<Integer>> receiveCoupon(@Body GetCouponRequest request);

    /**
     * Returns a bare Integer, like receiveCoupon.
     */
    @POST("collectShop")
    Observable<BaseResponse<Integer>> collectShop(@Body CollectShopRequest request);

    /**
     * getShop and getScanShop take the same GetShopRequest and both return a ShopModel.
     */
    @POST("getShop")
    Observable<BaseResponse<ShopModel>> getShop(@Body GetShopRequest request);

    @POST("getScanShop")
    Observable<BaseResponse<ShopModel>> getScanShop(@Body GetShopRequest request);

    /**
     * getProductList and getProducts share GetProductListRequest and both return a list of
     * ProductDetail.
     */
    @POST("getProductList")
    Observable<BaseResponse<List<ProductDetail>>> getProductList(@Body GetProductListRequest request);

    @POST("getProducts")
    Observable<BaseResponse<List<ProductDetail>>> getProducts(@Body GetProductListRequest request);

    @POST("getProductDetail")
    Observable<BaseResponse<ProductDetail>> getProductDetail(@Body ProductDetailRequest request);
}
