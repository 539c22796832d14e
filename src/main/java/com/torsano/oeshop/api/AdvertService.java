package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface AdvertService {

    @GET("advert/get-products-by-advert")
    Observable<BaseResponse> getProductsByAdvert(@Query("arg0") String arg0);
}
