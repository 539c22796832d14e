package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface ShopService {

    @GET("shop/get-products-by-merchant")
    Observable<BaseResponse> getProductsByMerchant(@Query("arg0") String arg0);
}
