package com.xm.activity.device.router.contract;

import android.content.Context;

import com.zaltaro.device.DeviceInfo2;

public interface SetDevToRouterByQrCodeContract$ISetDevToRouterByQrCodeView {

    /**
     * Reports whether the device was set to the router. The device info accompanies the result.
     */
    void onSetDevTouRouterResult(boolean result, DeviceInfo2 deviceInfo2);

    Context getContext();
}
