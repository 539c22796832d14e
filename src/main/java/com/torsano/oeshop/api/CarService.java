/*
 * Retrofit interface for parking and car-plate endpoints. Every call is a POST whose single
 * argument is serialized as the body by the configured converter. Eleven calls return an
 * ApiResponse around a model, while manualOpenGate, lockSpace and unlockSpace return a bare
 * HttpResponse.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.HttpResponse;
import com.torsano.oeshop.base.ApiResponse;
import com.torsano.oeshop.models.CarBillResponse;
import com.torsano.oeshop.models.FreePlaceInfo;
import com.torsano.oeshop.models.GetPark;
import com.torsano.oeshop.models.MyCarPlateInfoList;
import com.torsano.oeshop.models.MyCarPlates;
import com.torsano.oeshop.models.OCard;
import com.torsano.oeshop.models.Parks;
import com.torsano.oeshop.models.PlateValidDate;
import com.torsano.oeshop.models.RCard;
import com.torsano.oeshop.models.request.CarRequest;
import com.torsano.oeshop.models.request.LockSpace;
import com.torsano.oeshop.models.request.ManualopenGate;
import com.torsano.oeshop.models.request.OpenCard;
import com.torsano.oeshop.models.request.RechargeCard;
import com.torsano.oeshop.models.request.RentBillRequest;
import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;

public interface CarService {

    @POST("car/get-parks")
    Observable<ApiResponse<Parks>> getParks(@Body GetPark request);

    /**
     * getCarPlates, getMyPlates and getPlates all send an OpenCard and expect MyCarPlateInfoList;
     * only the path tells them apart.
     */
    @POST("car/get-car-plates")
    Observable<ApiResponse<MyCarPlateInfoList>> getCarPlates(@Body OpenCard request);

    @POST("car/manual-open-gate")
    Observable<HttpResponse> manualOpenGate(@Body ManualopenGate gate);

    /**
     * Lock and unlock share the LockSpace body type and differ only in path.
     */
    @POST("car/lock-space")
    Observable<HttpResponse> lockSpace(@Body LockSpace space);

    @POST("car/unlock-space")
    Observable<HttpResponse> unlockSpace(@Body LockSpace space);

    @POST("car/get-free-place")
    Observable<ApiResponse<FreePlaceInfo>> getFreePlace(@Body CarRequest carRequest);

    @POST("car/get-my-plates")
    Observable<ApiResponse<MyCarPlateInfoList>> getMyPlates(@Body OpenCard openCard);

    /**
     * OpenCard also serves as the body for queryPlates, queryPlateValidDate and applyCard.
     */
    @POST("car/query-plates")
    Observable<ApiResponse<MyCarPlates>> queryPlates(@Body OpenCard request);

    @POST("car/query-plate-valid-date")
    Observable<ApiResponse<PlateValidDate>> queryPlateValidDate(@Body OpenCard request);

    @POST("car/apply-card")
    Observable<ApiResponse<OCard>> applyCard(@Body OpenCard openCard);

    @POST("car/get-plates")
    Observable<ApiResponse<MyCarPlateInfoList>> getPlates(@Body OpenCard v);

    /**
     * recharge and rechargeCard both take RechargeCard and return RCard, on different paths.
     */
    @POST("car/recharge")
    Observable<ApiResponse<RCard>> recharge(@Body RechargeCard rechargeCard);

    @POST("car/a")
    Observable<ApiResponse<CarBillResponse>> a(@Body RentBillRequest rentBillRequest);

    @POST("car/recharge-card")
    Observable<ApiResponse<RCard>> rechargeCard(@Body RechargeCard card);
}
