/*
 * Weather lookup by city name. The app key goes as a query parameter, and the Weather result is
 * not wrapped in BaseResponse.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.Weather;
import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface WeatherApi {

    @GET("weather/get-weather")
    Observable<Weather> getWeather(@Query("cityName") String cityName, @Query("weatherAppKey") String weatherAppKey);
}
