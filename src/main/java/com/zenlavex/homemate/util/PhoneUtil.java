/*
 * Reports the running platform's API level from Build.VERSION.SDK_INT.
 */
package com.zenlavex.homemate.util;

import android.content.Context;
import android.os.Build;

public class PhoneUtil {

    public static int getAndroidSdk(Context context) {
        return Build.VERSION.SDK_INT;
    }
}
