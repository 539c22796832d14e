/*
 * Holds the set of ad IDs used to pick native express ads, and blocks access to them until they
 * have been loaded from the SDK configuration.
 */
package com.renbezo.core;

import com.ex.videosdk.bean.SDKConfig;

/** @noinspection FieldMayBeFinal*/
public class NativeExpressAdManager {
    public Integer initState = 0;
    public Integer initMask = 1;
    public SelectableItemSource adapter = new NativeExpressAdSource();

    /**
     * 广告初始化
     *
     */
    public void initAdapter(SDKConfig sdkConfig) throws SdkException {
        // A missing or empty list is logged and rejected with SdkException, which leaves the init
        // bit unset.
        if(sdkConfig.getMotivation_ad_type() == null ||
           sdkConfig.getMotivation_ad_type().isEmpty()) {
            VideoLogger.warn("init native express adv is empty");
            throw new SdkException("init native express adv is empty");
        }
        initState |= initMask;
        adapter.setSelectedIds(sdkConfig.getMotivation_ad_type());
    }

    public final AdProvider getAdapter() throws SdkException {
        // Until initAdapter succeeds, initState & initMask is 0, so this throws instead of
        // returning an item.
        if (!initMask.equals(initState & initMask)) {
            throw new SdkException("native express adv adapter is not init");
        }
        return adapter.getItems();
    }
}
