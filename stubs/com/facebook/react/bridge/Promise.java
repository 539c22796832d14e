// Stand-in for React Native's bridge Promise (RN's runtime needs native libraries): settles a JS promise.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
