// Stand-in for React Native's bridge Callback (RN's runtime needs native libraries): a JS callback that native code invokes once.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
