/*
 * View callbacks for router setup by QR code: result reporting and context access.
 */
package com.xm.activity.device.router.contract;

import android.content.Context;

import com.zaltaro.cache.DeviceInfo;

public interface ISetDevToRouterByQrCodeView {

    void onSetDevTouRouterResult(boolean result, DeviceInfo deviceInfo);

    Context getContext();
}
