package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import java.util.HashMap;
import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;

public interface ApiService {

    @POST("api/pay-red-envelope")
    Observable<BaseResponse<Object>> payRedEnvelope(@Body HashMap<String,Object> map);

    @POST("api/get-incomes")
    Observable<BaseResponse> getIncomes(@Body HashMap<String,Object> arg0);
}
