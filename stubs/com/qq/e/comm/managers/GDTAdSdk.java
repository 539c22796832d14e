// Stand-in for the Tencent GDT (YLH) ad SDK (not served): there is no ad network here, so start-up reports failure.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void initWithoutStart(Context context, String appId) {
    }

    public static void start(OnStartListener listener) {
        if (listener != null) {
            listener.onStartFailed(new Exception("no ad network in this build"));
        }
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
