/*
 * Pairs a React Native bridge Callback with a long creatTime value.
 */
package com.torsano.oeshop.reactnative.model;

import com.facebook.react.bridge.Callback;

public class CallBackInfo {
    public Callback callback;
    public long creatTime;
}
