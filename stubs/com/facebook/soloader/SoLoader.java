// Stand-in for Facebook's SoLoader (it loads React Native's native libraries, which a JVM can't run): nothing to load.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
    public static void init(Context context, boolean nativeExopackage) {
    }
}
