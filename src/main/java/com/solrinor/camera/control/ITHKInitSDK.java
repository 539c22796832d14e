/*
 * Runs client initialization in two stages against the partner service: a one-time key exchange,
 * then a per-user init call. initSDKWithUsername records uid and pcode on the shared UserInfoBean
 * and, on a background thread, either calls partnerInit.do when a key is already stored or first
 * runs getKey. getKey sends a freshly generated RSA public key to partnerSecurity.do; on success
 * it stores the returned key and posts STATUS_KEY, which makes the handler re-enter
 * initSDKWithUsername with the stored uid and pcode, now taking the init branch. Every other
 * outcome is posted as an integer status to the static listener, so one listener serves all
 * instances.
 */
package com.solrinor.camera.control;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.solrinor.bean.SolrinorJsonBean;
import com.solrinor.bean.UserInfoBean;
import com.solrinor.bean.UserJsonBean;
import com.solrinor.net.ServiceApI;
import com.solrinor.net.okhttp.response.RequestListener;
import com.solrinor.util.AES;
import com.solrinor.util.Dec_Enc;
import com.solrinor.util.RandomNum;
import com.solrinor.util.SHA1Util;
import com.solrinor.util.SpUtil;

import java.util.HashMap;
import java.util.Map;

public class ITHKInitSDK {
    private Context context;
    private static String pUid;
    private static String pCode;
    private static final String TAG = ITHKInitSDK.class.getSimpleName();
    /**
     * Internal message code for "key obtained, continue with init"; it is never forwarded to the
     * listener, so it must not collide with the status codes 0, 1, 2, 17 and -1.
     */
    private final int STATUS_KEY = 999;

    private static ITHKStatusListener ithkStatusListener;

    public ITHKInitSDK(Context context) {
        this.context = context;
    }

    /**
     * Created without an explicit Looper, so it binds to the looper of the thread that constructs
     * this object; construct on such a thread so that network callbacks are delivered there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what != STATUS_KEY) {
                Log.i(TAG, "初始化SDK成功，返回结果->" + msg.what);
                if (ithkStatusListener != null)
                    ithkStatusListener.ithkStatus(msg.what);
            } else {
                initSDKWithUsername(UserInfoBean.getInstance().getUid(), UserInfoBean.getInstance().getPcode());
            }
        }
    };

    private void getKey() {

        // The AES key is the first 16 hex characters of an HMAC-SHA1 over the client, name and
        // version strings.
        String AESKey = SHA1Util
                .hex_hmac_sha1("YOUR_SECRET_KEY", "android" + "solrinor"
                        + "2.3.1" + "2.0").substring(0, 16);

        ServiceApI.getInstance().initRSA();

        try {
            // The exponent and modulus are hex-encoded from BigInteger.toByteArray, which adds a
            // leading zero byte when the top bit is set, so the hex may begin with "00".
            String Exponent = bytesToHexString(ServiceApI.pubKey.getPublicExponent().toByteArray());
            String Modulus = bytesToHexString(ServiceApI.pubKey.getModulus().toByteArray());
            String expPubmodPub = Exponent + ":" + Modulus;
            // The same timestamp is stored, signed into the token and sent as tm, so the three
            // values stay consistent for the server.
            String tm = System.currentTimeMillis() + "";

            SpUtil.putShareData("expLocalPub", Exponent);
            SpUtil.putShareData("modLocalPub", Modulus);
            SpUtil.putShareData("time", tm);

            Log.i(TAG, "expPubmodPub->" + expPubmodPub);

            String pk = AES.Encrypt(expPubmodPub, AESKey);
            String token = SHA1Util.hex_hmac_sha1("YOUR_SECRET_KEY", "2.3.1"
                    + tm + "2.0android");
            String raNum = RandomNum.genRandomNum(8);
            Map<String, String> map = new HashMap<>();
            map.put("cl", "android");
            map.put("cv", "2.3.1");
            map.put("pv", "2.0");
            map.put("pk", pk);
            map.put("tm", tm + "");
            map.put("token", token);

            // Payload is the random prefix followed by the parameters encoded with it
            Dec_Enc d = new Dec_Enc();
            String raNumStr = d.Encode(ServiceApI.mapToString(map), raNum);
            // The random prefix is sent in clear ahead of the encoded parameters, so the receiver
            // can read the 8 characters needed to decode the rest.
            String result = raNum + raNumStr;
            ServiceApI.getInstance().getKey((Activity) context, TAG, "partnerSecurity.do", result, new RequestListener() {
                public void requestSuccess(String url, String resultJson,
                                           String errorCode, Object object) {
                    if (errorCode.equals("OK")) {
                        SolrinorJsonBean jsonResultInfo = JSON.parseObject(resultJson, SolrinorJsonBean.class);
                        // Only an OK reply yields a key; it is trimmed before storage because the
                        // init branch tests it for emptiness.
                        UserInfoBean.getInstance().setKey(jsonResultInfo.getServerBean().getKeyValue().trim());
                        handler.sendEmptyMessage(STATUS_KEY);
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }

                public void requestFail(String url, String resultJson, int error,
                                        String msg) {
                    handler.sendEmptyMessage(1);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // A null or empty input returns null rather than an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking turns a signed byte into 0..255, for example -1 becomes 255 and prints as
            // "ff".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Pads single digits so each byte is two characters, for example 5 becomes "05".
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    public void initSDKWithUsername(final String uid, final String pcode) {
        UserInfoBean.getInstance().setUid(uid);
        UserInfoBean.getInstance().setPcode(pcode);

        new Thread(new Runnable() {
            public void run() {
                String key = UserInfoBean.getInstance().getKey();
                // A missing or empty key sends the flow through getKey, which calls back into this
                // method after storing a key.
                if (null != key && !key.equals("")) {
                    // The combined id uid_pcode is kept in a static field, shared by all
                    // instances.
                    pUid = uid + "_" + pcode;
                    String mac = UserInfoBean.getInstance().getMacAddress();
                    String token = SHA1Util
                            .hex_hmac_sha1("YOUR_SECRET_KEY", pUid + pcode);
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", pUid);
                    map.put("mac", mac);
                    map.put("pcode", pcode);
                    map.put("token", token);
                    ServiceApI.getInstance().doGetRequest((Activity) context, TAG, map, "partnerInit.do", new RequestListener() {
                        public void requestSuccess(String url, String resultJson,
                                                   String errorCode, Object object) {
                            if (errorCode.trim().equalsIgnoreCase("OK")) {
                                SolrinorJsonBean jsonResultInfo = JSON.parseObject(resultJson, SolrinorJsonBean.class);
                                UserJsonBean userBean = jsonResultInfo.getUserBean();
                                if (null != userBean) {
                                    UserInfoBean.getInstance().setToken(userBean.getToken());
                                }
                                handler.sendEmptyMessage(0);
                            } else if (errorCode.trim().equalsIgnoreCase("ERRORCODE")) {
                                handler.sendEmptyMessage(2);
                            } else if (errorCode.trim().equalsIgnoreCase("DUECODE")) {
                                // Status mapping: OK gives 0, ERRORCODE 2, DUECODE 17, any other
                                // reply 1, and a transport failure -1.
                                handler.sendEmptyMessage(17);
                            } else {
                                handler.sendEmptyMessage(1);
                            }
                        }

                        public void requestFail(String url, String resultJson, int error,
                                                String msg) {
                            handler.sendEmptyMessage(-1);
                        }
                    });
                } else {
                    getKey();
                }
            }
        }).start();
    }

    public void setITHKInitSDKListener(ITHKStatusListener statusListener) {
        ithkStatusListener = statusListener;
    }

}
