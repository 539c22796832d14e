// Stand-in for React Native's ReadableMapKeySetIterator (RN's runtime needs native libraries): walks a bridge map's keys.
package com.facebook.react.bridge;

public interface ReadableMapKeySetIterator {
    boolean hasNextKey();

    String nextKey();
}
