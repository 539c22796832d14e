/*
 * Base class for ad slots that plug into the reward ad API. initialize stores the SDKConfig and
 * Activity and then calls the onInit hook, so subclasses can use both there. getMediumConfig looks
 * up this slot's mediumType in the config's platform map, and getPlacementId and notifyLoaded
 * build on that lookup. The notify methods pass views, load results and failures to the callback
 * set through setCallback, and do nothing while none is set.
 */
package com.renbezo.core;

import android.app.Activity;
import android.view.View;

import com.ex.videosdk.bean.SDKConfig;
import com.ex.videosdk.bean.SDKConfigMedium;

/**
 * 广告插槽
 */
public abstract class AbstractAdSlot extends BaseMediumAd implements RewardAdApi {
    public AbstractAdSlot(Integer mediumType) {
        super(mediumType);
        // Both start null: the notify methods check listener, but activity stays null until
        // initialize runs.
        listener = null;
        activity = null;
    }

    public MediumCallback listener;

    public Activity activity;
    /**
     * 关联 SDKConfig
     *
     * @param config SDK 配置
     */
    @Override
    public final void initialize(SDKConfig config,Activity activity) throws SdkException {
        this.config = config;
        this.activity = activity;
        onInit();
    }

    @Override
    public void setCallback(MediumCallback listener) {
        this.listener = listener;
    }

    /**
     * 子类实现 API 初始化
     */
    public void onInit() throws SdkException {
    }

    @Override
    public SDKConfigMedium getMediumConfig() throws SdkException {
        // Relies on config, which initialize assigns. A missing key and a null entry both log a
        // warning and return null.
        if (!config.getMediumAdPlatformMap().containsKey(mediumType)){
            VideoLogger.warn(mediumType + "横幅广告id为空不可初始化");
            return null;
        }
        SDKConfigMedium sdkAd = config.getMediumAdPlatformMap().get(mediumType);
        if (sdkAd == null){
            VideoLogger.warn(mediumType + "横幅广告id为空不可初始化1");
            return null;
        }
        return sdkAd;
    }

    public Boolean checkEnabled() throws SdkException{
        return false;
    };

    public final String getPlacementId() throws SdkException  {
        SDKConfigMedium sdkAd = getMediumConfig();
        return sdkAd == null ? null : sdkAd.getPlay_b_placement_id();
    }

    @Override
    public final Boolean isReady() throws SdkException{
        // Reports false unless a subclass overrides checkEnabled, because the base version always
        // returns false.
        return checkEnabled();
    }


    /**
     * 将视图传给回调
     * @param view 广告视图
     */
    public final void notifyView(View view) {
        if (listener != null){
            listener.attachView(view);
        }
    }

    public final void notifyLoaded(Integer resourceType) {
        if (listener != null){
            listener.onConfigLoaded(resourceType,getMediumConfig());
        }
    }

    public final void notifyEvent(AdFailure failure) {
        // The local copy reads the field only once; the assignment compiles because MediumCallback
        // is an ErrorListener.
        ErrorListener listener = this.listener;
        if (listener != null){
            listener.onAdError(failure);
        }
    }
}
