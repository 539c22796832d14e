// Stand-in for the Tencent GDT (YLH) ad SDK (not served): a splash ad; no ad loads here.
package com.qq.e.ads.splash;

import android.content.Context;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }
}
