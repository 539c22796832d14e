/*
 * Receives push SDK callbacks but overrides only onReceiveRegId, which just logs the registration
 * id; every other callback keeps the base receiver's behaviour.
 */
package com.brivirix.android.push.vivo;

import android.content.Context;
import android.util.Log;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VIVOPushMessageReceiver extends OpenClientPushMessageReceiver {

    private static final String TAG = "VIVOPushMessageReceiver";

    @Override
    public void onReceiveRegId(Context context, String regId) {
        Log.i(TAG, "onReceiveRegId: " + regId);
    }
}
