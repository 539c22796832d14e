package com.torsano.lib.phone;

/**
 * 系统电话状态回调: 空闲、响铃、摘机.
 */
public interface PhoneCallCallback {
    void onCallIdle();

    void onCallRinging();

    void onCallOffHook();
}
