/*
 * Callback for a medium-sized ad: it gets the loaded config for an ad id, is given the ad view to
 * attach, and inherits error reporting.
 */
package com.renbezo.core;

import android.view.View;

import com.ex.videosdk.bean.SDKConfigMedium;

public interface MediumCallback extends ErrorListener {

    /**
     * 获取配置
     *
     * @param adId
     * @param config
     */
    void onConfigLoaded(int adId, SDKConfigMedium config);

    void attachView(View nativeExpressADView);

}
