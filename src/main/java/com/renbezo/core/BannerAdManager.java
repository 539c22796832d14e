/*
 * Keeps the configured ad type list and hands out the provider's items only after init has
 * succeeded. A bit in initState records that success.
 */
package com.renbezo.core;

import com.ex.videosdk.bean.SDKConfig;

public class BannerAdManager {
    public Integer initState = 0;
    public Integer initBit = 1;
    public ItemSource provider = new DefaultAdStrategy();

    public void init(SDKConfig sDKConfig) throws SdkException {
        // A null or empty list logs, throws and leaves the init bit clear, so getBannerAd keeps
        // throwing.
        if (sDKConfig.getMotivation_ad_type() == null || sDKConfig.getMotivation_ad_type().isEmpty()) {
            VideoLogger.warn("init banner adv is empty");
            throw new SdkException("init banner adv is empty");
        }
        this.initState = (this.initState | this.initBit);
        this.provider.setSelectedIds(sDKConfig.getMotivation_ad_type());
    }

    public final RewardAdApi getBannerAd() throws SdkException {
        if (this.initBit.equals((this.initState & this.initBit))) {
            return this.provider.getItems();
        }
        throw new SdkException("banner adv is not init");
    }
}
