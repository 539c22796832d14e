/*
 * Logs the app user into a device account in the background and opens a P2P connection with it. A
 * login intent starts this only when the user is signed in and no login has succeeded yet in this
 * process. It fetches encrypted device credentials from the server, decrypts them into the
 * deviceUserName and devicePassword fields, and asks DoorbellClient to check the account. Three
 * listeners then chain each next step from a result: the check leads to login or to register, a
 * successful register leads to login, and a successful login saves the returned session data,
 * connects P2P and broadcasts whether the connection succeeded.
 */
package com.torsano.oeshop.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.belvilix.p2p.client.DoorbellClient;
import com.cydara.entity.HttpResult;
import com.cydara.entity.LoginResult;
import com.cydara.subscribers.SubscriberListener;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CleverService;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.XmIpcItem;
import com.torsano.oeshop.reactnative.reactmanager.JPushTagHelper;
import com.p2p.core.P2PHandler;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import javax.inject.Inject;

import org.linphone.mediastream.Log;

public class GwellLoginRegisterIntentService extends IntentService {

    @Inject
    CleverService apiService;
    @Inject
    AppPreferences appPreferences;
    DoorbellClient deviceClient;
    /**
     * Empty until loadDeviceCredentials succeeds; every check, register and login call reads these
     * fields rather than taking arguments.
     */
    String deviceUserName = "";
    String devicePassword = "";

    NotificationManager notificationManager;

    public GwellLoginRegisterIntentService() {
        super("gwell");
    }

    private void showForegroundNotification() {
       if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            String CHANNEL_ONE_ID = "GwellLoginRegisterIntentService";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_ID+"服务", importance);
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                return;
            }
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ONE_ID).setContentTitle("")
                    .setContentText("") //显示消息内容
                    .setSmallIcon(R.drawable.ic_oe_app)
                    .setOngoing(true)
                    .build();
            // Id 100004 is cancelled again in onDestroy.
            startForeground(100004, notification);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs first because it fills apiService and appPreferences before anything in
        // this service uses them.
        App.getAppComponent().inject(this);

        showForegroundNotification();

        // Replaces the injected AppPreferences with one built on this service, and later code
        // reads this instance.
        appPreferences = new AppPreferences(this);
        deviceClient = new DoorbellClient(this);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private SubscriberListener deviceListener = new SubscriberListener() {
        @Override
        public void onStart() {
            Log.i("jun", "------------>onStart");
        }

        @Override
        public void onNext(Object obj) {
            HttpResult result = (HttpResult) obj;
            handleResult(result);
        }

        @Override
        public void onError(String msg, Throwable throwable) {
            Log.i("jun", "------------>onError" + msg);
            // A failed check still goes on to login with the same credentials.
            deviceClient.login(deviceUserName, devicePassword, loginListener);
        }

        public void handleResult(HttpResult result) {
            // Either of these two codes leads straight to login; every other code leads to
            // registering the account, passing devicePassword for both password arguments.
            if (result.getError_code().equals("0") || result.getError_code().equals("10902021")) {
                deviceClient.login(deviceUserName, devicePassword, loginListener);
            } else {
                deviceClient.register("1", deviceUserName, "", "", devicePassword, devicePassword, "", "1", registerListener);
            }
        }
    };


    private SubscriberListener registerListener = new SubscriberListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onError(String msg, Throwable throwable) {

        }

        @Override
        public void onNext(Object obj) {
            HttpResult result = (HttpResult) obj;
            handleResult(result);
        }

        public void handleResult(HttpResult result) {
            String msg = result.getError_code();
            // Only code 0 continues to login; any other register result, and any register error,
            // ends the chain without a retry.
            switch (msg) {
                case "0":
                    deviceClient.login(deviceUserName, devicePassword, loginListener);
                    break;
                default:
                    break;
            }
        }
    };

    private boolean loginPending = true;

    private SubscriberListener loginListener = new SubscriberListener() {
        @Override
        public void onStart() {
        }
        @Override
        public void onNext(Object obj) {
            LoginResult result = (LoginResult) obj;
            handleLoginResult(result);
        }

        @Override
        public void onError(String msg, Throwable throwable) {
        }

        public void handleLoginResult(LoginResult result) {
            String msg = result.getError_code();
            switch (msg) {
                // Session data is saved before connectP2P because connectP2P reads it back from
                // the Account preferences, not from this result.
                case "0":
                    saveAccount(result);
                    deviceClient.onLoginSuccess(getApplication());
                    connectP2P();
                    loginPending = false;
                    loggedIn = true;
                    break;
                case "10902011":
                    Log.i("jun", "------------>" + result.getError_code());
                    break;
                case "10902003":
                    Log.i("jun", "------------111111>" + result.getError_code());
                    break;
                // Failed logins are only logged; nothing retries, and loggedIn stays false, so the
                // next login intent starts the whole chain again.
                default:
                    Log.i("jun", "------------2222>" + result.getError_code());
                    break;
            }
        }
    };

    /**
     * Static, so it outlives each service instance that IntentService destroys after handling its
     * queued intents; once true, every later login intent in this process skips the chain.
     */
    public static boolean loggedIn = false;

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            // Runs on the IntentService worker thread; the request below only starts the chain,
            // and its results arrive later on the main thread.
            if (intent.getAction().equals("com.gwell.login")) {
                if (!loggedIn) {
                    if (appPreferences.isLogined()) {
                        loadDeviceCredentials();
                        new JPushTagHelper().setTags(getApplicationContext());
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("jun", "------------>onStartonDestroy");
        // The manager is only set on Android O and later, matching showForegroundNotification.
        if (notificationManager != null) {
            notificationManager.cancel(100004);
            stopForeground(true);
        }
    }

    public void connectP2P() {
        // Must only run after saveAccount has stored a session, since the session ids are parsed
        // from the saved strings.
        SharedPreferences prefs = getSharedPreferences("Account", MODE_PRIVATE);
        int code1 = prefs.getInt("code1", -1);
        int code2 = prefs.getInt("code2", -1);
        String sessionId = prefs.getString("sessionId", null);
        String sessionId2 = prefs.getString("sessionId2", null);
        // Each id is parsed as a long and narrowed to int, which keeps its low 32 bits: 4294967297
        // becomes 1.
        int sessionId11 = (int) Long.parseLong(sessionId);
        int sessionId22 = (int) Long.parseLong(sessionId2);
        String userId = prefs.getString("userId", null);
        boolean connect = P2PHandler.getInstance().p2pConnect(userId, sessionId11, sessionId22, code1, code2, 0);
        android.util.Log.e("dxsTest", "connect:" + connect);

        // Broadcasts the connect result as the boolean extra connect to any receiver of this
        // action.
        Intent intent = new Intent();
        intent.setAction("com.example.dansesshou.P2P_CONNECT");
        intent.putExtra("connect", connect);
        sendBroadcast(intent);
    }

    private void saveAccount(LoginResult result) {
        // The verify codes arrive as strings and are stored as ints; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException before anything is saved.
        int p2PVerifyCode1 = Integer.parseInt(result.getP2PVerifyCode1());
        int p2PVerifyCode2 = Integer.parseInt(result.getP2PVerifyCode2());
        String sessionId = result.getSessionID();
        String sessionId2 = result.getSessionID2();
        String userId = result.getUserID();

        SharedPreferences.Editor editor = getSharedPreferences("Account", MODE_PRIVATE).edit();
        editor.putInt("code1", p2PVerifyCode1);
        editor.putInt("code2", p2PVerifyCode2);
        editor.putString("sessionId", sessionId);
        editor.putString("sessionId2", sessionId2);
        editor.putString("userId", userId);
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so
        // connectP2P, called right after, sees these values.
        editor.apply();
    }

    private void loadDeviceCredentials() {
        String mbUser = User.getIns(this).getName();
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // field writes and DoorbellClient calls below happen on the main thread.
        apiService.getDeviceAccount(appPreferences.getXid(), 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<XmIpcItem>>(this) {
                           @Override
                           public void onFailedCall(BaseResponse<XmIpcItem> failed) {
                               super.onFailedCall(failed);
                           }

                           @Override
                           public void onSuccessedCall(BaseResponse<XmIpcItem> ok) {
                               handleSuccess(ok);
                           }

                           public void handleSuccess(BaseResponse<XmIpcItem> s) {
                               XmIpcItem res = s.getData();
                               deviceUserName = CommonUtil.decryptDefault(res.getDeviceUserName());
                               devicePassword = CommonUtil.decryptDefault(res.getDevicePwd());
                               // The fields are assigned before checkAccount because its listener,
                               // and the listeners after it, read them.
                               deviceClient.checkAccount(deviceUserName, deviceListener);
                           }
                       },
                        new ThrowableAction(this) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
    }
}
