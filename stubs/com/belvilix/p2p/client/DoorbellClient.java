// Stand-in for the Gwell door-bell account client (not served; it talks to the Gwell cloud): keeps in memory the accounts registered through it; checkAccount, register and login answer from them through the listener ("0" = success; a login gets a made-up user id, session ids and verify codes); nothing goes over the network.
package com.belvilix.p2p.client;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cydara.entity.HttpResult;
import com.cydara.entity.LoginResult;
import com.cydara.subscribers.SubscriberListener;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class DoorbellClient {
    /** Codes the callers tell apart: an account not known, a wrong password, an account that exists. */
    private static final String NO_ACCOUNT = "10902011";
    private static final String WRONG_PASSWORD = "10902003";
    private static final String ACCOUNT_EXISTS = "10902021";
    /** Accounts registered here: account -> password. */
    private static final Map<String, String> accounts = new HashMap<>();
    /** The user id each account got when it registered. */
    private static final Map<String, Integer> userIds = new HashMap<>();
    private static int nextUserId = 1;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DoorbellClient(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    private void answer(SubscriberListener listener, HttpResult result) {
        handler.post(() -> {
            listener.onStart();
            listener.onNext(result);
        });
    }

    private static HttpResult result(String errorCode) {
        HttpResult result = new HttpResult();
        result.setError_code(errorCode);
        return result;
    }

    public void checkAccount(String account, SubscriberListener listener) {
        boolean known;
        synchronized (DoorbellClient.class) {
            known = account != null && accounts.containsKey(account);
        }
        answer(listener, result(known ? "0" : NO_ACCOUNT));
    }

    public void login(String account, String password, SubscriberListener listener) {
        String registered;
        Integer userId;
        synchronized (DoorbellClient.class) {
            registered = account == null ? null : accounts.get(account);
            userId = account == null ? null : userIds.get(account);
        }
        if (registered == null) {
            answer(listener, result(NO_ACCOUNT));
            return;
        }
        if (!registered.equals(password)) {
            answer(listener, result(WRONG_PASSWORD));
            return;
        }
        long session = System.currentTimeMillis() / 1000;
        JsonObject json = new JsonObject();
        json.addProperty("UserID", "0" + userId);
        json.addProperty("SessionID", String.valueOf(session));
        json.addProperty("SessionID2", String.valueOf(session + 1));
        json.addProperty("P2PVerifyCode1", String.valueOf(userId * 7 + 1));
        json.addProperty("P2PVerifyCode2", String.valueOf(userId * 7 + 2));
        LoginResult loginResult = new Gson().fromJson(json, LoginResult.class);
        loginResult.setError_code("0");
        answer(listener, loginResult);
    }

    public void register(String version, String account, String phone, String code, String password,
                         String rePassword, String countryCode, String type, SubscriberListener listener) {
        String errorCode;
        synchronized (DoorbellClient.class) {
            if (account == null || account.isEmpty() || password == null || !password.equals(rePassword)) {
                errorCode = NO_ACCOUNT;
            } else if (accounts.containsKey(account)) {
                errorCode = ACCOUNT_EXISTS;
            } else {
                accounts.put(account, password);
                userIds.put(account, nextUserId++);
                errorCode = "0";
            }
        }
        answer(listener, result(errorCode));
    }

    public void onLoginSuccess(Application application) {
    }
}
