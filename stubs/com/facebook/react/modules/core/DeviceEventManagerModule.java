// Stand-in for React Native's DeviceEventManagerModule (RN's runtime needs native libraries): holds the JS module that
// native code sends device events through.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
