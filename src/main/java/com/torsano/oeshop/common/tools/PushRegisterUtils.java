/*
 * Uploads this device's push token for the logged-in user. The constructor pulls DeviceTokenApi
 * and AppPreferences from the app component. uploadDeviceToken then checks login, reads the token
 * from the push library and fires a background request whose outcome is only logged.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brivirix.android.push.PushManager;
import com.brivirix.android.push.a.PushConfig2;
import com.brivirix.android.push.b.PlatformDetector;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.App;
import com.torsano.oeshop.api.DeviceTokenApi;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.User;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 登录后把本机的推送 token 注册到服务端，别名为当前 xid
 */
public class PushRegisterUtils {

    @Inject
    DeviceTokenApi mDeviceTokenApi;
    @Inject
    AppPreferences mDataManager;

    private Context mContext;

    public PushRegisterUtils(Context context) {
        this.mContext = context;
        App.getAppComponent().inject(this);
    }

    public void uploadDeviceToken() {
        // Nothing is sent before login, because the request carries the signed-in user's id and
        // xid.
        if (!mDataManager.isLogined()) {
            return;
        }
        PushConfig2 config = PushManager.getToken(mContext);
        // When there is no config or the token is empty there is nothing to register, so the call
        // stops here.
        if (config == null || TextUtils.isEmpty(config.getToken())) {
            return;
        }
        String xid = mDataManager.getXid();
        // The same xid fills both the second and third arguments. With subscribeOn(io) and no
        // observeOn, both callbacks run on the io thread, so they must not touch views.
        mDeviceTokenApi.registerDeviceToken(User.getIns(mContext).getUserId(), xid, xid, config.getToken(),
                PlatformDetector.getPlatform().toString(), mContext.getPackageName())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        Log.d("PushRegisterUtils", "uploadDeviceToken: " + (response != null && response.isSuccess()));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
}
