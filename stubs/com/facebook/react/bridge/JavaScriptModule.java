// Stand-in for React Native's JavaScriptModule (RN's runtime needs native libraries): marks an interface whose calls go to JS.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
