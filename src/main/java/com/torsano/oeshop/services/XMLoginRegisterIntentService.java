/*
 * Fetches account credentials for the current user, registers them with FunSupport and logs in,
 * then points FunSupport's alarm pushes at a message-service callback; it also reports the user's
 * area to an ad endpoint. onHandleIntent starts the account flow only for the com.xm.login action
 * and a logged-in user. The ad report runs on any intent when ads are enabled and the user is
 * logged in. Decrypted credentials are saved in AppPreferences, and loginToXmCloud reads them back
 * from there, so a failed fetch still logs in with whatever was saved before.
 */
package com.torsano.oeshop.services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.device.sdk.DeviceMessenger;
import com.device.sdk.SdkCallbacks.MessageCallback;
import com.lib.MsgContent;
import com.lib.funsdk.support.FunSupport;
import com.lib.funsdk.support.models.FunLoginType;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.config.AppConfig;
import com.torsano.lib.executor.TaskExecutor;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CleverService;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.component.video.listener.FunLoginListener;
import com.torsano.oeshop.component.video.listener.OnRegisterListener;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.XmIpcItem;
import com.torsano.router.prefs.RouterConfig;
import com.torsano.router.prefs.ZoneInfoStore;
import com.torsano.thirdlibs.ad.AdHelper;
import com.torsano.thirdlibs.ad.AdHttpRequest;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONObject;

public class XMLoginRegisterIntentService extends IntentService {

    private static final String ACTION_XM = "com.xm.login";

    /**
     * Fetches the item holding the encrypted account name and password.
     */
    @Inject CleverService xmIpcApi;
    NotificationManager notificationManager;
    /**
     * Created in onCreate and read both on the worker thread and on the ad upload thread.
     */
    private AppPreferences userPrefs;

    public XMLoginRegisterIntentService() {
        super("XM");
    }




    /**
     * On API 26 and above this creates a high-importance channel and an ongoing foreground
     * notification; on older versions it shows nothing.
     */
    private void showForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "XMLoginRegisterIntentService";

            NotificationChannel channel = null;
            channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_ID + "服务", NotificationManager.IMPORTANCE_HIGH);

            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                return;
            }
            notificationManager.createNotificationChannel(channel);

            startForeground(100008, new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle(getText(R.string.app_name))
                    .setContentText("")
                    .setSmallIcon(R.drawable.ic_oe_app)
                    .setOngoing(true)
                    .build());

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        App.getAppComponent().inject(this);
        userPrefs = new AppPreferences(this);
        showForegroundNotification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Looks the manager up again, so cancellation does not depend on the field set in
        // showForegroundNotification.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(100008);
            stopForeground(true);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && ACTION_XM.equals(intent.getAction())) {
            // 注册登录

            if (userPrefs.isLogined()) {
                // 如果未登录则不进行下一步处理
                fetchAndRegisterXmDevice();
            }
        }

        long time = userPrefs.getLongPref("uploadAD" + User.getIns(getApplicationContext()).getUserId());
        if (time - System.currentTimeMillis() < 1000 * 60 * 60 * 24) {

        }



        // The ad report does not depend on the intent action and runs on a TaskExecutor thread, so
        // it can still be running after onHandleIntent returns.
        if (userPrefs.isTtAd() && userPrefs.isLogined()) {
            // Carries the user id plus the town, city and unit codes from ZoneInfoStore;
            // AdHelper.addUserParams then adds to the same map before sending.
            final HashMap<String, String> params = new HashMap<>();
            params.put("userid", User.getIns(getApplicationContext()).getUserId());
            params.put("areaid", ZoneInfoStore.getTownCode());
            params.put("cityid", ZoneInfoStore.getCityCode());
            params.put("communityid", ZoneInfoStore.getUnitId());

            AdHelper.addUserParams(getApplicationContext(), params);
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdHttpRequest request = AdHttpRequest.create("https://ads.example/api/advertising/UploadUsers", null, true);
                        String result = AdHelper.sendRequest(request, params);
                        Log.i("jordan", request.getResponse().toString() + "result" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        // Only a JSON code of 1 records the time under "uploadAD" plus the user
                        // id; a missing code, any other value or any exception leaves the stored
                        // time unchanged.
                        if (jsonObject.has("code")) {
                            int code = jsonObject.getInt("code");
                            if (code == 1) {
                                userPrefs.setLongPref("uploadAD" + User.getIns(getApplicationContext()).getUserId(), System.currentTimeMillis());
                            }
                        }
                    } catch (Throwable throwable) {
                        Log.i("jordan", "result1");
                    }

                }
            });
        }
    }

    /**
     * 获取雄迈账号并注册、登录云账号
     */
    private void fetchAndRegisterXmDevice() {

        // Clears FunSupport listeners left from earlier runs before this fetch registers new ones.
        FunSupport.getInstance().removeAllListeners();
        // Results are delivered on the main thread, so the FunSupport calls in the callbacks run
        // there.
        xmIpcApi.fetchXmIpcItem(userPrefs.getXid(), 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse<XmIpcItem>>(this) {

            @Override
            public void onFailedCall(BaseResponse<XmIpcItem> data) {
                handleFailure(data);
            }

            @Override
            public void onSuccessedCall(BaseResponse<XmIpcItem> data) {
                handleSuccess(data);
            }

            // Both fields arrive encrypted and are decrypted with CommonUtil.decryptDefault; the
            // decrypted account name also serves as the phone number for registration.
            public void handleSuccess(BaseResponse<XmIpcItem> data) {
                XmIpcItem xmIpcItem = data.getData();
                String xmCode = xmIpcItem.getDeviceUserName();
                xmCode = CommonUtil.decryptDefault(xmCode);
                String phone = xmCode;
                String pwd = xmIpcItem.getDevicePwd();
                pwd = CommonUtil.decryptDefault(pwd);
                userPrefs.setXmAccount(xmCode);
                userPrefs.setXmPassword(pwd);

                // A login is tried straight away with the just-saved credentials, before
                // registration, and again after registration succeeds.
                loginToXmCloud();

                // 注册监听
                FunSupport.getInstance().registerOnFunRegisterListener(new OnRegisterListener() {
                    @Override
                    public void onRegisterNewUserSuccess() {
                        loginToXmCloud();
                    }

                    @Override
                    public void onRegisterNewUserFailed(Integer integer) {
                        // A registration failure with this one code also leads to a login; any
                        // other code ends the flow after the first attempt.
                        if (integer == -604012) {
                            loginToXmCloud();
                        }
                    }
                });
                // 注册云账号
                FunSupport.getInstance().registerByPhone(phone, pwd, "", "");
            }

            // A failed fetch still logs in, using credentials saved by an earlier successful
            // fetch.
            public void handleFailure(BaseResponse<XmIpcItem> data) {
                super.onFailedCall(data);

                // 直接进行登录消息推送
                loginToXmCloud();
            }

        }, new ThrowableAction(this) {

            @Override
            public void onError(Throwable e) {
                // An error thrown by the request also leads to a login, after ThrowableAction's
                // own handling.
                super.onError(e);

                // 直接进行登录消息推送
                loginToXmCloud();
            }
        });
    }

    /**
     * 云登录
     */
    private void loginToXmCloud() {
        // Nothing happens unless both the saved account and the saved password are non-empty.
        if (!TextUtils.isEmpty(userPrefs.getXmAccount()) && !TextUtils.isEmpty(userPrefs.getXmPassword())) {

            FunSupport.getInstance().registerOnFunLoginListener(new FunLoginListener() {
                @Override
                public void onLoginSuccess() {
                    // The listener removes itself on success or failure, so it reacts to one login
                    // result only.
                    FunSupport.getInstance().removeOnFunLoginListener(this);
                    //登录成功之后设置推送回调地址
                    String url = AppConfig.getBaseUrl();
                    //根据环境拼接云检测消息推送地址
                    if (url.contains("dev") || url.contains("test")) {
                        //开发环境或测试环境专用回调
                        url = "https://test-backend.example/yihao01-message-service/message/xmCloudAlarmMessagePush";
                    } else {
                        //生产环境专用回调
                        url = url + "/yihao01-message-service/message/xmCloudAlarmMessagePush";
                    }
                    // The callback address comes from the base URL: one containing "dev" or "test"
                    // uses a fixed test host, and any other base URL has the message-service path
                    // appended to it.
                    FunSupport.getInstance().mpsInit(url);
                }

                @Override
                public void onLoginFailed(Integer integer) {
                    FunSupport.getInstance().removeOnFunLoginListener(this);
                }
            });
            FunSupport.getInstance().setLoginType(FunLoginType.LOGIN_BY_INTENTT);
            FunSupport.getInstance().login(userPrefs.getXmAccount(), userPrefs.getXmPassword());
            // The saved credentials are also passed to DeviceMessenger with the argument 1; its
            // callbacks only log the message id, the error id or the SDK message.
            DeviceMessenger.getInstance().sendMessage(userPrefs.getXmAccount(), userPrefs.getXmPassword(),
                    1, new MessageCallback() {
                        @Override
                        public void onSuccess(int i) {

                            Log.d("XMLoginRegisterIntentSe", "onSuccess: msgId: " + i);
                        }

                        @Override
                        public void onFailed(int i, int i1) {

                            Log.d("XMLoginRegisterIntentSe", "onFailed: errorId: " + i1 + " msgId: " + i);

                        }

                        @Override
                        public void onFunSDKResult(Message message, MsgContent msgContent) {

                            Log.d("XMLoginRegisterIntentSe", "onFailed: msg: " + message);
                        }
                    });
        }
    }
}
