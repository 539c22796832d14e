/*
 * Static helpers for screens. Toast, price, phone, distance and map calls pass straight to
 * CommonUtil. Several status bar checks all reduce to one Android version test. Objects are
 * converted with Gson to JSON text or to an OkHttp request body.
 */
package com.torsano.lib.helper;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.torsano.lib.util.CommonUtil;

import java.util.HashMap;

/**
 * 页面常用的提示、价格、状态栏与请求体转换.
 */
public class AppHelper {
    /**
     * One Gson instance is shared by toJson and toRequestBody; a Gson instance can be used from
     * several threads.
     */
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    public static void showToast(Context context, CharSequence msg) {
        CommonUtil.showToast(context, msg);
    }

    public static void showToast(Context context, int resId) {
        CommonUtil.showToastResId(context, resId);
    }

    /**
     * Same call as showToast(Context, CharSequence).
     */
    public static void showToastText(Context context, CharSequence msg) {
        CommonUtil.showToast(context, msg);
    }

    /**
     * 价格(分)转元, 保留两位小数.
     */
    public static String formatPrice(String fen) {
        return CommonUtil.fenToYuan(fen);
    }

    public static String formatPhone(String phone) {
        return CommonUtil.maskPhone(phone);
    }

    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        return CommonUtil.getDistance(lat1, lng1, lat2, lng2);
    }

    public static int getStatusBarHeight(Resources resources) {
        return CommonUtil.getStatusBarHeight(resources);
    }

    /**
     * 4.4起支持透明状态栏.
     */
    public static boolean supportsTranslucentStatus() {
        // KITKAT is API level 19, so this returns true on 19 and above and false below it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * This method, the next three, and needsStatusBarPadding all return
     * supportsTranslucentStatus() unchanged, so they always agree.
     */
    public static boolean supportsTranslucentStatusBar() {
        return supportsTranslucentStatus();
    }

    public static boolean isTranslucentStatus() {
        return supportsTranslucentStatus();
    }

    public static boolean isTranslucentStatusEnabled() {
        return supportsTranslucentStatus();
    }

    public static boolean hasStatusBar() {
        return supportsTranslucentStatus();
    }

    /**
     * 透明状态栏下标题栏需要留出状态栏高度.
     */
    public static boolean needsStatusBarPadding() {
        return supportsTranslucentStatus();
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static HashMap<String, Object> toMap(Object object) {
        return CommonUtil.objectToMap(object);
    }

    public static RequestBody toRequestBody(Object object) {
        // Serializes the object with the shared Gson and wraps the text as an application/json
        // body in UTF-8. For example, an object with field a = 1 becomes {"a":1}.
        return RequestBody.create(JSON, GSON.toJson(object));
    }
}
