package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.ModuleAd;
import com.torsano.oeshop.models.ProductItem;
import java.util.List;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

public interface AdvertService {

    @FormUrlEncoded
    @POST("advert/get-products-by-advert")
    Observable<BaseResponse<List<ProductItem>>> getProductsByAdvert(@Field("arg0") String arg0);

    @GET("advert/get-module-ads")
    Observable<BaseResponse<List<ModuleAd>>> getModuleAds(@Query("arg0") String arg0, @Query("areaId") String areaId, @Query("arg2") String arg2, @Query("arg3") int arg3, @Query("arg4") int arg4);
}
