// Stand-in for the Tencent LiteAV player (its decoder is native and cannot load on a JVM): there is no licence server here, so a licence is never verified (reported as not loaded); no network time service answers either.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TXLiveBase {
    // Result reported for every licence: it could not be verified.
    private static final int LICENCE_NOT_VERIFIED = -1;
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private static TXLiveBaseListener listener;

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public static void setListener(TXLiveBaseListener baseListener) {
        listener = baseListener;
    }

    public void setLicence(Context context, String url, String key) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLicenceLoaded(LICENCE_NOT_VERIFIED, "licence not verified: no licence server");
                }
            }
        });
    }

    public static int updateNetworkTime() {
        return -1;
    }
}
