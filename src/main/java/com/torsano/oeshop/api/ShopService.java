/*
 * Single Retrofit endpoint that posts a serialized product-list request as one form field and
 * emits a list of ProductItem for a merchant.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.ProductItem;
import java.util.List;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import rx.Observable;

public interface ShopService {

    @FormUrlEncoded
    @POST("shop/get-products-by-merchant")
    Observable<BaseResponse<List<ProductItem>>> getProductsByMerchant(@Field("productListRequest") String productListRequest);
}
