/*
 * Reports whether the device has an active network that is currently available.
 */
package com.renbezo.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** @noinspection unused*/
public class NetworkUtils {
    /**
     * 网络状态
     *
     */
    public static boolean isNetworkAvailable(final Context context) {
        // The lookup uses the application context, so it is not tied to the caller's lifetime. A
        // missing connectivity service or the lack of an active network both give false.
        ConnectivityManager systemService = (ConnectivityManager)context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if(systemService == null)
            return false;

        NetworkInfo info = systemService.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            return true;
        }
        return false;
    }
}
