package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.MainAdvertBean;
import com.torsano.oeshop.models.MessageListBean;
import com.torsano.oeshop.models.RentHouseModel;
import com.torsano.oeshop.models.SmartHomeModelList;
import java.util.List;
import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

public interface AreaApi {

    @GET("area/get-provinces")
    Observable<BaseResponse<List<AreaItem>>> getProvinces();

    @GET("area/get-cities")
    Observable<BaseResponse<List<AreaItem>>> getCities(@Query("code") String code);

    @GET("area/search-towns")
    Observable<BaseResponse<List<AreaItem>>> searchTowns(@Query("keyword") String keyword, @Query("arg1") int arg1, @Query("arg2") int arg2);

    @GET("area/search-cities")
    Observable<BaseResponse<List<AreaItem>>> searchCities(@Query("keyword") String keyword);

    @GET("area/search-units")
    Observable<BaseResponse<List<AreaItem>>> searchUnits(@Query("arg0") String arg0, @Query("keyword") String keyword, @Query("arg2") int arg2, @Query("arg3") int arg3);

    @GET("area/get-towns")
    Observable<BaseResponse<List<AreaItem>>> getTowns(@Query("code") String code);

    @GET("area/get-units")
    Observable<BaseResponse<List<AreaItem>>> getUnits(@Query("code") String code);

    @GET("area/get-smart-home-models")
    Observable<BaseResponse<MainAdvertBean>, BaseResponse<MessageListBean>, BaseResponse<SmartHomeModelList>, BaseResponse<List<RentHouseModel>>, BaseResponse<List<ModuleBannerAd>>, BaseResponse<HomeData>> getSmartHomeModels(@Query("unitId") String unitId);

    public static class AreaItem implements Serializable {
    }

    public static class ModuleBannerAd implements Serializable {
    }

    public static class HomeData implements Serializable {

        public static class ModuleAd implements Serializable {
        }

        public static class NativeExpressADView implements Serializable {

            public String hashCode() {
                return null;
            }
        }

        public static class ModuleBannerAd implements Serializable {
        }

        public static class Serializable implements Serializable {
        }
    }

    public static class Serializable implements Serializable {
    }
}
