/*
 * Base for rewarded video ads that tracks progress in state, a bit set of FLAG_LOADING,
 * FLAG_READY, FLAG_SHOWING and FLAG_SHOWN, and passes SDK events to an AdEventListener.
 * queryAdStatus asks checkCanShow and records a yes in FLAG_SHOWN. markReady then uses up that bit
 * and calls onRequest. errorCode holds the last result.
 */
package com.renbezo.core;

import androidx.fragment.app.FragmentActivity;

import com.ex.videosdk.bean.SDKConfig;
import com.ex.videosdk.bean.SDKConfigMedium;

import java.util.Map;

/**
 * @description： 激励视频
 */

public abstract class BaseMotivationAd extends BaseMediumAd implements AdSdkApi {
    public AdEventListener listener = null;
    public Integer state = 0;
    public Integer errorCode = -1;
    public FragmentActivity activity = null;
    public final Integer FLAG_LOADING = 1;
    public final Integer FLAG_READY = 2;
    public final Integer FLAG_SHOWING = 4;
    public final Integer FLAG_SHOWN = 8;

    public BaseMotivationAd(Integer mid) {
        super(mid);
    }

    @Override
    public Boolean isInitialized() {
        // True whenever bit 4 is set, whatever the other bits are.
        return FLAG_SHOWING.equals(state & FLAG_SHOWING);
    }

    @Override
    public final void init2(SDKConfig config, FragmentActivity activity) throws SdkException {
        // Set to 0, but resetState runs afterwards and by default sets it back to -1, so 0
        // survives only if an override keeps it.
        errorCode = 0;
        this.config = config;
        this.activity = activity;
        resetState();
    }

    public void resetState() throws SdkException {
        errorCode = -1;
    }

    @Override
    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public final String getMotivationPlacementId() throws SdkException {
        return getMediumConfig().getMotivation_placement_id();
    }

    @Override
    public SDKConfigMedium getMediumConfig() throws SdkException {
        if (!config.getMediumAdPlatformMap().containsKey(mediumType)) {
            VideoLogger.warn(mediumType + "激励视频广告id为空不可初始化");
            throw new SdkException("激励视频广告id为空不可初始化");
        }
        SDKConfigMedium mediumConfig = config.getMediumAdPlatformMap().get(mediumType);
        if (mediumConfig == null) {
            VideoLogger.warn(mediumType + "激励视频广告id为空不可初始化1");
            throw new SdkException("激励视频广告id为空不可初始化");
        }
        return mediumConfig;

    }

    /**
     * Example: after a positive queryAdStatus, state 8 becomes 9, clearing bit 2 leaves 9, and
     * because FLAG_SHOWN is set the state drops to 1 before onRequest runs.
     */
    public final void markReady() {
        state = state | FLAG_LOADING;
        state = state & (~FLAG_READY);
        if (FLAG_SHOWN.equals(state & FLAG_SHOWN)) {
            state = state & (~FLAG_SHOWN);
            onRequest();
        }
    }

    @Override
    public void destroy() {

    }

    public final void onAdShown() {
        if (listener != null) {
            listener.onADShow();
        }
        state = state & (~FLAG_SHOWING);
    }

    public final void onAdClosed() {
        // FLAG_SHOWN is left as it was, and the listener gets the errorCode current at close.
        state = state & (~(FLAG_LOADING | FLAG_READY | FLAG_SHOWING));
        if (listener != null) {
            listener.onAdReward(errorCode);
        }
    }

    public Boolean checkCanShow(String video, String rewardAD) throws SdkException {
        // By default this reports no ad and sets errorCode to -1; subclasses override it with the
        // real check.
        errorCode = -1;
        return false;
    }

    public final void setErrorCode(Integer code) {
        errorCode = code;
    }

    @Override
    public Boolean queryAdStatus(String video, String rewardAD) throws SdkException {
        // While FLAG_SHOWING is set, the check is skipped and false returns without touching
        // FLAG_SHOWN.
        if (isInitialized()) {
            return false;
        } else {
            Boolean value = checkCanShow(video, rewardAD);
            if (!value) {
                state = state & (~FLAG_SHOWN);
            } else {
                state = state | FLAG_SHOWN;
            }
            return value;
        }
    }

    public final void notifyError(Integer code) {
        errorCode = code;
        if (listener != null) {
            listener.onAdFailed(code);
        }
    }

    public final void notifyResult(Map<String, Object> map) {
        if (listener != null) {
            listener.onAdEvent(map, errorCode);
        }
    }

    public final void notifyEvent(AdFailure adEvent) {
        // Example: state 1 becomes 3, then clearing bits 1 and 4 leaves 2, so only FLAG_READY and
        // any FLAG_SHOWN remain.
        state = state | FLAG_READY;
        state = state & (~(FLAG_LOADING | FLAG_SHOWING));
        // The listener must be null or an ErrorListener for this cast to pass.
        ErrorListener errorListener = (ErrorListener) listener;
        if (errorListener != null) {
            errorListener.onAdError(adEvent);
        }
    }

    public abstract void onRequest();


}
