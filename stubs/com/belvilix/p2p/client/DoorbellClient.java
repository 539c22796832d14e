// Stand-in for the Gwell door-bell account client (not served; it talks to the Gwell cloud): every account call fails with a network error through the listener.
package com.belvilix.p2p.client;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cydara.subscribers.SubscriberListener;

import java.net.ConnectException;

public class DoorbellClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DoorbellClient(Context context) {
        this.context = context;
    }

    private void fail(SubscriberListener listener) {
        handler.post(() -> {
            listener.onStart();
            listener.onError("30401003", new ConnectException("门铃云服务不可用"));
        });
    }

    public void checkAccount(String account, SubscriberListener listener) {
        fail(listener);
    }

    public void login(String account, String password, SubscriberListener listener) {
        fail(listener);
    }

    public void register(String version, String account, String phone, String code, String password,
                         String rePassword, String countryCode, String type, SubscriberListener listener) {
        fail(listener);
    }

    public void onLoginSuccess(Application application) {
    }
}
