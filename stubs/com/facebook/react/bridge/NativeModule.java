// Stand-in for React Native's NativeModule (RN's runtime needs native libraries): a module the bridge finds by name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();

    /** Called when the instance that holds the module is destroyed. */
    void onCatalystInstanceDestroy();
}
