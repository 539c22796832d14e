/*
 * Contract for the ad SDK entry point: initialise with a config and host activity, report whether
 * init finished, query ad status per module and key, and register the event listener.
 */
package com.renbezo.core;

import androidx.fragment.app.FragmentActivity;

import com.ex.videosdk.bean.SDKConfig;

public interface AdSdkApi extends AdController {
    void init2(SDKConfig config, FragmentActivity activity) throws SdkException;

    Boolean isInitialized();

    Boolean queryAdStatus(String module, String extraKey) throws SdkException;

    void setAdListener(AdEventListener adEventListener);
}
