/*
 * Retrofit interface with one POST that sends a ChinaComPayQrRequest as the body and yields a
 * BaseResponse of ChinaComResponse.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.ChinaComResponse;
import com.torsano.oeshop.models.request.ChinaComPayQrRequest;
import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;

public interface CardPaymentService {

    @POST("card-payment/scan-china-com-pay-qr")
    Observable<BaseResponse<ChinaComResponse>> scanChinaComPayQr(@Body ChinaComPayQrRequest chinaComPayQrRequest);
}
