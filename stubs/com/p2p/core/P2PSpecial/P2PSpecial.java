// Stand-in for the Gwell P2P core init (com.p2p.core.P2PSpecial, not served; native): init keeps the context, nothing is loaded.
package com.p2p.core.P2PSpecial;

import android.content.Context;

public class P2PSpecial {
    private static P2PSpecial instance;
    private Context context;

    public static synchronized P2PSpecial getInstance() {
        if (instance == null) {
            instance = new P2PSpecial();
        }
        return instance;
    }

    public void init(Context context, String appId, String appToken, String appVersion) {
        this.context = context.getApplicationContext();
    }
}
