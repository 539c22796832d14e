/*
 * Contract for a feed ad source: init2 loads it into a container, setListener receives callbacks,
 * and isAvailable reports readiness.
 */
package com.renbezo.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.ex.videosdk.bean.SDKConfig;

public interface AdProvider extends AdController {
    void init2(SDKConfig config, Activity activity, ViewGroup container, Boolean recommend) throws SdkException;

    void setListener(MediumListener listener);

    Boolean isAvailable() throws SdkException;
}
