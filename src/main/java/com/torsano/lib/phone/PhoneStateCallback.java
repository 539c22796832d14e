package com.torsano.lib.phone;

/**
 * 系统电话状态回调: 空闲、响铃, 以及通话中时另有电话接通.
 */
public interface PhoneStateCallback {
    void onCallIdle();

    void onCallRinging();

    void onOtherCallActive();
}
