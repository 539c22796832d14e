// Stand-in for React Native's ReactApplication (RN's runtime needs native libraries): an application that owns a ReactNativeHost.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
