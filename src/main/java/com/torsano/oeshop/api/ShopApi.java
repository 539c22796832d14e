package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.commerce.models.ShopCarEntity;
import com.torsano.commerce.models.ShopCarUpdateModel;
import com.torsano.oeshop.models.ProductItem;
import java.util.List;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

public interface ShopApi {

    @GET("shop/get-product-detail")
    Observable<BaseResponse<ProductItem>> getProductDetail(@Query("arg0") String arg0, @Query("userId") String userId);

    @POST("shop/update-cart")
    Observable<BaseResponse<List<ShopCarUpdateModel>>> updateCart(@Body ShopCarEntity entity);

    @GET("shop/get-products-by-spu")
    Observable<BaseResponse> getProductsBySpu(@Query("arg0") String arg0);
}
