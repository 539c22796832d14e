/*
 * Bridges React Native screens to native Android features: generic HTTP calls, image uploads to
 * Qiniu, WeChat and Alipay/UnionPay payments, camera and storage permission checks, loading
 * dialogs, screen flags, push tags, analytics events and navigation between activities. Most
 * methods that return data use a two-argument callback: an error string in the first slot and a
 * success payload in the second. A generic request can go through uploadImgRequest, which uploads
 * local files and joins the resulting keys into one string, before reaching generalRequest.
 * generalRequest rebuilds the JS parameters into plain Java maps, sends them with GET or POST on
 * the io scheduler, and handles the reply on the main thread. The services and preferences in the
 * package-private fields are filled by the injection call in the constructor, so no method may run
 * before construction finishes.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableNativeArray;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.ReadableType;
import com.google.gson.Gson;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CThrowableAction;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oepay.channel.alipay.AlipayResultParser;
import com.torsano.oepay.core.PayResult;
import com.torsano.oepay.core.pay.PayRequest;
import com.torsano.oepay.core.pay.PayType;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.api.IpApi;
import com.torsano.oeshop.base.ApiResponse;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AccessServiceLauncher;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.session.DaoHelper;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.CarServiceHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.UploadImageToQnUtils;
import com.torsano.oeshop.component.auth.activity.AuthSelectAddrActivity;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.component.me.activity.MsgCenterActivity;
import com.torsano.oeshop.reactnative.net.NativeComponent;
import com.torsano.oeshop.reactnative.net.RequestInterceptor;
import com.torsano.oeshop.reactnative.model.CarNativeCommonRequest;
import com.torsano.oeshop.reactnative.model.NativeAoitService;
import com.torsano.oeshop.reactnative.model.NativeCommonRequest;
import com.torsano.oeshop.reactnative.model.NativeService;
import com.torsano.oeshop.reactnative.reactactivity.HomeSecurityActivity;
import com.torsano.oeshop.reactnative.reactactivity.RuifengWebViewActivity;
import com.squareup.okhttp.ConnectionPool;
import com.squareup.okhttp.OkHttpClient;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NetworkManager extends ReactContextBaseJavaModule {
    /**
     * Default Retrofit service for generic requests, used when the request map has no "isAloT"
     * key; also used by postRequestByCar.
     */
    NativeService mService;//自定义接口

    /**
     * Service behind the public-IP lookup that generalRequest switches to for "app/tools/myip"
     * URLs.
     */
    IpApi mIpService;//自定义接口

    DoorService mDoorService;

    /**
     * Preferences store that supplies the unit id, coordinates, city data and saved car plate.
     */
    AppPreferences mDataManager;

    /**
     * House data source used by fecthRoomList; fetchRoomListAsync reads through DaoHelper instead.
     */
    HouseDao mIHouseDao;

    /**
     * Holds the house list from the latest fecthRoomList call; it is overwritten on each call.
     */
    private List<House> mHoustInfo;

    /**
     * Alternative service picked by generalRequest when the request map contains "isAloT",
     * whatever that key's value.
     */
    NativeAoitService mAoitService;

    NativeService mAiotService;//自定义接口

    private static final String TAG = "NetworkManager";

    private static final Map<String, WeakReference<Object>> sInstanceSet = new HashMap<>();

    /**
     * Shared Gson used to serialise upload results, error responses and house lists.
     */
    private Gson mGson = new Gson();

    public NetworkManager(final ReactApplicationContext reactContext) {
        super(reactContext);

        // Fills the injected service, DAO and preference fields; every request method depends on
        // them being set here.
        App.getAppComponent().inject(this);

    }

    /**
     * JS reaches this module as NativeModules.NetworkManager, so this string must stay in step
     * with the JS side.
     */
    @Override
    public String getName() {
        return "NetworkManager";
    }

    boolean isSuccess = false;




    /**
     * Decides whether a generic request needs an upload first: only a non-empty "hasImageToUpload"
     * map together with a non-empty "images" list goes through uploadImgRequest; every other shape
     * goes straight to generalRequest with no image URL string.
     */
    @ReactMethod
    public void request(final ReadableMap map1, final Callback callback) {
        // toHashMap turns JS numbers into Double and nested objects into maps and lists, which is
        // why the casts below are used.
        Map<String, Object> map = ((ReadableNativeMap) map1).toHashMap();
        if (map1.hasKey("hasImageToUpload")) {
            Map<String, Object> qnMap = (Map<String, Object>) map.get("hasImageToUpload");
            if (qnMap != null && qnMap.size() > 0) {
                //七牛云上传图片的请求
                ArrayList<String> imgList = (ArrayList<String>) map.get("images");
                if (imgList != null && imgList.size() > 0) {//当且仅当待上传的照片数组不为空  才执行上传图片操作
                    uploadImgRequest(callback, qnMap, map, map1);
                } else {//图片数据为空,直接进行通用操作
                    generalRequest(callback, null, map1);
                }
            }else {
                generalRequest(callback, null, map1);
                Log.d(TAG,"qnMap==null ");
            }
        }else {
            generalRequest(callback, null, map1);
        }
    }

    /**
     * Replies with a text label and a flag, "1" when the WeChat client reports itself installed
     * and "0" otherwise.
     */
    @ReactMethod
    public void isWXAppInstalled(final Callback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(App.getAppContext(), "YOUR_WECHAT_APP_ID", false);
        if (api.isWXAppInstalled()) {
            callback.invoke("installed", "1");
        } else {
            callback.invoke("not installed", "0");
        }
    }

    /**
     * Starts a payment for an order: payType 4 uses WeChat with a JSON payInfo, and any other
     * payType uses the Alipay path with payInfo as the order string.
     */
    @ReactMethod
    public void startNativeAction(final ReadableMap map, final Callback callback) {
        final ReadableNativeMap map2 = (ReadableNativeMap) map;
        Map<String, Object> hashMap = map2.toHashMap();
        Map<String, Object> parameters = (Map<String, Object>) hashMap.get("parameters");
        // JS numbers arrive as Double, so payType is unboxed to double and compared with 4 rather
        // than read as an int.
        double payType = (double) parameters.get("payType");
        String payInfo = (String) parameters.get("payInfo");
        String orderNo = (String) parameters.get("orderNo");
        if (payType == 4) {
            JSONObject info = JSON.parseObject(payInfo);
            // getInteger returns a boxed value, so a payInfo without "status" fails here when it
            // is unboxed.
            int status = info.getInteger("status");
            // Status 1 means payInfo carries the signed prepay fields; status 5 passes the
            // server's errCodeDes to JS; any other status gets the generic failure reply.
            if (status == 1) {
                IWXAPI api = WXAPIFactory.createWXAPI(App.getAppContext(), "YOUR_WECHAT_APP_ID", false);
                api.registerApp("YOUR_WECHAT_APP_ID");
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = info.getString("partnerid");
                req.prepayId = info.getString("prePayId");
                req.packageValue = info.getString("package_");
                req.nonceStr = info.getString("nonceStr");
                req.timeStamp = info.getString("timeStamp");
                req.sign = info.getString("paySign");

                // Only when checkArgs accepts the fields is the request sent to WeChat; this
                // branch invokes no callback itself, so the outcome reaches JS some other way.
                if (req.checkArgs()) {
                    Log.d("linky", "startNativeAction: check success");
                    api.sendReq(req);
                } else {
                    Log.d("linky", "startNativeAction: check fail");
                    callback.invoke("{\"code\": \"404\", \"desc\": \"支付失败\"}", "");
                }
            } else if (status == 5) {
                callback.invoke("{\"code\": \"404\", \"desc\": \"" + info.getString("errCodeDes") + "\"}", "");
            } else {
                callback.invoke("{\"code\": \"404\", \"desc\": \"支付失败\"}", "");
            }
        } else {
            // The Alipay result is passed through payFinish; a cancel code is first replaced by a
            // plain failure result, so JS sees one failure reply for both cancel and error.
            PayRequest payRequest = new PayRequest(this.getCurrentActivity(), payInfo);//生成支付请求对象
            payRequest.setPayType(PayType.ALI);
            payRequest.setCallback(new AlipayResultParser() {
                @Override
                public void onResult(PayResult payResult) {
                    if (payResult.getResultCode().equals(RESULTCODE_FAILED_CANCEL_ALI)) {
                        payFinish(new PayResult(ResultCode_failed), callback);
                    } else {
                        payFinish(payResult, callback);
                    }
                }

                @Override
                public void onException(Exception e) {
                    payFinish(new PayResult(ResultCode_failed), callback);
                }
            });
            payRequest.execute();
        }
    }

    /**
     * Opens RuifengWebViewActivity with the four signing values from JS as intent extras; callback
     * is never invoked, and nothing happens when no activity is in the foreground.
     */
    @ReactMethod
    public void startRuifengPay(final ReadableMap map, final Callback callback) {
        final ReadableNativeMap map2 = (ReadableNativeMap) map;
        Map<String, Object> hashMap = map2.toHashMap();
        String signature = (String) hashMap.get("signature");
        String plain = (String) hashMap.get("plain");
        String transId = (String) hashMap.get("transId");
        String gateway = (String) hashMap.get("gateway");
        Activity activity = getCurrentActivity();
        if (activity != null) {
            Intent resultIntent = new Intent(activity, RuifengWebViewActivity.class);
            resultIntent.putExtra("signature", signature);
            resultIntent.putExtra("plain", plain);
            resultIntent.putExtra("transId", transId);
            resultIntent.putExtra("gateway", gateway);
            activity.startActivity(resultIntent);
        }

    }

    /**
     * Variant of the payment entry that maps payType 1 to Alipay and 3 to UnionPay; for any other
     * value the PayRequest keeps whatever type it starts with.
     */
    @ReactMethod
    public void StartNativePay(final ReadableMap map, final Callback callback) {
        final ReadableNativeMap map2 = (ReadableNativeMap) map;
        Map<String, Object> hashMap = map2.toHashMap();
        Map<String, Object> parameters = (Map<String, Object>) hashMap.get("parameters");
        String payInfo = (String) parameters.get("payInfo");
        String orderNo = (String) parameters.get("orderNo");
        double payType = (double) parameters.get("payType");

        final PayRequest payRequest = new PayRequest(this.getCurrentActivity(), payInfo);//生成支付请求对象
        if (payType == 1) {
            payRequest.setPayType(PayType.ALI);
        } else if (payType == 3) {
            payRequest.setPayType(PayType.UNION);
        }
        payRequest.setCallback(new AlipayResultParser() {
            @Override
            public void onResult(PayResult payResult) {
                // Unlike startNativeAction, the result code goes to payFinish unchanged, so a
                // cancel is reported through the cancel case there.
                payFinish(payResult, callback);
            }

            @Override
            public void onException(Exception e) {
                payFinish(new PayResult(ResultCode_failed), callback);
            }
        });
        payRequest.execute();
    }


    /**
     * Result codes compared in payFinish; ResultCode_failed is also used to build a failure result
     * when the pay library throws or the user cancels.
     */
    public static final String ResultCode_Success = "9000";
    public static final String ResultCode_failed = "4000";
    public static final String RESULTCODE_FAILED_CANCEL_ALI = "6001";
    public static final String ResultCode_failed_cancel = "0001";

    /**
     * Turns a payment result into the callback reply: the success code yields a success JSON in
     * the second slot, and any of the three failure codes yields a failure JSON in the first slot.
     */
    private void payFinish(PayResult result, Callback callback) {
        switch (result.getResultCode()) {
            case ResultCode_Success:
                callback.invoke("", "{\"code\": \"200\", \"desc\": \"支付成功\"}");
                break;
            case RESULTCODE_FAILED_CANCEL_ALI:
            case ResultCode_failed_cancel:
            case ResultCode_failed:
                callback.invoke("{\"code\": \"404\", \"desc\": \"支付失败\"}", "");
                break;
            // Any other result code falls through here and the callback is never invoked, so JS
            // gets no reply for it.
            default:
                break;

        }
    }

    /**
     * Replies "1" when camera permission is held; otherwise replies "0" at once and then asks for
     * it with request code 7878, so "0" means "not granted yet" rather than "denied".
     */
    @ReactMethod
    public void getCameraPermissions(Callback callback) {
        String camera = Manifest.permission.CAMERA;
        if (CommonUtil.hasPermission(getCurrentActivity(), camera)) {
            callback.invoke("", "1");
        } else {
            callback.invoke("", "0");
            CommonUtil.requestPermission(getCurrentActivity(), 7878, camera);
        }
    }

    //oerequest 七牛图片上传专用, 需要返回一个字符串数组
    @ReactMethod
    public void QNUploadRequest(final ReadableMap map1, final Callback callback) {
        // Upload-only entry: it runs uploadQnImgRequest only when both the "hasImageToUpload" map
        // and the "images" list are non-empty, and sends nothing back through callback in the
        // other cases.
        Map<String, Object> map = ((ReadableNativeMap) map1).toHashMap();
        if (map1.hasKey("hasImageToUpload")) {
            Map<String, Object> qnMap = (Map<String, Object>) map.get("hasImageToUpload");
            if (qnMap != null && qnMap.size() > 0) {
                //七牛云上传图片的请求
                ArrayList<String> imgList = (ArrayList<String>) map.get("images");
                if (imgList != null && imgList.size() > 0) {//当且仅当待上传的照片数组不为空  才执行上传图片操作
                    uploadQnImgRequest(callback, qnMap, map, map1);
                }
            }else {
                Log.d(TAG,"qnMap==null ");
            }
        }
    }

    /**
     * Uploads only local "file" entries and returns the new Qiniu keys as JSON shaped like
     * {"images":[...]}; "http" entries are sorted out but are not part of that reply.
     */
    private void uploadQnImgRequest(final Callback callback, Map<String, Object> qnMap, Map<String, Object> map, ReadableMap map1) {

        Log.d(TAG,"qnMap== "+qnMap);
        Log.d(TAG,"是上传图片的请求 取参数,做上传图片的动作 ");

        final List<File> filePics = new ArrayList<>();
        final List<String> reaptePics = new ArrayList<>();

        Map<String, Object> qnTokenParams = (Map<String, Object>) qnMap.get("qnTokenParams");
        // qnTokenParams must exist and hold "biz", otherwise this line throws before any upload
        // starts.
        String biz = qnTokenParams.get("biz").toString();
        Log.d(TAG,"biz== "+biz);
        final ArrayList<String> imgList = (ArrayList<String>) map.get("images");
        //遍历待上传图片数组
        for (String url : imgList) {
            // Strips the five-character "file:" prefix to get a path, so "file:/sdcard/a.jpg"
            // becomes "/sdcard/a.jpg"; entries that start with neither "file" nor "http" are
            // skipped.
            if (url.startsWith("file")) {
                filePics.add(new File(url.substring(5)));
            } else if (url.startsWith("http")) {
                reaptePics.add(url);
            }
        }

        // The upload is started before the listener is attached, so the result can only arrive
        // asynchronously, after setPicCallback has run.
        final UploadImageToQnUtils mUploadImageToQnUtils = new UploadImageToQnUtils(getReactApplicationContext());
            mUploadImageToQnUtils.uploadImage(biz, filePics, null, "0","property");

        mUploadImageToQnUtils.setPicCallback(new UploadImageToQnUtils.QiniuTokenListener() {
            @Override
            public void onSuccessedcallBack(List<String> qnImgKey, List<String> qnImgUrl, String mBigImageUrl) {
                qnImgKey.toString();
                //返回图片url数组的回调对象
                ImageListCallback imageListCallback = new ImageListCallback();
                // Only the uploaded keys are sent back, not the full URLs in qnImgUrl.
                imageListCallback.images = qnImgKey;
                Log.e(TAG,"----->: "+"onSuccessedcallBack: "+mGson.toJson(imageListCallback));
                callback.invoke("", mGson.toJson(imageListCallback));//返回图片上传结果
            }

            // On failure the loading dialog is closed, JS gets the default failure response, and a
            // toast shows the same service error text.
            @Override
            public void onFailedcallBack() {
                Log.d(TAG,"onFailedcallBack ");
                ProgressDlgHelper.closeDialog();
                invokeDefaultFailed(getReactApplicationContext().getString(R.string.msg_service_error_hint), callback);
                Toast.makeText(App.instance.getTopActivity(), R.string.msg_service_error_hint, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Prepares image parameters for a generic request: local files are uploaded first, and their
     * keys are joined with any existing http URLs into one string that generalRequest adds under
     * the "imageParamerNames" key.
     */
    private void uploadImgRequest(final Callback callback, Map<String, Object> qnMap, Map<String, Object> map, ReadableMap map1) {

        Log.d(TAG,"qnMap== "+qnMap);
        Log.d(TAG,"是上传图片的请求 取参数,做上传图片的动作 ");

        final List<File> filePics = new ArrayList<>();
        final List<String> reaptePics = new ArrayList<>();

        Map<String, Object> qnTokenParams = (Map<String, Object>) qnMap.get("qnTokenParams");
        String biz = qnTokenParams.get("biz").toString();
        Log.d(TAG,"biz== "+biz);
        final ArrayList<String> imgList = (ArrayList<String>) map.get("images");
        boolean isFileUrl = false;
        boolean isQNurl = false;
        //遍历待上传图片数组
        for (String url : imgList) {
            // Same split as in uploadQnImgRequest; the two flags record which kinds of entries the
            // list held.
            if (url.startsWith("file")) {
                isFileUrl = true;
                filePics.add(new File(url.substring(5)));
            } else if (url.startsWith("http")) {
                isQNurl = true;
                reaptePics.add(url);
            }
        }

        Log.d(TAG,"files== "+filePics);

        // With only existing http URLs there is nothing to upload, so each URL gets a trailing
        // comma: two URLs u1 and u2 become "u1,u2,".
        if (isQNurl&&!isFileUrl&&reaptePics.size()>0) {
            StringBuilder contentUrl = new StringBuilder("");
            for (String s : reaptePics) {
                contentUrl.append(s + ",");
            }
            generalRequest(callback, contentUrl.toString(), map1);//只有已上传的网络图片时  直接执行通用操作
        } else {
            // Any local file sends the request through an upload first; the generic request is
            // sent only from the success listener, so a failed upload never reaches the server.
            final UploadImageToQnUtils mUploadImageToQnUtils = new UploadImageToQnUtils(getReactApplicationContext());
            mUploadImageToQnUtils.uploadImage(biz, filePics, null, "0","property");

            mUploadImageToQnUtils.setPicCallback(new UploadImageToQnUtils.QiniuTokenListener() {
                @Override
                public void onSuccessedcallBack(List<String> qnImgKey, List<String> qnImgUrl, String mBigImageUrl) {
                    StringBuilder contentUrl = new StringBuilder("");
                    // Existing URLs come first, each followed by a comma, and the new keys are
                    // appended after them.
                    if (reaptePics.size()>0){//有url 就拼接
                        for (String s : reaptePics) {
                            contentUrl.append(s + ",");
                        }
                    }

                    // With more than one new key each key gets a trailing comma, but a single key
                    // gets none: one URL u1 plus keys k1 and k2 gives "u1,k1,k2,", while u1 plus
                    // only k1 gives "u1,k1".
                    if (qnImgKey.size()>1){
                        for (String s : qnImgKey) {
                            contentUrl.append(s + ",");
                        }
                    }else {
                        for (String s : qnImgKey) {
                            contentUrl.append(s);
                        }
                    }
                    Log.i("jun", "contentUrl" + contentUrl);

                    generalRequest(callback, contentUrl.toString(), map1);//将上传完毕的照片url 拼接到请求参数中
                }

                @Override
                public void onFailedcallBack() {
                    Log.d(TAG,"onFailedcallBack ");
                    ProgressDlgHelper.closeDialog();
                    invokeDefaultFailed(getReactApplicationContext().getString(R.string.msg_service_error_hint), callback);
                    Toast.makeText(App.instance.getTopActivity(), R.string.msg_service_error_hint, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Rebuilds the JS "parameters" object into a plain map and sends it to requestUrl, with GET
     * for way "0" and POST for way "1"; contentUrl is the joined image string or null.
     */
    private void generalRequest(final Callback callback, String contentUrl, ReadableMap map1) {
        Log.d(TAG,"是普通的请求  做常规操作 ");
        Log.d(TAG,"map1.containsKey(\"hasImageToUpload\")  is false ");
        Map<String, Object> map = new HashMap<>();
        // A missing key defaults to an empty string, so the contains and endsWith checks below
        // never see null.
        String requestUrl = map1.hasKey("requestUrl") ? map1.getString("requestUrl") : "";
        // The public-IP lookup is served by its own service and returns here, so none of the
        // parameters are read.
        if (requestUrl.contains("app/tools/myip")) {
            getNetIp(callback);
            return;
        }
        String callBackKey = map1.hasKey("callBackKey") ? map1.getString("callBackKey") : null;//no use
        String way = map1.hasKey("way") ? map1.getString("way") : "";
        if (map1.hasKey("parameters")) {
            ReadableNativeMap readableMap = (ReadableNativeMap) map1.getMap("parameters");
            ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
            // For temperature reports the stored coordinates go in before the JS parameters are
            // copied, so a "lat" or "lng" from JS replaces them.
            if (requestUrl.endsWith("/temperature/report")) {
                map.put("lat", mDataManager.getSettingLat());
                map.put("lng", mDataManager.getSettingLng());
            }
            //put
            if (map1.hasKey("hasImageToUpload") && map1.hasKey("imageParamerNames") && contentUrl != null) { //需上传图片的接口在这里添加 照片url结合
                // The image string is added under the name JS supplies; because the JS parameters
                // are copied afterwards, a parameter with the same name would replace it.
                map.put(map1.getString("imageParamerNames"), contentUrl);
            }
            // Only String, Number, Boolean, Array and Map values are copied, so a top-level Null
            // parameter is left out of the request.
            while (iterator.hasNextKey()) {
                String keys = iterator.nextKey();
                if (readableMap.getType(keys) == ReadableType.String) {
                    String value = readableMap.getString(keys);

                    // Whatever "xid" JS sends is replaced by the one from the current user
                    // session.
                    if (keys.equals("xid")) {
                        value = UserSession.getInstance(getCurrentActivity()).getXid();
                    }

                    map.put(keys, value);
                } else if (readableMap.getType(keys) == ReadableType.Number) {
                    // Numbers are stored as Integer when getInt succeeds; when it throws the value
                    // is kept as a Double, and for "pass-voucher/add" it is cut to a long, so 12.7
                    // would be sent as 12.
                    try {
                        map.put(keys, readableMap.getInt(keys));
                    } catch (Exception e) {
                        if (requestUrl.endsWith("pass-voucher/add")) {//处理凭证特殊ID传递
                            map.put(keys, Double.valueOf(readableMap.getDouble(keys)).longValue());
                        } else {
                            map.put(keys, readableMap.getDouble(keys));
                        }

                    }
                } else if (readableMap.getType(keys) == ReadableType.Boolean) {
                    map.put(keys, readableMap.getBoolean(keys));
                } else if (readableMap.getType(keys) == ReadableType.Array) {//parameters 里面有 Map 或者 Array
                    // Arrays are rebuilt element by element: maps become HashMaps, strings,
                    // numbers and booleans are copied, and other element kinds are dropped.
                    ArrayList<Object> arrayList = new ArrayList<>();
                    if (readableMap.getArray(keys) instanceof ReadableNativeArray) {//如果Array,进入这里
                        for (int j = 0; j < readableMap.getArray(keys).size(); j++) {
                            ReadableArray readableArray = readableMap.getArray(keys);
                            // A map inside an array is rebuilt one key at a time with the same
                            // number rules as the top level.
                            if (readableArray.getType(j) == ReadableType.Map) {//如果Array 里面是Map
                                Map<String, Object> tempMap = new HashMap<>();//新建Map用来放新的对象
                                ReadableNativeMap single = readableMap.getArray(keys).getMap(j);
                                ReadableMapKeySetIterator singleIterator = single.keySetIterator();//迭代Map,递归添加进新建map(tempMap)
                                while (singleIterator.hasNextKey()) {
                                    String singleKey = singleIterator.nextKey();
                                    if (single.getType(singleKey) == ReadableType.String) {//判断Array里面的Map是否还有String
                                        tempMap.put(singleKey, single.getString(singleKey));
                                    } else if (single.getType(singleKey) == ReadableType.Number) {//判断Array里面的Map是否还有Number
                                        try {
                                            tempMap.put(singleKey, single.getInt(singleKey));
                                        } catch (Exception e) {
                                            if (requestUrl.endsWith("pass-voucher/add")) {//处理凭证特殊ID传递
                                                tempMap.put(singleKey, Double.valueOf(single.getDouble(singleKey)).longValue());
                                            } else {
                                                tempMap.put(singleKey, single.getDouble(singleKey));
                                            }
                                        }
                                    } else if (single.getType(singleKey) == ReadableType.Boolean) {//判断Array里面的Map是否还有Boolean
                                        tempMap.put(singleKey, single.getBoolean(singleKey));
                                    } else if (single.getType(singleKey) == ReadableType.Map) {//Array里面可能还有Map
                                        // A map nested inside an array's map is converted in full
                                        // by toHashMap.
                                        Map<String, Object> stringObjectMap = toHashMap(single.getMap(singleKey));
                                        tempMap.put(singleKey, stringObjectMap);
                                    } else if (single.getType(singleKey) == ReadableType.Array) {//Array里面可能还有Array
                                        ArrayList<Object> array = new ArrayList<>();
                                        // An array nested inside an array's map keeps only its map
                                        // elements; strings, numbers and other kinds in it are
                                        // dropped.
                                        for (int i = 0; i < single.getArray(singleKey).size(); i++) {
                                            ReadableNativeArray singleArray = single.getArray(singleKey);
                                            if (singleArray.getType(i) == ReadableType.Map) {
                                                HashMap<String, Object> stringObjectHashMap = singleArray.getMap(i).toHashMap();
                                                array.add(stringObjectHashMap);
                                            }
                                        }
                                        tempMap.put(singleKey, array);
                                    }
                                }
                                arrayList.add(tempMap);
                            } else if (readableArray.getType(j) == ReadableType.String) {//如果Array里面是String
                                arrayList.add(readableArray.getString(j));
                            } else if (readableArray.getType(j) == ReadableType.Number) {//如果Array里面是Number
                                try {
                                    arrayList.add(readableArray.getInt(j));
                                } catch (Exception e) {
                                    if (requestUrl.endsWith("pass-voucher/add")) {//处理凭证特殊ID传递
                                        arrayList.add(Double.valueOf(readableArray.getDouble(j)).longValue());
                                    } else {
                                        arrayList.add(readableArray.getDouble(j));
                                    }

                                }
                            } else if (readableArray.getType(j) == ReadableType.Boolean) {//如果Array里面是Boolean
                                arrayList.add(readableArray.getBoolean(j));
                            }
                        }
                    }
                    map.put(keys, arrayList);
                } else if (readableMap.getType(keys) == ReadableType.Map) {
                    ReadableNativeMap ReadableNativeMap = readableMap.getMap(keys);
                    map.put(keys, ReadableNativeMap);
                }
            }
        }
        // The POST body wraps the same map that the GET variant sends as query parameters.
        NativeCommonRequest requestModel = new NativeCommonRequest();
        requestModel.setMap(map);

        Observable<String> observable = null;
        // Only the presence of "isAloT" matters when picking the service; its value is never read.
        if (map1.hasKey("isAloT")) {
            if (way.equals("0")) {
                observable = mAoitService.getNativeGetRequest(requestUrl, map);
            } else if (way.equals("1")) {
                observable = mAoitService.getNativePostRequest(requestUrl, requestModel);
            }
        } else {
            if (way.equals("0")) {
                observable = mService.getNativeGetRequest(requestUrl, map);
            } else if (way.equals("1")) {
                observable = mService.getNativePostRequest(requestUrl, requestModel);
            }
        }

        // The network call runs on the io scheduler while the reply is handled on the main thread,
        // where the activity and toast calls below need to run.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(getReactApplicationContext()) {
                               @Override
                               public void onCompletedCall(Object response) {
                                   handleCompleted((String) response);
                               }

                               @Override
                               public void onSuccessedCall(Object response) {
                                   handleSuccess((String) response);
                               }

                               // Calls the base handler first, then replies to JS; if there is no
                               // top activity or the body parses to null, no reply is sent.
                               public void handleCompleted(String object) {
                                   super.onCompletedCall(object);
                                   Activity act = App.getApp().getTopActivity();
                                   if (act == null) {
                                       return;
                                   }
                                   Gson gson = new Gson();
                                   try {
                                       BaseResponse response = gson.fromJson(object, BaseResponse.class);
                                       if (response == null) {
                                           return;
                                       }

                                       // A "403" code clears the user and opens login, and JS gets
                                       // the response with desc replaced by the local
                                       // authority-failed text.
                                       if (response.getCode().equals("403")) {
                                           clearUserAndLogin(act);
                                           response.setDesc(act.getResources().getString(R.string.me_order_toast_authority_failed));
                                           callback.invoke("", gson.toJson(response));
                                       } else {
                                           callback.invoke("", object);
                                       }
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                       callback.invoke("", object);
                                   }
                               }

                               // Left empty on purpose so that onCompletedCall alone produces the
                               // JS reply.
                               public void handleSuccess(String object) {

                               }
                           }
                        , new ThrowableAction(getCurrentActivity()) {
                            // On a network error JS gets the default failure response with code
                            // -10000, a toast is shown, the dialog is closed, and the
                            // loading-close broadcast is sent.
                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                invokeDefaultFailed("网络异常，请检查网络！", callback);
                                Toast.makeText(App.instance.getTopActivity(), "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
                                ProgressDlgHelper.closeDialog();
                                // The broadcast is limited to this app's package and sent only
                                // while an activity is available to send it.
                                Intent intent = new Intent();
                                intent.setAction("talleno.loading.close");
                                if (getCurrentActivity() != null) {
                                    intent.setPackage(getCurrentActivity().getPackageName());
                                    getCurrentActivity().sendBroadcast(intent);
                                }
                            }
                        }
                );
    }

    /**
     * Builds a Retrofit service whose client keeps no idle connections, waits 10 s to connect and
     * 5 s for each read or write, and runs every request through RequestInterceptor.
     */
    private void createAiotService() {
        OkHttpClient httpClient = new OkHttpClient();
        httpClient.setConnectionPool(new ConnectionPool(0, 0));
        httpClient.setReadTimeout(5, TimeUnit.SECONDS);
        httpClient.setWriteTimeout(5, TimeUnit.SECONDS);
        httpClient.setConnectTimeout(10, TimeUnit.SECONDS);
        httpClient.interceptors().add(new RequestInterceptor());
        mAiotService = new Retrofit.Builder()
                .baseUrl("https://devaiot.example/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(NativeComponent.create())
                .client(httpClient)
                .build().create(NativeService.class);
    }

    /**
     * Builds the standard failure reply: a BaseResponse with code "-10000" and the given text,
     * serialised into the callback's error slot.
     */
    public void invokeDefaultFailed(String msg, Callback callback) {
        BaseResponse response = new BaseResponse();
        response.setCode("-10000");
        response.setDesc(msg);

        callback.invoke(mGson.toJson(response), "");
    }

    //获取当前公网IP
    private void getNetIp(final Callback callback) {
        // Replies with the full response JSON only when its data is non-empty; an empty result
        // sends no reply, and an error sends a fixed JSON with code 537.
        mIpService.getMyIp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<String>>() {
                               @Override
                               public void call(BaseResponse<String> arg) {
                                   if (!TextUtils.isEmpty(arg.getData())) {
                                       callback.invoke("", arg.toJson());
                                   }
                               }
                           },
                        new ThrowableAction(getCurrentActivity()) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callback.invoke("{\"code\": \"537\", \"desc\": \"网络异常\"}", "");
                            }
                        }
                );
    }

    /**
     * Loads houses for the stored unit id and returns them as a JSON array string; unauthorised
     * houses are included only when JS passes includeUnauth as true.
     */
    @ReactMethod
    public void fecthRoomList(ReadableMap map1, final Callback callback) {
        boolean includeUnauth = false;
        if (map1.hasKey("includeUnauth")) {
            includeUnauth = Boolean.valueOf(map1.getBoolean("includeUnauth"));
        }
        mHoustInfo = mIHouseDao.queryHouses(mDataManager.getUnitId(), includeUnauth);
        JSONArray jsonarray = new JSONArray();
        for (int i = 0; i < mHoustInfo.size(); i++) {
            House item = mHoustInfo.get(i);
            // Each House goes through a field map so that org.json can build one object per house.
            org.json.JSONObject jsonObject = new org.json.JSONObject(CommonUtil.objectToMap(item));//object转map->json
            jsonarray.put(jsonObject);
        }
        callback.invoke("", jsonarray.toString());
    }

    /**
     * When HomeSecurityActivity is the only activity in the app's list, the main page is opened on
     * "home" before it finishes, so closing it does not leave the app without a screen.
     */
    @ReactMethod
    public void backToPrevious(String text) {
        Activity activity = getCurrentActivity();
        if (activity instanceof HomeSecurityActivity&&App.from(activity).getActivities().size()==1){
            MainActivity.launchPage(activity, "home");
            activity.finish();
        }else {
            activity.finish();
        }

    }

    /**
     * Only a MsgCenterActivity in the foreground reacts: it opens the main page on "home" and
     * finishes; any other activity ignores the call.
     */
    @ReactMethod
    public void backToHomePage(String text) {
        Activity activity = getCurrentActivity();
        if (activity instanceof MsgCenterActivity) {
            MainActivity.launchPage(activity, "home");
            activity.finish();
        }
    }

    /**
     * A plate equal to the localized upload-plate label sends the car park config; any other value
     * is taken as a ground-lock request and calls LockCar with argument 1.
     */
    @ReactMethod
    public void openSwitch(String curPlate) {
        //区分是地锁开关 还是 栏杆机
        if (getCurrentActivity() == null) {
            return;
        }
        if (curPlate.equals(getCurrentActivity().getString(R.string.main_name_upload_plate))) {
            if (getCurrentActivity()!=null){
                AccessServiceLauncher.sendCarParkConfig(getCurrentActivity());
            }
        } else {//地锁 开关
            CarServiceHelper helper = new CarServiceHelper();
            helper.LockCar(getCurrentActivity(),1);
        }

    }

    /**
     * Finishes whichever activity is currently in the foreground, if there is one.
     */
    @ReactMethod
    public void dismissSwitchVC() {//关闭当前页面
        if (getCurrentActivity()!=null){
            getCurrentActivity().finish();
        }
    }

    @ReactMethod
    public void phoneCall(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void showLoading() {
        if (getCurrentActivity()!=null){
            ProgressDlgHelper.openDialog(getCurrentActivity(), null, false);
        }
    }

    /**
     * Besides closing the dialog, the package-scoped broadcast lets other screens that listen for
     * "talleno.loading.close" hide their own loading views.
     */
    @ReactMethod
    public void closeLoading() {
        ProgressDlgHelper.closeDialog();

        Intent intent = new Intent();
        intent.setAction("talleno.loading.close");
        if (getCurrentActivity()!=null){
            intent.setPackage(getCurrentActivity().getPackageName());
            getCurrentActivity().sendBroadcast(intent);
        }
    }

    @ReactMethod
    public void logMsg(String message){
        Log.i(TAG,message);
    }

    /**
     * Shows the "desc" text from the map as a toast and logs it; a missing desc or no foreground
     * activity makes the call do nothing.
     */
    @ReactMethod
    public void logErrorMsg(ReadableMap map1) {
        final Map<String, Object> map = ((ReadableNativeMap) map1).toHashMap();
        if (map.get("desc") == null || getCurrentActivity() == null) {
            return;
        }
        Log.e(TAG, map.get("desc").toString());
        // Toasts must be shown from the UI thread, while this method runs on the bridge thread.
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonUtil.showToast(getCurrentActivity(),map.get("desc").toString());
            }
        });
    }

    /**
     * 异步方式提供给RN 房屋列表信息
     *
     * @param map1
     * @param promise
     */
    @ReactMethod
    public void fetchRoomListAsync(ReadableMap map1, Promise promise) {

        // Resolves with a Gson JSON string of the current unit's houses, always leaving out
        // unauthorised houses; the map argument is not read.
        List<House> list = DaoHelper.getInstance(App.getAppContext()).queryHouses(mDataManager.getUnitId(),false);
        promise.resolve(mGson.toJson(list));
    }

    /**
     * Replies with the status bar height in dp, or 0 when the height cannot be read.
     */
    @ReactMethod
    public void getStateBarHeight(Callback callback) {
        float pxValue = 0;

        try {
            //获取status_bar_height资源的ID
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            // Reflection reads the resource id of the framework's status_bar_height dimension,
            // which is then turned into pixels for this device.
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            pxValue = getReactApplicationContext().getResources().getDimensionPixelSize(x);
            // Converted to dp because JS layout works in density-independent units.
            pxValue = px2dip(getReactApplicationContext(), pxValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.invoke(pxValue);
    }

    @ReactMethod
    public void startLoading() {//显示加载动画
        if (getCurrentActivity() != null) {
            ProgressDlgHelper.openDialog(getCurrentActivity());
        }
    }

    /**
     * Rounds to the nearest whole dp: 72 px at density 3.0 gives 72 / 3 + 0.5 = 24.5, which the
     * int cast turns into 24.
     */
    public int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * Same reply as getCameraPermissions: "0" is sent before the permission dialog, which uses
     * request code 7878, has been answered.
     */
    @ReactMethod
    public void isOpenCameraPermission(Callback callback) {
        String camera = Manifest.permission.CAMERA;
        if (CommonUtil.hasPermission(getCurrentActivity(), camera)) {
            callback.invoke("", "1");
        } else {
            callback.invoke("", "0");
            CommonUtil.requestPermission(getCurrentActivity(), 7878,camera);//请求相机权限

        }
    }

    /**
     * Only reports whether write-storage permission is held; unlike the camera checks it never
     * asks for it.
     */
    @ReactMethod
    public void isOpenPhotoPermission(Callback callback) {
        String writeStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (CommonUtil.hasPermission(getCurrentActivity(), writeStorage)) {
            callback.invoke("", "1");
        } else {
            callback.invoke("", "0");
        }
    }

    /**
     * Opens AuthSelectAddrActivity from the current foreground activity.
     */
    @ReactMethod
    public void jumpToHouseIdentification(){
        Intent intent = new Intent(getCurrentActivity(), AuthSelectAddrActivity.class);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void gotoSysSettingActivity(){
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void gotoAppsActivity(){
        Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
        getCurrentActivity().startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK opens the app-details screen in its own task; API 9 and later use the
     * standard settings action with a package URI.
     */
    @ReactMethod
    public void gotoAppSysDetailActivity(){

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getCurrentActivity().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getCurrentActivity().getPackageName());
        }
        getCurrentActivity().startActivity(intent);
    }

    /**
     * Replies with one boolean: on API 23 and later it is the runtime permission result for type,
     * refined by ensureHasCameraPermission; on API 21–22 a camera type is tested by opening the
     * camera and any other type counts as granted; below 21 the camera is always tested.
     */
    @ReactMethod
    public void hasCameraPermission(String type,Callback callback){
        boolean hasPermission = false;
        Context context = getCurrentActivity();
        if(Build.VERSION.SDK_INT >= 23){//6.0以上
            if (context.checkSelfPermission(type) == PackageManager.PERMISSION_GRANTED) {
                hasPermission = ensureHasCameraPermission();
            }
        } else if (Build.VERSION.SDK_INT >= 21) {//5.0 以上
            hasPermission = type.equals(Manifest.permission.CAMERA) ? lowVerCameraHasPermission() : true;
        } else {
            hasPermission = lowVerCameraHasPermission();
        }
        if (callback!=null) {
            callback.invoke(hasPermission);
        }
    }

    /**
     * Replies with the result of ensureHasCameraPermission; the string argument is not read.
     */
    @ReactMethod
    public void ensureRequestCameraPermission(String Manifest,Callback callback){
        if (callback!=null) {
            callback.invoke(ensureHasCameraPermission());
        }
    }

    /**
     * Returns true except on one device maker, where the answer comes from actually opening the
     * camera.
     */
    private boolean ensureHasCameraPermission(){
        boolean hasPermission = true;
        if (Build.MANUFACTURER.equalsIgnoreCase("Coolpad")) {//酷派处理方式
            hasPermission = lowVerCameraHasPermission();
        }
        return hasPermission;
    }

    /**
     * Tests access by opening the camera and starting a preview; it returns true only if both
     * succeed, and the camera is released on both paths so other code can open it afterwards.
     */
    private boolean  lowVerCameraHasPermission(){
        boolean hasPermission = false;
        Camera mCameran = null;
        try {
            mCameran = Camera.open();
            mCameran.startPreview();
            hasPermission = true;
        } catch (Exception e) {
            if (mCameran != null) {
                mCameran.release();
            }
            return hasPermission;
        }
        if (mCameran!=null) {
            mCameran.stopPreview();
            mCameran.release();
            mCameran = null;
        }
        return hasPermission;
    }

    /**
     * Window flags must be changed on the UI thread, and the activity is checked again inside the
     * runnable because it may finish before the runnable runs.
     */
    @ReactMethod
    public void keepScreenOn(){//保持屏幕常亮
        if (getCurrentActivity()!=null&&!getCurrentActivity().isFinishing()) {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getCurrentActivity()!=null&&!getCurrentActivity().isFinishing()) {
                        try {
                            getCurrentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }



    /**
     * Stores the plate in preferences for later use by native screens.
     */
    @ReactMethod
    public void saveCurrentCarNumber(String number){//保存当前车牌号
        mDataManager.setCarPlate(number);
    }

    @ReactMethod
    public void cancelKeepScreenOn(){//清除屏幕常亮
        if (getCurrentActivity()!=null&&!getCurrentActivity().isFinishing()) {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getCurrentActivity()!=null&&!getCurrentActivity().isFinishing()) {
                        try {
                            getCurrentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    // alipays://platformapi/startapp?appId=20000193&url=urlstring
    @ReactMethod
    public void lifePayForAlpay(String bizType){//生活缴费
        // Opens the Alipay bill-payment page for the stored city through the alipays scheme, or
        // shows a toast when Alipay is not installed.
        if (getCurrentActivity()!=null&&!getCurrentActivity().isFinishing()) {

            String subBizType;
            String url;
            String urlEncode;
            subBizType = bizType;
            // sourceId and instId are sent empty; the city code and name come from the stored
            // unit, so an unset unit fails here.
            url = "/www/setNewAccount.htm?" +
                    "subBizType=" + subBizType +
                    "&sourceId=" +
                    "&adcode=" + mDataManager.getUnit().getCityCode()// 城市编码
                    +"&city="+ mDataManager.getUnit().getCityName() +
                    "&instId=";

            try {
                // The whole path with its query string is encoded once so it can travel as the
                // value of the outer url parameter.
                urlEncode = URLEncoder.encode(new String(url.getBytes(), "UTF-8"), "UTF-8");

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000193&url=" + urlEncode));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (CommonUtil.isAlipayInstalled(getCurrentActivity())){
                    getCurrentActivity().startActivity(intent);
                }else{
                    Toast.makeText(getCurrentActivity(), "请先安装支付宝", Toast.LENGTH_SHORT).show();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns true when at least one activity can handle the intent under MATCH_DEFAULT_ONLY.
     */
    boolean checkUrlScheme(Intent intent) {
        PackageManager packageManager = getCurrentActivity().getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return !activities.isEmpty();
    }

    /**
     * Adds the gateway name as a push tag when enable is 1 and removes it for any other value; an
     * empty or missing gatewayName changes nothing, while a missing "enable" key makes getInt
     * throw.
     */
    @ReactMethod
    public void resetFeebiPushServiceEnable(ReadableMap map1) {
        int enable = map1.getInt("enable");//1 tagAdd,其他 tagDel
        String gateway ="";
        if (map1.hasKey("gatewayName")){
            gateway = map1.getString("gatewayName");
        }

        if (!TextUtils.isEmpty(gateway)) {
            Set<String> sets = new HashSet<>();
            sets.add(gateway);
            if (enable == 1) {
                JPushInterface.addTags(getCurrentActivity(), 1, sets);
            } else {
                JPushInterface.deleteTags(getCurrentActivity(), 1, sets);
            }
        }
    }
    /**
     * Finishes the foreground activity whatever the argument; the string only changes which debug
     * line is logged.
     */
    @ReactMethod
    public void popCurrentRNPage(String stringx) {
        if("true".equals(stringx)){
            Log.d(TAG,"popCurrentRNPage: true");
            if (getCurrentActivity()!=null){
               getCurrentActivity().finish();
            }
        }else{
            Log.d(TAG,"popCurrentRNPage: false");
            if (getCurrentActivity()!=null){
               getCurrentActivity().finish();
            }
        }
    }


    /**
     * ReadableNativeMap to HashMap
     */
    public HashMap<String, Object> toHashMap(ReadableNativeMap readableMap) {

        // Copies every entry into a plain HashMap, so the result can be given to Gson and
        // Retrofit.
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        HashMap<String, Object> oeMap = new HashMap<>();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            ReadableType type = readableMap.getType(key);
            switch(type) {
                case Null:
                    oeMap.put(key, null);
                    break;
                case Boolean:
                    oeMap.put(key, readableMap.getBoolean(key));
                    break;
                case Number:
                    try {
                        oeMap.put(key, readableMap.getInt(key));
                    } catch (Exception e) {
                        oeMap.put(key, readableMap.getDouble(key));
                    }
                    break;
                case String:
                    oeMap.put(key, readableMap.getString(key));
                    break;
                // Nested maps and arrays are converted fully by the bridge's own toHashMap and
                // toArrayList.
                case Map:
                    oeMap.put(key, readableMap.getMap(key).toHashMap());
                    break;
                case Array:
                    oeMap.put(key, readableMap.getArray(key).toArrayList());
                    break;
                // Any ReadableType outside these six is refused with an exception that names the
                // key.
                default:
                    throw new IllegalArgumentException("Could not convert object with key: " + key + ".");
            }

        }
        return oeMap;
    }

    @ReactMethod
    public void setMobclickEvent(String eventID,String label){
        // An empty label records the event without one; otherwise the label is attached.
        if(TextUtils.isEmpty(label)){
            MobclickAgent.onEvent(getCurrentActivity(),eventID);
        }else {
            MobclickAgent.onEvent(getCurrentActivity(),eventID, label);
        }
    }

    //判断是否安装了某一个应用
    @ReactMethod
    public void isInstallTB( String packName, Callback callback){
       // This null check does not change the flow: a null packName still reaches getPackageInfo
       // below.
       if(packName!=null){
           packName.isEmpty();
       }
        PackageInfo pckInfo=null;
        try {
            // NameNotFoundException means the package is absent, so pckInfo stays null and JS
            // receives false.
            pckInfo = getCurrentActivity().getPackageManager().getPackageInfo(packName,0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        callback.invoke(pckInfo!=null);
    }

    /**
     * RN 发起车场相关的POST请求
     */
    @ReactMethod
    public void postRequestByCar(ReadableMap map, Callback callback) {
        // Bad input from JS is rejected with a RuntimeException before any request is built: null
        // map or callback, empty requestUrl, or missing parameters.
        if (map == null || callback == null) {
            throw new RuntimeException("ReadableNativeMap 或者 Callback 为空");
        }

        String url = null;
        if (map.hasKey("requestUrl")) {
            url = map.getString("requestUrl");
        }
        if (TextUtils.isEmpty(url)) {
            throw new RuntimeException("RN传值url为空");
        }
        ReadableNativeMap parameters = ((ReadableNativeMap) map).getMap("parameters");
        if (parameters == null) {
            throw new RuntimeException("RN 没有传值参数");
        }
        // Unlike generalRequest, parameters are converted in full by toHashMap, with no xid or
        // image handling.
        HashMap<String, Object> stringObjectHashMap = toHashMap(parameters);
        CarNativeCommonRequest requestModel = new CarNativeCommonRequest();
        requestModel.setMap(stringObjectHashMap);
        // Uses its own reply format: (null, data JSON) on success, (errmsg) on a failed
        // ApiResponse, and no arguments for an empty body or a network error.
        mService.getNativePostRequestByCar(url, requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(getReactApplicationContext()) {
                        @Override
                        public void onSuccessedCall(Object response) {
                            handleSuccess((String) response);
                        }

                        public void handleSuccess(String json) {
                            Log.d(TAG, "postRequestByCar onSuccessedCall: " + json);
                            // An empty body gets an empty callback so that JS still receives an
                            // answer.
                            if (TextUtils.isEmpty(json)) {
                                callback.invoke();
                                return;
                            }
                            Gson gson = new Gson();
                            ApiResponse apiResponse = gson.fromJson(json, ApiResponse.class);
                            // Only the data part of a successful response goes to JS, serialised
                            // again with Gson.
                            if (apiResponse.isSucceed()) {
                                callback.invoke(null, gson.toJson(apiResponse.getData()));
                            } else {
                                callback.invoke(apiResponse.getErrmsg());
                            }
                        }
                    }
                        , new CThrowableAction(getReactApplicationContext()) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callback.invoke();
                            }
                        }
                );
    }

}
