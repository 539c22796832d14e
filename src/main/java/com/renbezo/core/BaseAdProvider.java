/*
 * Base for feed ad sources: init2 stores the config, activity, container and recommend flag, then
 * runs the doLoad hook. Subclasses report back through notifyView, notifyStatus and notifyEvent,
 * which forward to the listener set by setListener. Placement ids come from the config entry for
 * mediumType, and the recommend flag picks between the two ids.
 */
package com.renbezo.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ex.videosdk.bean.SDKConfig;
import com.ex.videosdk.bean.SDKConfigMedium;

public abstract class BaseAdProvider extends BaseMediumAd implements AdProvider {
    public MediumListener listener = null;
    public Activity activity = null;
    public Boolean recommend = false;
    public ViewGroup container = null;
    /** The last load error of the SDK, "code | message". */
    public String errorMess = "";
    /** Whether the ad is on show now. */
    public Boolean isShow = false;

    public BaseAdProvider(Integer mid) {
        super(mid);
    }

    @Override
    public final void init2(SDKConfig config, Activity activity, ViewGroup container, Boolean recommend) throws SdkException {
        this.config = config;
        this.activity = activity;
        this.recommend = recommend;
        this.container = container;
        // Runs last so that doLoad can read every field set above.
        doLoad();
    }

    /**
     * Empty here, so any load work belongs in a subclass override.
     */
    public void doLoad() throws SdkException {

    }

    /** Clears what the last load left: no error, nothing on show. */
    public void prepare() {
        errorMess = "";
        isShow = false;
    }

    public final void adIsShow(boolean show) {
        isShow = show;
    }

    /** The ad slot shown: the placement of the page. */
    public final String getAdId() throws SdkException {
        return getPlacementId();
    }

    /** The SDK showed the ad: reported as its exposure. */
    public final void showAdvSuccess(String adId, String message) {
        VideoLogger.debug("NativeExpressAd", "show " + adId + " " + message);
        // State 0 is passed to onAdExposure with the medium config, which throws SdkException if
        // the config has no entry.
        notifyStatus(0);
    }

    /** The SDK loaded no ad: reported as a load failure. */
    public final void showAdvFailed(String adId, String message) {
        VideoLogger.warn("NativeExpressAd", "fail " + adId + " " + message);
        // Failures raised here always carry code -1 and the SDK's message.
        notifyEvent(new AdFailure(-1, message));
    }

    @Override
    public void setListener(MediumListener listener) {
        this.listener = listener;
    }

    public final void notifyView(View view) {
        if (this.listener != null) {
            this.listener.onRenderSuccess(view);
        }
    }

    public final void notifyClicked(View view) {
        if (this.listener != null) {
            this.listener.onRenderFail(view);
        }
    }

    public final void notifyStatus(Integer state) {
        if (this.listener != null) {
            this.listener.onAdExposure(state, getMediumConfig());
        }
    }

    public final void notifyEvent(AdFailure adEvent) {
        // The listener must be null or implement ErrorListener; any other type fails the cast with
        // a ClassCastException.
        ErrorListener errorListener = (ErrorListener) listener;
        if (errorListener != null) {
            errorListener.onAdError(adEvent);
        }
    }

    public final String getPlacementId() throws SdkException {
        SDKConfigMedium mediumConfig = getMediumConfig();
        // recommend is unboxed here, so a null flag passed to init2 throws a NullPointerException.
        if (recommend) {
            return mediumConfig.getRecommend_placement_id();
        } else {
            return mediumConfig.getPlay_placement_id();
        }
    }

    /**
     * Defaults to false, so isAvailable reports no ad until a subclass overrides this method.
     */
    public Boolean canShow() throws SdkException {
        return false;
    }

    @Override
    public final Boolean isAvailable() throws SdkException {
        return canShow();
    }

    @Override
    public SDKConfigMedium getMediumConfig() {
        // A missing key and a null entry both throw SdkException; the messages for the null case
        // end in 1, so the two cases can be told apart.
        if (!config.getMediumAdPlatformMap().containsKey(mediumType)) {
            VideoLogger.warn(mediumType + "信息流广告id为空不可初始化");
            throw new SdkException("信息流广告id为空不可初始化");
        }
        SDKConfigMedium mediumConfig = config.getMediumAdPlatformMap().get(mediumType);
        if (mediumConfig == null) {
            VideoLogger.warn(mediumType + "信息流广告id为空不可初始化1");
            throw new SdkException("信息流广告id为空不可初始化1");
        }
        return mediumConfig;

    }
}
