// Stand-in for the Gwell P2P cloud HTTP (com.p2p.core.P2PSpecial.HttpSend, not served): a master bind can't reach the cloud and fails through the listener.
package com.p2p.core.P2PSpecial;

import android.os.Handler;
import android.os.Looper;

import com.cydara.request.MasterDeviceSync;
import com.cydara.subscribers.SubscriberListener;

import java.net.ConnectException;

public class HttpSend {
    private static HttpSend instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized HttpSend getInstance() {
        if (instance == null) {
            instance = new HttpSend();
        }
        return instance;
    }

    public void deviceBindMaster(MasterDeviceSync sync, int type, SubscriberListener listener) {
        handler.post(() -> {
            listener.onStart();
            listener.onError("30401003", new ConnectException("门铃云服务不可用"));
        });
    }
}
