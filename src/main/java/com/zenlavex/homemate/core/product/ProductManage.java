/*
 * Decides whether a gateway or a device belongs to a product family by testing its model string
 * against fixed model sets. Gateway checks look the model up by uid through GatewayModelCache, the
 * same cache that saveModel writes to with the application context. Device checks read the model
 * from the Device itself. A null context, device or model makes every check return false, and the
 * sets are only read here.
 */
package com.zenlavex.homemate.core.product;

import android.content.Context;

import com.zenlavex.cache.GatewayModelCache;
import com.zenlavex.homemate.application.ViHomeApplication;
import com.zenlavex.homemate.bo.Device;

import java.util.HashSet;
import java.util.Set;

/**
 * 按型号识别产品。型号表随产品目录从服务器下载,未下载时没有型号能匹配。
 */
public class ProductManage {
    /**
     * Single shared instance. saveModel and isVicenter300 are instance methods reached through
     * getInstance; the rest are static.
     */
    private static final ProductManage instance = new ProductManage();

    private static final Set<String> VICENTER_300_MODELS = new HashSet<>();
    private static final Set<String> UMBER_HUB_MODELS = new HashSet<>();
    private static final Set<String> VRV_AC_MODELS = new HashSet<>();
    private static final Set<String> RF_SON_MODELS = new HashSet<>();
    private static final Set<String> ALLONE_MODELS = new HashSet<>();
    private static final Set<String> RF_HUB_SON_MODELS = new HashSet<>();
    private static final Set<String> SKY_RGBW_MODELS = new HashSet<>();

    public static ProductManage getInstance() {
        return instance;
    }

    public void saveModel(String uid, String model) {
        GatewayModelCache.saveModel(ViHomeApplication.getContext(), uid, model);
    }

    /**
     * Returns null without a context, which every caller treats as no match.
     */
    private static String getModel(Context context, String uid) {
        return context != null ? GatewayModelCache.getModel(context, uid) : null;
    }

    /**
     * 主机是否是Vicenter300
     */
    public boolean isVicenter300(String uid) {
        String model = getModel(ViHomeApplication.getContext(), uid);
        return model != null && VICENTER_300_MODELS.contains(model);
    }

    /**
     * Uses the caller's context, whereas isVicenter300 always uses the application context.
     */
    public static boolean isUmberHub(Context context, String uid) {
        String model = getModel(context, uid);
        return model != null && UMBER_HUB_MODELS.contains(model);
    }

    /**
     * Checks the device and its model for null first, so a missing model is a plain false rather
     * than an exception.
     */
    private static boolean hasModel(Device device, Set<String> models) {
        return device != null && device.getModel() != null && models.contains(device.getModel());
    }

    public static boolean isVrvAc(Device device) {
        return hasModel(device, VRV_AC_MODELS);
    }

    public static boolean isRFSonDevice(Device device) {
        return hasModel(device, RF_SON_MODELS);
    }

    /**
     * 小方或RF主机本身
     */
    public static boolean isAllonOrRfHubDevice(Device device) {
        return hasModel(device, ALLONE_MODELS);
    }

    /**
     * 小方或RF主机下的子设备
     */
    public static boolean isAlloneOrRfHubSunDevice(Device device) {
        return hasModel(device, RF_HUB_SON_MODELS);
    }

    public static boolean isSkyRGBW(Device device) {
        return hasModel(device, SKY_RGBW_MODELS);
    }
}
