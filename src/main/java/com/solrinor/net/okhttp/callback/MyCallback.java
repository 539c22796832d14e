/*
 * Runs one OkHttp request's result through decoding and hands the outcome to a RequestListener on
 * the Activity's UI thread. Transport failures and non-2xx responses go straight to requestFail. A
 * successful body is read once and rejected if it contains "ERROR". Otherwise it is decoded with
 * Dec_Enc, and for partnerSecurity.do the decoded JSON carries an RSA-wrapped AES key that unlocks
 * a key value and a server public key, which are saved through SpUtil and UserInfoBean. Other URLs
 * decode with the key that UserInfoBean.getInfoBean() returns.
 */
package com.solrinor.net.okhttp.callback;

import android.app.Activity;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.solrinor.bean.SolrinorJsonBean;
import com.solrinor.bean.UserInfoBean;
import com.solrinor.log.SolrinorLog;
import com.solrinor.net.ServiceApI;
import com.solrinor.net.okhttp.response.RequestListener;
import com.solrinor.util.AES;
import com.solrinor.util.Dec_Enc;
import com.solrinor.util.SpUtil;
import com.solrinor.util.TLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MyCallback implements Callback {

    /**
     * Passed back unchanged as the last argument of requestSuccess.
     */
    private Object mObject;

    private RequestListener mResponseHandler;
    private String mUrl;
    private Activity mActivity;
    private String TAG = MyCallback.class.getSimpleName();
    /**
     * responseText and status are fields because the UI-thread Runnables read them after
     * onResponse has moved on; each call overwrites them.
     */
    String responseText = "";
    String status = "";


    /**
     * activity supplies runOnUiThread for every listener call, so it must not be null.
     */
    public MyCallback(RequestListener responseHandler, String url, Object o, Activity activity) {
        mResponseHandler = responseHandler;
        mUrl = url;
        mObject = o;
        mActivity = activity;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        // A transport failure has no HTTP response, so it is reported with code 409 and the
        // exception message.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mResponseHandler.requestFail(mUrl, "", 409, e.getMessage());
            }
        });
    }

    @Override
    public void onResponse(Call call, final Response response) {
        // isSuccessful covers 2xx codes; any other code goes to the else branch with the HTTP
        // reason phrase.
        if (response.isSuccessful()) {

            ResponseBody body = response.body();
            try {
                // string() consumes the body, so it is read once here, and the finally block
                // closes it on every path.
                responseText = body.string();

                // This is a plain substring test on the raw text, made before any decoding.
                if (responseText.contains("ERROR")) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mResponseHandler.requestFail(mUrl, "", response.code(), "ERROR");
                        }
                    });
                    return;
                }
                if (mUrl.contains("partnerSecurity.do")) {
                    try {
                        // The first 8 characters are split off and passed as the key argument to
                        // Decode for the rest. Text shorter than 8 characters throws, and the
                        // catch below reports it.
                        String str = responseText.substring(0, 8);
                        Dec_Enc dec_enc = new Dec_Enc();
                        str = dec_enc.Decode(responseText.substring(8), str);
                        responseText = str;
                        SolrinorLog.logInfo(TAG, str + "");
                        JSONObject returnJson = new JSONObject(responseText);
                        status = returnJson.optString("status");
                        String data = returnJson.optString("");
                        String k = returnJson.optString("");
                        // k is Base64-decoded and RSA-decrypted with ServiceApI.priKey. The
                        // resulting string s is the AES key for data and, below, for the server
                        // public key.
                        String s = new String(ServiceApI.rsa.decrypt(ServiceApI.priKey, Base64.decode(k, Base64.DEFAULT)));
                        responseText = AES.Decrypt(data, s);
                        SolrinorJsonBean jsonBean = JSON.parseObject(responseText, SolrinorJsonBean.class);

                        final String desKey = jsonBean.getServerBean().getKeyValue();
                        String serverPublicKey = AES.Decrypt(jsonBean.getServerBean().getPubKey(), s);
                        // The key is split as exponent:modulus, so "10001:abcd" stores "10001" and
                        // "abcd". Text without a colon stores neither, and parts after a second
                        // colon are dropped.
                        if (serverPublicKey != null && serverPublicKey.contains(":")) {
                            String expServerPub = serverPublicKey.split(":")[0];
                            String modServerPub = serverPublicKey.split(":")[1];
                            SpUtil.putShareData("expServerPub", expServerPub);
                            SpUtil.putShareData("modServerPub", modServerPub);
                        }
                        SolrinorLog.logInfo(TAG, serverPublicKey + "");

                        // The key value goes both to shared preferences and to the UserInfoBean
                        // instance.
                        SpUtil.putShareData("des_key", desKey);

                        UserInfoBean.getInstance().setKey(desKey);
                    } catch (Exception e) {
                        SolrinorLog.logInfo(TAG, "");
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mResponseHandler.requestFail(mUrl, "", response.code(), e.getMessage());
                            }
                        });
                        return;
                    }

                } else {
                    // The decode key is the stored key plus the response's first 4 characters. For
                    // example, key "K" and text "abcdXYZ" decode "XYZ" with "Kabcd".
                    String key = UserInfoBean.getInfoBean().getKey();
                    String str = responseText;
                    SolrinorLog.logInfo("", "" + responseText);
                    String strk = str.substring(0, 4);
                    Dec_Enc dec_enc = new Dec_Enc();
                    responseText = dec_enc.Decode(str.substring(4), key + strk);
                    String longStr = responseText;
                    int longNum = 1000;
                    int j = longStr.length() / longNum;
                    for (int i = 0; i <= j; i++) {
                        int end1 = (i + 1) * longNum;
                        if (end1 > longStr.length()) {
                            end1 = longStr.length();
                        }
                    }
                    try {
                        JSONObject returnJson = new JSONObject(responseText);
                        status = returnJson.optString("status");
                        // A decoded ERROR status is delivered through requestSuccess with the
                        // decoded text, so the listener must check status itself.
                        if (status.equals("ERROR")) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mResponseHandler.requestSuccess(mUrl, responseText, status, mObject);
                                }
                            });
                            return;
                        } else {
                            String data = returnJson.optString("");
                            String k = returnJson.optString("");
                            // responseText is replaced by the AES-decrypted payload only when data
                            // and k are both non-empty and status is empty, BINDED or FORMATING.
                            // Otherwise the decoded JSON is delivered as it is.
                            if (!data.isEmpty() && !k.isEmpty()) {
                                String s = new String(ServiceApI.rsa.decrypt(ServiceApI.priKey, Base64.decode(k, Base64.DEFAULT)));

                                if (status.equals("") || status.equals("BINDED") || status.equals("FORMATING")) {
                                    responseText = AES.Decrypt(data, s);
                                    TLog.e("解密后的返回数据->" + responseText);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // JSON parse and decryption errors are reported with the HTTP code and the
                        // exception message.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mResponseHandler.requestFail(mUrl, "", response.code(), e.getMessage());
                            }
                        });
                        return;
                    }

                }
                // Reached only when no branch returned early; delivers the final responseText and
                // status.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mResponseHandler.requestSuccess(mUrl, responseText, status, mObject);
                    }
                });

            } catch (IOException e) {
                // An IOException here comes from reading the body.
                e.printStackTrace();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mResponseHandler.requestFail(mUrl, "", response.code(), e.getMessage());
                    }
                });
            } finally {
                body.close();
            }

        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mResponseHandler.requestFail(mUrl, "", response.code(), response.message());
                }
            });
        }
    }
}
