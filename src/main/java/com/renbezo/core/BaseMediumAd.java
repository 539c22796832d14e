/*
 * Base for AdController implementations: the subclass supplies the medium config, and the base
 * reads its id and reports the constructor's type value as the price.
 */
package com.renbezo.core;

import com.ex.videosdk.bean.SDKConfig;
import com.ex.videosdk.bean.SDKConfigMedium;

public abstract class BaseMediumAd implements AdController {
    public SDKConfig config = null;

    /**
     * No-op by default.
     */
    @Override
    public void destroy() {
    }

    @Override
    public Integer getPrice() {
        // Returns the constructor's type value, not a figure taken from the config.
        return this.mediumType;
    }

    public abstract SDKConfigMedium getMediumConfig();

    /**
     * Reads the subclass config; a null config gives null.
     */
    public final String getMediumId() throws SdkException {
        SDKConfigMedium sdkAd = getMediumConfig();
        return sdkAd == null ? null : sdkAd.getMedium_id();
    }

    public Integer mediumType;

    public BaseMediumAd(Integer type) {
        this.mediumType = type;
    }
}
