/*
 * A React Native bridge module that exposes native Android features to JavaScript under the name
 * returned by getName. Each @ReactMethod either reads state and reports it through a Callback, or
 * acts on the current Activity. The state it reads includes preferences, user and house data,
 * permissions and package info. The actions include starting screens, changing window flags,
 * showing or dismissing a progress dialog and finishing the page. The injected AppPreferences and
 * HouseDao are filled in the constructor, and most methods resolve getCurrentActivity() at the
 * moment they are called. The color-wheel lookup keeps a scaled bitmap in a field that lasts
 * across calls.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONException;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.google.gson.Gson;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.progress.ProgressDialogHelper;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.auth.activity.AuthHousesActivity;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.models.User;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description: rn与原生交互工具类
 */
public class AIoTManager extends ReactContextBaseJavaModule {

    /**
     * TAG is also the module name that getName reports to React Native, so changing it changes the
     * name JS uses to find this module.
     */
    private static final String TAG = "AIoTManager";
    /**
     * Supplies login state, xid, unit id, the current unit and generic preference reads to the
     * methods below.
     */
    @Inject
    AppPreferences mDataManager;
    /**
     * Shared by invokeDefaultSuccess to serialize the response envelope.
     */
    private Gson mGson=new Gson();

    /**
     * Supplies the two house lists that getInitInfo returns.
     */
    @Inject
    HouseDao mIHouseDao;

    public AIoTManager(ReactApplicationContext reactContext) {
        super(reactContext);
        // Injection has to happen here, before any bridge call, because the methods use
        // mDataManager and mIHouseDao without null checks.
        App.getAppComponent().inject(this);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void setMobclickEvent(String eventId, String eventLabel) {
        // A null or empty label sends the event with only its id; otherwise the label is attached
        // to the event.
        if (TextUtils.isEmpty(eventLabel)) {
            MobclickAgent.onEvent(getCurrentActivity(), eventId);
        }else {
            MobclickAgent.onEvent(getCurrentActivity(), eventId, eventLabel);
        }
    }

    @ReactMethod
    public void isSmartHomePage(Callback callback){
        Activity activity = getCurrentActivity();
        // Reports true only when the foreground Activity is a MainActivity with its smart-home tab
        // selected; a null activity fails instanceof and gives false.
        callback.invoke(activity instanceof MainActivity && ((MainActivity) activity).isSmartHomeSelected());
    }

    @ReactMethod
    public void getInitInfo(ReadableMap params, Callback successCallback) throws JSONException {
        Map<String, Object> initInfoMap = new HashMap<>();
        initInfoMap.put("xid", mDataManager.getXid());
        initInfoMap.put("unitId", mDataManager.getUnitId());
        initInfoMap.put("loginState", mDataManager.isLogined());
        initInfoMap.put("isFirstOpen", mDataManager.getBooleanValue("isFirstOpen",true));
        initInfoMap.put("chooseFeebiHouseId", mDataManager.getStringPref("chooseFeebiHouseId"));
        initInfoMap.put("smartPermission", FunctionPermission.isNavigationAllowed((short) 3004));
        initInfoMap.put("chickenConten", TimeUtils.getCurentTimeTip(getCurrentActivity()));
        initInfoMap.put("userId", User.getIns(getReactApplicationContext()).getUserId());
        // age is sent as a constant 0.
        initInfoMap.put("age", 0);

        // sex is added only when the identity card is non-empty and the face status equals "1";
        // otherwise the key is absent from the JSON rather than null.
        boolean hasIdentityCard = !TextUtils.isEmpty(User.getIns(getReactApplicationContext()).getIdentityCard());
        boolean isFaceVerified = "1".equals(User.getIns(getReactApplicationContext()).getFaceStatus());
        if (hasIdentityCard && isFaceVerified) {

            initInfoMap.put("sex", User.getIns(getReactApplicationContext()).getSex());
        }
        // Like sex, the icon key appears only when an image is set.
        if (!TextUtils.isEmpty(User.getIns(getReactApplicationContext()).getImage())){

            initInfoMap.put("icon", User.getIns(getReactApplicationContext()).getImage());
        }
        initInfoMap.put("realName", User.getIns(getReactApplicationContext()).getRealName());
        initInfoMap.put("userPhone", User.getIns(getReactApplicationContext()).getName());
        // The login name is used when the nickname is empty; for example, an empty nickname with
        // the name "alice" gives username "alice".
        initInfoMap.put("username", TextUtils.isEmpty(User.getIns(getReactApplicationContext()).getNickName())?User.getIns(getReactApplicationContext()).getName():User.getIns(getReactApplicationContext()).getNickName());

        initInfoMap.put("cityName", mDataManager.getUnit().getCityName());
        initInfoMap.put("communityName", mDataManager.getUnit().getName());
        // houseList holds only the houses of the current unit, while allHouseList below holds
        // every house; both queries pass false.
        List<House> mUnitHouses = mIHouseDao.getHousesByUnit(mDataManager.getUnitId(), false);

        JSONArray unitArray = new JSONArray();
        for (int i = 0; i < mUnitHouses.size(); i++) {
            House mUnitHouse = mUnitHouses.get(i);
            // Each House goes through CommonUtil.objectToMap before being wrapped, so the JSON
            // keys are whatever that map contains.
            JSONObject jObject = new JSONObject(CommonUtil.objectToMap(mUnitHouse));
            unitArray.put(jObject);
        }
        List<House> mAllHouses = mIHouseDao.getAllHouses(false);

        JSONArray houseArray = new JSONArray();
        for (int i = 0; i < mAllHouses.size(); i++) {
            House house = mAllHouses.get(i);
            JSONObject jObject = new JSONObject(CommonUtil.objectToMap(house));
            houseArray.put(jObject);
        }

        // The arrays are added to the built object instead of the map, so they are stored as JSON
        // arrays; a failing put is only logged and the remaining data is still sent.
        JSONObject initInfoObj = new JSONObject(initInfoMap);
        try {
            initInfoObj.put("houseList", unitArray);
            initInfoObj.put("allHouseList", houseArray);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        successCallback.invoke("", initInfoObj.toString());
    }

    @ReactMethod
    public void jumpToNativeModule(ReadableMap detailDict){
        // A missing "jumpType" leaves type empty, which falls to the default branch and opens the
        // login screen.
        String type="";
        if (detailDict.hasKey("jumpType")){
            type=detailDict.getString("jumpType");
        }
        Intent intent=new Intent();
        switch (type){
            case "1":{
                // For type "1", the login screen opens only when the user is logged out; when
                // already logged in, the method returns without starting anything.
                if (!mDataManager.isLogined()){
                    intent.setClass(getCurrentActivity(), LogonActivity.class);
                } else {
                    return;
                }
                break;
            }
            case "2":{
                intent.setClass(getCurrentActivity(), AuthHousesActivity.class);
                break;
            }
            default:{
                intent.setClass(getCurrentActivity(), LogonActivity.class);
                break;
            }
        }
        // FLAG_ACTIVITY_NEW_TASK is set on every intent this method starts, and the start is
        // skipped when no Activity is current.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (getCurrentActivity()!=null){
            getCurrentActivity().startActivity(intent);
        }
    }

    /**
     * The body is empty, so a call from JS returns without any effect.
     */
    @ReactMethod
    public void playNotifyRing(){
    }

    /**
     * The body is empty, so a call from JS returns without any effect.
     */
    @ReactMethod
    public void openTheSpeaker(){
    }

    /**
     * 取色盘上点击位置的颜色
     */
    @ReactMethod
    public void getClickLocationColor(ReadableMap params, Callback successCallback) {
        // Looks up the color under a tap on the color-wheel image, which is scaled to a width x
        // width square with x and y given in its pixels. For example, width 300 with a 600x600
        // resource gives a scale of 0.5 on both axes and a 300x300 bitmap, and a tap at (150.7,
        // 20.2) is truncated to (150, 20).
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 获取要取样的尺寸
        int width = 1;
        if (params.hasKey("width")){
            width = params.getInt("width");
        }
        int x = 0;
        if (params.hasKey("x")) {
            x = (int) params.getDouble("x");
        }
        int y = 0;
        if (params.hasKey("y")) {
            y = (int) params.getDouble("y");
        }

        // The scaled bitmap is built only on the first call and kept in newbm, so later calls
        // reuse the size set by the first width passed.
        if (newbm == null) {
            Bitmap pBitmap = BitmapFactory.decodeResource(getCurrentActivity().getResources(), R.mipmap.color_disk);
            int w = pBitmap.getWidth();
            int h = pBitmap.getHeight();
            float scaleWidth = ((float) width) / w;
            float scaleHeight = ((float) width) / h;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            newbm = Bitmap.createBitmap(pBitmap, 0, 0, w, h, matrix, true);
            // The unscaled source is recycled once the scaled copy exists, because only the copy
            // is read afterwards.
            pBitmap.recycle();
        }

        int height = newbm.getHeight();
        int width1 = newbm.getWidth();
        // Coordinates outside the bitmap return without invoking the callback, so JS gets no reply
        // for such taps.
        if (x < 0 || x >= width1 || y < 0 || y >= height) {
            return;
        }

        int pixel = newbm.getPixel(x, y);
        int r = Color.red(pixel);
        int g = Color.green(pixel);
        int b = Color.blue(pixel);
        float[] hsv = new float[3];
        // RGBToHSV gives hue in 0..360 and saturation in 0..1. Hue is divided by 360 so both lie
        // in 0..1; for example, pure blue has hue 240 and becomes 0.667. The brightness component
        // is not returned.
        Color.RGBToHSV(r,g,b,hsv);
        Map<String, Object> map = new HashMap<>();
        map.put("r", r);
        map.put("g", g);
        map.put("b", b);
        map.put("hue", hsv[0]/360);
        map.put("sat", hsv[1]);
        invokeDefaultSuccess(map, successCallback);
    }

    /**
     * Holds the scaled color wheel; it is set once in getClickLocationColor and never cleared in
     * this class.
     */
    private Bitmap newbm;

    /**
     * 默认成功回调
     */
    private void invokeDefaultSuccess(Object data, Callback successCallback){
        // When no callback is given, nothing is sent.
        if(successCallback==null){
            return;
        }
        // Data is wrapped in a BaseResponse with code "200" and sent as ("", json).
        BaseResponse response=new BaseResponse();
        response.setCode("200");
        response.setData(data);
        String info = null;
        try{
            info=mGson.toJson(response);
        }catch (Exception e){
            // If serializing the data throws, an envelope with only the code is sent instead, so
            // JS still receives a success code without data.
            response=new BaseResponse();
            response.setCode("200");
            info=mGson.toJson(response);
        }
        successCallback.invoke("",info);
    }

    @ReactMethod
    public void setJpushTag(String tag){
        // The tag is added as a one-element set, using sequence number 1.
        Set<String> set = new HashSet<String>();
        set.add(tag);
        JPushInterface.addTags(getCurrentActivity(),1,set);
    }

    boolean checkUrlScheme(Intent intent) {
        // Returns true when at least one activity can handle the intent under the default
        // category.
        List<ResolveInfo> infos = getCurrentActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return !infos.isEmpty();
    }

    @ReactMethod
    public void isInstallTB(String tag, Callback successCallback){
        if(tag!=null && tag.isEmpty()){
        }
        // pinfo stays null when the package name is unknown, because NameNotFoundException is
        // caught and logged, so the callback then reports false.
        PackageInfo pinfo = null;
        try {
            pinfo = getCurrentActivity().getPackageManager().getPackageInfo(tag, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pinfo != null) {
            successCallback.invoke(true);
        } else {
            successCallback.invoke(false);
        }
    }

    @ReactMethod
    public void keepScreenOn() {
        // Window flags are changed on the UI thread through runOnUiThread. The activity is checked
        // again inside the runnable because it may have finished or changed between posting and
        // running.
        if(getCurrentActivity()!=null && !getCurrentActivity().isFinishing()){
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(getCurrentActivity()!=null && !getCurrentActivity().isFinishing()){
                        try{
                            getCurrentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @ReactMethod
    public void cancelKeepScreenOn() {
        // Mirrors keepScreenOn with the same two checks, but clears FLAG_KEEP_SCREEN_ON instead of
        // adding it.
        if(getCurrentActivity()!=null && !getCurrentActivity().isFinishing()){
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(getCurrentActivity()!=null && !getCurrentActivity().isFinishing()){
                        try{
                            getCurrentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @ReactMethod
    public void hideTabbar(){
        // The Activity is captured once into a final local, so the runnable acts on the same
        // instance that passed the instanceof check.
        final Activity activity = getCurrentActivity();
        if(activity instanceof MainActivity){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity)activity).hideTabBar();
                }
            });
        }
    }

    @ReactMethod
    public void showTabbar(){
        // Uses the same capture pattern as hideTabbar, but calls showTabs.
        final Activity activity = getCurrentActivity();
        if(activity instanceof MainActivity){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity)activity).showTabs();
                }
            });
        }
    }

    @ReactMethod
    public void backToPrevious(String action){
        // Finishes the current Activity; the action argument is not read.
        Activity activity = getCurrentActivity();
        activity.finish();
    }

    @ReactMethod
    public void phoneCall(String phoneNum){
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent callPhoneIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phoneNum));
        getCurrentActivity().startActivity(callPhoneIntent);
    }

    @ReactMethod
    public void showLoading(){
        // The dialog is shown only while an Activity is current.
        if(getCurrentActivity()!=null){
            ProgressDialogHelper.show(getCurrentActivity(),null,false);
        }
    }

    @ReactMethod
    public void closeLoading(){
        // Besides dismissing the helper's dialog, this sends a broadcast limited by setPackage to
        // this app's own package, so only receivers inside the app get it. The broadcast is
        // skipped when no Activity is current.
        ProgressDialogHelper.dismiss();
        Intent intent = new Intent();
        intent.setAction("talleno.loading.close");
        if(getCurrentActivity()!=null) {
            intent.setPackage(getCurrentActivity().getPackageName());
            getCurrentActivity().sendBroadcast(intent);
        }
    }

    @ReactMethod
    public void logMsg(String msg){
        Log.i("AIoTManager",msg);
    }

    @ReactMethod
    public void logErrorMsg(ReadableMap map){
        // The map is expected to be a ReadableNativeMap. Its "desc" entry is logged and shown as a
        // toast on the UI thread, and a missing or null desc does nothing. descMap is final so
        // that the runnable can capture it.
        ReadableNativeMap nMap = (ReadableNativeMap)map;
        final Map descMap = nMap.toHashMap();
        if(descMap.get("desc") != null){
            Log.e("AIoTManager",descMap.get("desc").toString());
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CommonUtil.showToast(getCurrentActivity(), descMap.get("desc").toString());
                }
            });
        }
    }

    @ReactMethod
    public void getCameraPermissions(Callback callback){
        // When permission is missing, "0" is reported first and the request with code 7878
        // follows, so the callback reflects the state before the user answers.
        if(CommonUtil.hasPermission(getCurrentActivity(),Manifest.permission.CAMERA)){
            callback.invoke("","1");
        }else{
            callback.invoke("","0");
            CommonUtil.requestPermission(getCurrentActivity(),7878,Manifest.permission.CAMERA);
        }
    }

    /**
     * 获取状态栏高度
     */
    @ReactMethod
    public void getStateBarHeight(Callback callback) {
        // Reads the internal status_bar_height dimen id by reflection, resolves it to pixels and
        // converts it to dp. Any failure leaves result at 0, and JS receives that 0.
        float result = 0;
        try {
            Class dimenClass = Class.forName("com.android.internal.R$dimen");
            Object obj = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            String fieldValue = field.get(obj).toString();
            int k = Integer.parseInt(fieldValue);
            result = getReactApplicationContext().getResources().getDimensionPixelSize(k);
            result = px2dip(getReactApplicationContext(), result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.invoke(result);
    }

    @ReactMethod
    public void startLoading(){
        if(getCurrentActivity() != null){
            // Uses the single-argument show overload, which differs from the overload used in
            // showLoading.
            ProgressDialogHelper.show(getCurrentActivity());
        }
    }

    public int px2dip(Context context, float px)
    {
        // Divides by density and rounds half up through +0.5 and truncation; for example, 75 px at
        // density 2.0 gives 37.5 + 0.5, which is 38.
        return (int)(px / context.getResources().getDisplayMetrics().density + 0.5F);
    }

    @ReactMethod
    public void isOpenCameraPermission(Callback callback){
        // Follows the same flow as getCameraPermissions: it reports "0" and then requests the
        // camera with code 7878.
        if(CommonUtil.hasPermission(getCurrentActivity(),Manifest.permission.CAMERA)){
            callback.invoke("","1");
        }else{
            callback.invoke("","0");
            CommonUtil.requestPermission(getCurrentActivity(),7878,Manifest.permission.CAMERA);
        }
    }

    @ReactMethod
    public void isOpenPhotoPermission(Callback callback){
        // Checks storage write permission; when it is missing, "0" is reported without requesting
        // it.
        if(CommonUtil.hasPermission(getCurrentActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            callback.invoke("","1");
        }else{
            callback.invoke("","0");
        }
    }

    @ReactMethod
    public void gotoSysSettingActivity(){
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void gotoAppsActivity(){
        Intent i = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
        getCurrentActivity().startActivity(i);
    }

    @ReactMethod
    public void gotoAppSysDetailActivity(){
        // Opens this app's details page. SDK 9 and above use ACTION_APPLICATION_DETAILS_SETTINGS
        // with a package: URI; below that, the settings component is named explicitly and the
        // package is passed as an extra. Together the two branches cover every SDK value.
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
     * 检测权限
     */
    @SuppressLint("NewApi")
    @ReactMethod
    public void hasCameraPermission(String permission,Callback callback) {
        // On API 23 and above, a granted permission is further checked by
        // ensureHasCameraPermission. On API 21 to 22, the camera permission is probed by opening
        // the camera and other permissions count as granted. Below API 21, the camera is probed
        // whatever permission is named.
        Context context = getCurrentActivity();
        boolean isSuccess = false;
        if (Build.VERSION.SDK_INT >= 23) {
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                isSuccess = ensureHasCameraPermission();
            } else {
                isSuccess = false;
            }
        }else if (Build.VERSION.SDK_INT >= 21) {
            if (permission.equals(Manifest.permission.CAMERA)){
                isSuccess = lowVerCameraHasPermission();
            }else{
                isSuccess = true;
            }
        }else {
            isSuccess = lowVerCameraHasPermission();
        }
        if (callback != null) {
            callback.invoke(isSuccess);
        }
    }

    /**
     * 检测权限
     */
    private boolean ensureHasCameraPermission() {
        // 如果是酷派，需要特殊处理
        if(Build.MANUFACTURER.equalsIgnoreCase("Coolpad")) {
            // For that manufacturer, the granted state is confirmed by actually opening the
            // camera; on every other device this returns true without probing.
            return lowVerCameraHasPermission();
        }

        return true;
    }

    private boolean lowVerCameraHasPermission() {
        // Probes access by opening the default camera and starting a preview, and any exception
        // counts as denied. Camera.open() returns null when there is no back-facing camera, so
        // startPreview throws and the result is false. On success the preview is stopped and the
        // camera released, so other code can open it.
        boolean hasPermission = false;
        Camera camera = null;
        try {
            camera = Camera.open();
            camera.startPreview();
            hasPermission = true;
        }catch (Exception e){
            if(camera!=null){
                camera.release();
            }
            return false;
        }
        if(camera!=null){
            camera.stopPreview();
            camera.release();
        }
        return hasPermission;
    }

    @SuppressLint("NewApi")
    @ReactMethod
    public void ensureRequestCameraPermission(String permission,Callback callback) {
        // The permission argument is not read; the result comes only from
        // ensureHasCameraPermission.
        if (callback != null) {
            callback.invoke(ensureHasCameraPermission());
        }
    }

    /**
     * 更新喂食gw 推送服务
     */
    @ReactMethod
    public void resetFeebiPushServiceEnable(ReadableMap params){
        // enable must be present because getInt is called without hasKey. An empty or missing
        // gatewayName does nothing; enable 1 adds the gateway tag, and any other value deletes it.
        int enable = params.getInt("enable");
        String gatewayName="";
        if (params.hasKey("gatewayName")){
            gatewayName=params.getString("gatewayName");
        }
        if (!TextUtils.isEmpty(gatewayName)){
            Set<String> set = new HashSet<String>();
            set.add(gatewayName);
            if (enable==1){
                JPushInterface.addTags(getCurrentActivity(),1,set);
            }else {
                JPushInterface.deleteTags(getCurrentActivity(),1,set);
            }
        }
    }

    @ReactMethod
    public void popCurrentRNPage (String different){
        // Both branches finish the current Activity and differ only in the log line.
        if ("true".equals(different)) {
            Log.d(TAG, "popCurrentRNPage: true");
            if (getCurrentActivity()!=null){
                getCurrentActivity().finish();
            }
        } else {
            Log.d(TAG, "popCurrentRNPage: false");
            if (getCurrentActivity() != null){
                getCurrentActivity().finish();
            }
        }
    }
}
