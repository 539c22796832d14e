/*
 * Serves payment-related data to React Native. The constructor has the app's Dagger component fill
 * mDataManager, and later calls read the device id, stored coordinates and current user fields
 * from it and from User. obtainUserInfo wraps its map in a BaseResponse with code 200. getUUID and
 * payPasswordRsaEncryptString return bare JSON objects instead.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.common.tools.RSAUtil;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.User;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * React Native module registered as "UnionPayManager". Results are returned as ("", value); when
 * payPasswordRsaEncryptString fails, the error slot holds the error text.
 */
public class UnionPayManager extends ReactContextBaseJavaModule {

    public UnionPayManager(ReactApplicationContext reactContext) {
        super(reactContext);
        // Injection must run before any ReactMethod reads mDataManager, which stays null until
        // then.
        App.getAppComponent().inject(this);
        mContext = reactContext;
    }

    /**
     * This field is static, so each new module instance overwrites the context seen by all
     * instances. obtainUserInfo depends on it.
     */
    private static ReactApplicationContext mContext;

    @Override
    public String getName() {
        return "UnionPayManager";
    }

    private Gson mGson = new Gson();

    @Inject
    AppPreferences mDataManager;

    /**
     * 用RSA加密支付密码，并返回设备ID和经纬度
     */
    @ReactMethod
    public void payPasswordRsaEncryptString(String data, Callback callback) {
        // Any exception is logged and reported to the callback in the error slot.
        try {
            String userinfo = RSAUtil.encrypt_private_key(data);
            Map<String, Object> params = new HashMap<>();
            params.put("deviceID", CommonUtil.generateUuid(getCurrentActivity()));
            params.put("lng", mDataManager.getSettingLng());//经度
            params.put("lat", mDataManager.getSettingLat());//纬度
            // On success the callback receives three arguments: an empty error, the encrypted
            // string, and a JSON object with deviceID, lng and lat.
            callback.invoke("", userinfo, new JSONObject(params).toString());
        } catch (Exception e) {
            e.printStackTrace();
            callback.invoke(e.toString());
        }
    }

    /**
     * 银联服务获取用户信息
     */
    @ReactMethod
    public void obtainUserInfo(Callback callback) {
        // When no context has been set, the callback is never invoked.
        if (mContext != null) {
            User user = User.getIns(mContext);
            Map<String, Object> params = new HashMap<>();
            params.put("unitId", mDataManager.getUnitId());
            params.put("userId", user.getUserId());
            params.put("xid", user.getXid());
            params.put("tel", user.getTel());
            invokeDefaultSuccess(params, callback);
        }
    }

    /**
     * If Gson throws on the data, a response with only code 200 and no data is sent instead, so JS
     * still gets a reply.
     */
    private void invokeDefaultSuccess(Object result, Callback callback) {
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setCode("200");
        baseResponse.setData(result);
        String json = null;
        try {
            json = mGson.toJson(baseResponse);
        } catch (Exception e) {
            baseResponse = new BaseResponse();
            baseResponse.setCode("200");
            json = mGson.toJson(baseResponse);
        }
        callback.invoke("", json);
    }

    /**
     * 获取deviceId
     */
    @ReactMethod
    public void getUUID(Callback callback) {
        // Builds the same map as payPasswordRsaEncryptString but skips encryption. There is no try
        // here, so an exception propagates and the callback is not invoked.
        Map<String, Object> param = new HashMap<>();
        param.put("deviceID", CommonUtil.generateUuid(getCurrentActivity()));
        param.put("lng", mDataManager.getSettingLng());//经度
        param.put("lat", mDataManager.getSettingLat());//纬度
        JSONObject jsonObject = new JSONObject(param);
        callback.invoke("", jsonObject.toString());
    }
}
