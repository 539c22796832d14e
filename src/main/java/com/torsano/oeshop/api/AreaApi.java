/*
 * Retrofit GET interface over an area hierarchy of provinces, cities, towns and units. Each level
 * is listed by a parent code or searched by keyword, and smart-home models hang off a unit id.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.SmartHomeModelList;
import com.torsano.oeshop.models.TownBean;
import com.torsano.router.model.bean.CityModel;
import com.torsano.router.model.bean.Unit;
import java.util.List;
import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface AreaApi {

    @GET("area/get-provinces")
    Observable<BaseResponse<List<CityModel>>> getProvinces();

    /**
     * code is the parent of the level being fetched; getTowns and getUnits use the same key.
     */
    @GET("area/get-cities")
    Observable<BaseResponse<List<CityModel>>> getCities(@Query("code") String code);

    /**
     * Town and unit searches page with pageNo and pageSize, whereas searchCities returns its whole
     * match list.
     */
    @GET("area/search-towns")
    Observable<BaseResponse<List<TownBean>>> searchTowns(@Query("keyword") String keyword, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("area/search-cities")
    Observable<BaseResponse<List<CityModel>>> searchCities(@Query("keyword") String keyword);

    @GET("area/search-units")
    Observable<BaseResponse<List<Unit>>> searchUnits(@Query("code") String code, @Query("keyword") String keyword, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("area/get-towns")
    Observable<BaseResponse<List<TownBean>>> getTowns(@Query("code") String code);

    @GET("area/get-units")
    Observable<BaseResponse<List<Unit>>> getUnits(@Query("code") String code);

    @GET("area/get-smart-home-models")
    Observable<BaseResponse<SmartHomeModelList>> getSmartHomeModels(@Query("unitId") String unitId);
}
