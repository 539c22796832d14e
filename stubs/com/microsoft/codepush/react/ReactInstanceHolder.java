// Stand-in for react-native-code-push's ReactInstanceHolder (a React Native community package; RN's runtime can't run on a JVM).
package com.microsoft.codepush.react;

import com.facebook.react.ReactInstanceManager;

public interface ReactInstanceHolder {
    ReactInstanceManager getReactInstanceManager();
}
