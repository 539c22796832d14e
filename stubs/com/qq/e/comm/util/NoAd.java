// Stand-in for the Tencent GDT (YLH) ad SDK (not served): hands the "no ad" error to a listener on the main thread, as ad results arrive.
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

public final class NoAd {
    // Error reported for every request: no ad to show.
    public static final int CODE = 5004;
    public static final String MESSAGE = "没有广告";

    private NoAd() {
    }

    public static void report(final Receiver receiver) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                receiver.onNoAD(new AdError(CODE, MESSAGE));
            }
        });
    }

    public interface Receiver {
        void onNoAD(AdError error);
    }
}
