/*
 * Sends the app's requests to the server through OkHttpClientTools and decrypts the replies.
 * doGetRequest flattens the caller's map to key:value pairs joined by &, then appends the MAC
 * address and the stored local RSA modulus and exponent. It AES-encrypts that text with a fresh
 * 16-character key to form biz. publicParameter RSA-encrypts the same key with the server public
 * key rebuilt from stored hex values to form sk, and the whole envelope is flattened again and
 * encoded with Dec_Enc under the user key plus a random prefix. decrypJsonChar decodes a reply by
 * RSA-decrypting its AES key with the static priKey, so initRSA must have run first.
 */
package com.solrinor.net;

import android.app.Activity;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.solrinor.bean.SolrinorJsonBean;
import com.solrinor.bean.UserInfoBean;
import com.solrinor.constants.SpConstants;
import com.solrinor.log.SolrinorLog;
import com.solrinor.net.okhttp.OkHttpClientTools;
import com.solrinor.net.okhttp.builder.GetBuilder;
import com.solrinor.net.okhttp.response.RequestListener;
import com.solrinor.util.AES;
import com.solrinor.util.Dec_Enc;
import com.solrinor.util.RSAUtil;
import com.solrinor.util.RandomChar;
import com.solrinor.util.RandomNum;
import com.solrinor.util.SpUtil;
import com.solrinor.util.UtilParam;
import com.solrinor.util.WLANUtil;

import java.io.File;
import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Handed out as a lazily created singleton, but the RSA objects and keys are static, so every
 * instance and static caller shares them.
 */
public class ServiceApI {
    private static String TAG = "ServiceApI";
    /**
     * Shared RSAUtil that initRSA takes the local key pair from; publicParameter builds its own
     * RSAUtil to wrap the server key.
     */
    public static final RSAUtil rsa = new RSAUtil();

    /**
     * volatile makes the double-checked locking in getInstance work; without it another thread
     * could see a reference to a partly built object.
     */
    private static volatile ServiceApI instance = null;
    /**
     * Both keys are set only by initRSA, and decrypJsonChar depends on priKey being set.
     */
    public static RSAPublicKey pubKey;
    public static RSAPrivateKey priKey;

    /**
     * 获取服务接口前缀
     *
     * @return
     */
    public static String getRootUrl() {
            // Each relative url passed to getKey or to the untagged doGetRequest is appended
            // straight after this prefix, with no separator added.
            return UtilParam.YW_prefix;
    }


    public static ServiceApI getInstance() {
        if (instance == null) {
            synchronized (ServiceApI.class) {
                if (instance == null)
                    instance = new ServiceApI();
            }
        }
        return instance;
    }

    /**
     * key is Base64 text of an AES key; it is RSA-decrypted with priKey, that AES key decrypts
     * desString, and the plaintext JSON is parsed. Any exception is printed and null is returned,
     * so callers must check for null.
     */
    public static SolrinorJsonBean decrypJsonChar(String desString, String key) {
        SolrinorJsonBean json = null;
        try {
            String aesResult = new String(rsa.decrypt(priKey, Base64.decode(
                    key, Base64.DEFAULT)));
            desString = AES.Decrypt(desString, aesResult);
            json = JSON.parseObject(desString, SolrinorJsonBean.class);
            SolrinorLog.logInfo(TAG, "LoginJson->" + desString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    private Map<String, String> publicParameter(Activity context, String biz, String key) {

        String sk = "";
        String tm = SpUtil.getShareData(SpConstants.time);
        String cl = "android";
        String cv = "2.3.1";
        String  mod = SpUtil.getShareData(SpConstants.modServerPub);
        String  exp = SpUtil.getShareData(SpConstants.expServerPub);
        try {
            RSAUtil rsa = new RSAUtil();
            // The stored modulus and exponent are hex strings; for example, an exponent stored as
            // 10001 parses to 65537. A missing value makes new BigInteger throw, which ends in the
            // catch below.
            RSAPublicKey pubKey = rsa.getRSAPublicKey(new BigInteger(
                    mod, 16), new BigInteger(exp, 16));
            // Base64.DEFAULT wraps long output with newlines, and those newlines then sit inside
            // the flattened envelope as part of sk.
            sk = Base64.encodeToString(rsa.encrypt(pubKey, key.getBytes()), Base64.DEFAULT);
        } catch (Exception e) {
            sk="";
        }
        Map<String, String> map = new HashMap<>();
        map.put("tm", tm);
        map.put("cl", cl);
        map.put("cv", cv);
        map.put("sk", sk);
        map.put("pv", "2.0");
        map.put("biz", biz);
        return map;
    }

    /**
     * Flattens the business map the same way as mapToString, then appends mac, exp and mod. For
     * example, {id=5} becomes id:5&mac:...&exp:...&mod:... before it is AES-encrypted with desKey.
     * An empty map gives text starting with &mac:, and a failed encryption returns an empty
     * string.
     */
    private static String getBiz(Activity context, Map<String, String> map, String desKey) {
        boolean isfirst = true;
        String temp = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            //遍历map中的键
            if (isfirst) {
                temp = entry.getKey() + ":" + entry.getValue();
                isfirst = false;
            } else {
                temp += "&" + entry.getKey() + ":" + entry.getValue();
            }

        }
        //####################mac#####################
        temp = temp + "&mac:" + UserInfoBean.getInstance().getMacAddress();
        String exp = SpUtil.getShareData(SpConstants.expLocalPub);
        String mod = SpUtil.getShareData(SpConstants.modLocalPub);
        temp = temp + "&exp:" + exp;
        temp = temp + "&mod:" + mod;
        //#######fortest#########
        if (WLANUtil.getInfoName(context).equals("solrinor_Network")) {
            temp = temp + "&test" + ":" + "android";
        }
        //###############
        try {
            temp = AES.Encrypt(temp, desKey);
        } catch (Exception e) {
            temp = "";
        }
        return temp;
    }

    /**
     * Joins entries as key:value separated by &, in the map's iteration order and with no
     * escaping, so a value containing : or & cannot be told apart from a separator. An empty map
     * gives an empty string.
     */
    public static String mapToString(Map<String, String> map) {
        boolean isfirst = true;
        String temp = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            //遍历map中的键
            if (isfirst) {
                temp = entry.getKey() + ":" + entry.getValue();
                isfirst = false;
            } else {
                temp += "&" + entry.getKey() + ":" + entry.getValue();
            }
        }
        return temp;
    }
    /**
     * If RSAUtil throws, the stack trace is printed and pubKey and priKey keep their previous
     * values.
     */
    public void initRSA() {
        try {
            pubKey = rsa.getRSAPublicKey();
            priKey = rsa.getRSAPrivateKey();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * 对不带参数的GET方法进行抽象
     *
     * @param context
     * @param TAG
     * @param url
     * @param data
     * @param callback
     */

    public void getKey(Activity context, String TAG, String url, String data,
                       RequestListener callback) {
        // Unlike doGetRequest, url and data travel as plain query parameters, with no encryption.
        Map<String, String> map = new HashMap<>();
        map.put("url", url);
        map.put("data", data);
        String mURl = getRootUrl() + url;
        ((GetBuilder) OkHttpClientTools.getInstance().get().params(map).activity(context))
                .url(mURl)
                .enqueue(callback);
    }

    /**
     * 自行包装biz的GET请求
     *
     * @param context
     * @param TAG
     * @param map
     * @param url
     * @param callback
     */

    public void doGetRequest(Activity context, String TAG,  Map<String, String> map,String url,
                             RequestListener callback) {
        // A fresh key for each call; it goes both into biz and, RSA-wrapped, into sk, so both
        // steps must get this same value.
        String key = RandomChar.getRandomString(16);
        String biz = getBiz(context, map, key);
        map = publicParameter(context, biz, key);
        String temp = mapToString(map);
        SolrinorLog.logInfo(TAG, "参数temp->" + temp);
        // The same random value is mixed into the Dec_Enc key and also sent unencrypted at the
        // front of data.
        String randoming = RandomNum.genRandomNum(4);
        String userTokn = UserInfoBean.getInfoBean().getKey();
        Dec_Enc cs = new Dec_Enc();
        temp = randoming + cs.Encode(temp, userTokn + randoming);
        map = new HashMap<>();
        map.put("data", temp);
        String mURl = getRootUrl() +url;
        ((GetBuilder) OkHttpClientTools.getInstance().get().params(map).activity(context))
                .url(mURl)
                .enqueue(callback);
    }

    /**
     * 自行包装biz的GET请求(url->xxx.do;Tag=this)
     *
     * @param context
     * @param TAG
     * @param url
     * @param map
     * @param tag
     * @param callback
     */
    public void doGetRequest(Activity context, String TAG, Map<String, String> map, String url,
                             Object tag, RequestListener callback) {
        // Same steps as the untagged overload, except that url is sent without getRootUrl() and
        // tag is attached to the request.
        String key = RandomChar.getRandomString(16);
        String biz = getBiz(context, map, key);
        map = publicParameter(context, biz, key);
        String temp = mapToString(map);
        SolrinorLog.logInfo(TAG, "参数temp->" + temp);
        String randoming = RandomNum.genRandomNum(4);
        String userTokn = UserInfoBean.getInfoBean().getKey();
        Dec_Enc cs = new Dec_Enc();
        temp = randoming + cs.Encode(temp, userTokn + randoming );
        map = new HashMap<>();
        map.put("data", temp);
        ((GetBuilder) OkHttpClientTools.getInstance().get().params(map).activity(context))
                .url(url)
                .tag(tag)
                .enqueue(callback);

    }

    /**
     * 对有url拼接参数的POST方法进行抽象
     *
     * @param url
     * @param params
     */

    private static void doPostWithUrlParamRequest(String url,
                                                  Map<String, String> params, RequestListener callback) {
        // Builds url?k=v&... with no URL-encoding. For example, a.do with {x=1} gives a.do?x=1&,
        // and deleteCharAt then drops the trailing &; with empty params it drops the ? instead. A
        // null value throws NullPointerException at toString.
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(url);
        strBuilder.append("?");

        ArrayList<String> paramKeyList = new ArrayList<String>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            strBuilder.append(entry.getKey() + "=" + entry.getValue().toString() + "&");
        }

        strBuilder.deleteCharAt(strBuilder.length() - 1);
        String postUrl = strBuilder.toString();
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("url", postUrl);
        for (Map.Entry<String, String> map : params.entrySet()) {
            headerMap.put(map.getKey(), map.getValue().toString());
        }
        // The same params are also given to the POST builder, in addition to being placed in
        // postUrl.
        OkHttpClientTools.getInstance().post().params(params).url(postUrl).enqueue(callback);
    }

    /**
     * 对PUT的Request进行抽象
     *
     * @param url
     * @param params
     * @param callback
     */
    private static void doPutRequest(String url, Map<String, String> params,
                                     RequestListener callback) {
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("url", url);
        for (Map.Entry<String, String> map : params.entrySet()) {
            if ((Object) map.getValue() instanceof File)
                continue;
            headerMap.put(map.getKey(), map.getValue().toString());
        }
        OkHttpClientTools.getInstance().put().params(params).url(url).enqueue(callback);
    }

    /**
     * 对DELETE的Request进行抽象
     *
     * @param url
     * @param params
     * @param callback
     */
    private static void doDeleteRequest(String url,
                                        Map<String, String> params, RequestListener callback) {
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("url", url);
        for (Map.Entry<String, String> map : params.entrySet()) {
            headerMap.put(map.getKey(), map.getValue().toString());
        }
        OkHttpClientTools.getInstance().delete().params(params).url(url).enqueue(callback);
    }

}
