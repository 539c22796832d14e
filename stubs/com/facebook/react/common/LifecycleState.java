// Stand-in for React Native's LifecycleState (RN's runtime needs native libraries).
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE, BEFORE_RESUME, RESUMED
}
