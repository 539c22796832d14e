/*
 * Loads a banner through the SDK's UnifiedBannerView and reports back through the slot's notify
 * methods. onInit must run before checkEnabled, because it builds the view. The view's listener
 * turns onNoAD into an AdFailure event and turns exposure into notifyLoaded with the view's ECPM.
 * checkEnabled passes the view on with notifyView and then starts loadAD, and destroy releases the
 * view.
 */
package com.renbezo.core;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class UnionBannerAdLoader extends AbstractAdSlot implements RewardAdApi {

    public UnifiedBannerView bannerView = null;

    public UnionBannerAdLoader() {
        super(1);
    }


    @Override
    public void onInit() throws SdkException {
        super.onInit();

        bannerView = new UnifiedBannerView(activity, getPlacementId(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                VideoLogger.warn("UnionBanner", "onNoAD errorMsg: " + error.getErrorMsg() + ", errorCode: " + error.getErrorCode());
                notifyEvent(new AdFailure(error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onADReceive() {
                VideoLogger.debug("UnionBanner", "onADReceive");
            }

            @Override
            public void onADExposure() {
                VideoLogger.debug("UnionBanner", "onADExposure");
                // Success is signalled here on exposure, not in onADReceive, which only logs.
                notifyLoaded(bannerView.getECPM());
            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        if (this.bannerView != null) {
            this.bannerView.destroy();
            this.bannerView = null;
        }
    }

    @Override
    public Boolean checkEnabled() throws SdkException {
        super.checkEnabled();

        // Returns false without loading if onInit has not run yet or destroy has cleared the view.
        if (bannerView == null) {
            return false;
        }
        notifyView(bannerView);
        bannerView.loadAD();
        return true;

    }
}
