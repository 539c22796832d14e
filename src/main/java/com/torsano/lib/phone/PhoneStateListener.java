package com.torsano.lib.phone;

/**
 * 系统电话开始与结束的回调.
 */
public interface PhoneStateListener {
    void onCallStart();

    void onCallStop();
}
