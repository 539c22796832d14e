/*
 * Sends this device's push token to the backend so the server can tie it to the signed-in user.
 * uploadDeviceToken returns early when PreferenceStore holds no login value. Otherwise it re-binds
 * the push alias through PushManager.setAlias and then issues the register request. One
 * DeviceTokenApi proxy is built on the first call that passes the login check and is reused from
 * the static field after that. The request runs on the RxJava io scheduler, and its result is only
 * logged.
 */
package com.brivirix.android.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torsano.cbase.di.PreferenceStore;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cnetwork.http.interceptor.HeaderInterceptor;
import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.config.AppConfig;
import com.squareup.okhttp.OkHttpClient;
import com.brivirix.android.push.b.PlatformDetector;

import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscriber;

public class DeviceTokenUploader {
    /**
     * The base URL is read from AppConfig when the proxy is built, so a later change to the
     * switched API URL is not seen while this field stays set.
     */
    private static DeviceTokenApi apiService;
    public static void uploadDeviceToken(final Context context, String token) {
        // TextUtils.isEmpty treats null and "" alike, so either one stops here before any alias
        // binding or network work.
        if (TextUtils.isEmpty(PreferenceStore.getInstance(context).getDefaultString())) {
            Log.d("UploadDeviceToken", "uploadPushDeviceToken: 用户还没有登录");
            return;
        }
        //登录就去绑定一次别名（保证）
        PushManager.setAlias(context, PreferenceStore.getInstance(context).getDefaultString());
        if(apiService==null){
//添加header
            OkHttpClient httpClient = new OkHttpClient();
            // Every request from this client passes through HeaderInterceptor before it is sent.
            httpClient.interceptors().add(new HeaderInterceptor());

//创建Retrofit
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getSwitchApiAppUrl() + "/push/")
                    .addConverterFactory(GsonConverterFactory2.createDefault())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(httpClient)
                    .build();


//获取实体

        apiService = retrofit.create(DeviceTokenApi.class);
        }

        // Subscribing is what starts the GET, and with both subscribeOn and observeOn on io the
        // callbacks below also run off the main thread. The stored login value fills both the
        // token and alias parameters.
        apiService.registerDeviceToken(PreferenceStore.getInstance(context).getUserId(), PreferenceStore.getInstance(context).getDefaultString(), PreferenceStore.getInstance(context).getDefaultString(), token, PlatformDetector.getPlatform().toString(), "YOUR_APP_KEY")
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Subscriber<BaseResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are logged and dropped with no retry, so the token goes out
                            // again only on the next uploadDeviceToken call.
                            Log.d("UploadDeviceToken", "onError: " + e.getMessage());
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            Log.d("UploadDeviceToken", "onNext: " + baseResponse.isSuccess());
                        }
                    });




    }

    /**
     * Retrofit maps each call to a GET on the base URL plus devicetoken/register, with the six
     * arguments appended as query parameters.
     */
    public interface  DeviceTokenApi{
        @GET("devicetoken/register")
        Observable<BaseResponse> registerDeviceToken(@Query("userId") String userId,
                                                     @Query("token") String token,
                                                     @Query("alias") String alias,
                                                     @Query("deviceToken") String deviceToken,
                                                     @Query("manufacturer") String manufacturer,
                                                     @Query("appKey") String appKey);
    }
}
