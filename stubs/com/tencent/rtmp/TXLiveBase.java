// Stand-in for the Tencent LiteAV player (its decoder is native and cannot load on a JVM): there is no licence server here, so a licence is never verified (reported as not loaded) unless a test's own call grants it (grantLicence); no network time service answers either.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class TXLiveBase {
    // Result reported for a licence not granted: it could not be verified.
    private static final int LICENCE_NOT_VERIFIED = -1;
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private static TXLiveBaseListener listener;
    // Licences (url and key) the licence server would accept: none, unless a test grants one.
    private static final Set<String> granted = new HashSet<>();

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public static void setListener(TXLiveBaseListener baseListener) {
        listener = baseListener;
    }

    /** Only a test's own call: the licence server accepts this licence. */
    public static synchronized void grantLicence(String url, String key) {
        granted.add(url + "\n" + key);
    }

    public void setLicence(Context context, String url, String key) {
        final boolean verified;
        synchronized (TXLiveBase.class) {
            verified = granted.contains(url + "\n" + key);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    if (verified) {
                        listener.onLicenceLoaded(0, "");
                    } else {
                        listener.onLicenceLoaded(LICENCE_NOT_VERIFIED, "licence not verified: no licence server");
                    }
                }
            }
        });
    }

    public static int updateNetworkTime() {
        return -1;
    }
}
