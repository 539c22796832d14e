/*
 * Extends AdController with initialization from an SDKConfig and Activity, a readiness check and a
 * MediumCallback setter.
 */
package com.renbezo.core;

import android.app.Activity;

import com.ex.videosdk.bean.SDKConfig;

public interface RewardAdApi extends AdController{

    void initialize(SDKConfig config, Activity activity) throws SdkException;
    Boolean isReady() throws SdkException;

    void setCallback(MediumCallback callback);
}
