// Stand-in for the Mob SDK core (not served): keeps the privacy grant, talks to no server.
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {
    private static boolean policyGranted;

    public static void init(Context context, String appKey, String appSecret) {
        Log.d("MobSDK", "init " + appKey);
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
