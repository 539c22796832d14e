/*
 * Starts and controls the vendor push SDKs through static methods that branch on
 * PlatformDetector.getPlatform(), which is queried again at every check. register first hands the
 * click callback to the matching helper and then starts the SDK for the detected platform. A
 * successful OPPO registration resumes push and passes the register ID to DeviceTokenUploader, and
 * resumePush does the same upload for vivo once turnOnPush succeeds. DeviceTokenUploader in turn
 * calls setAlias before each upload. The class holds no fields: tokens and registration state are
 * kept by the SDKs or in the torsano shared preferences.
 */
package com.brivirix.android.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;
import com.torsano.lib.executor.TaskExecutor;
import com.brivirix.android.push.b.Logger;
import com.brivirix.android.push.b.PlatformDetector;
import com.brivirix.android.push.b.Platform2;
import com.brivirix.android.push.emui.CustomHmsMessageService;
import com.brivirix.android.push.emui.HuaweiClickHelper;
import com.brivirix.android.push.miui.MiuiClickHelper;
import com.brivirix.android.push.oppo.OPPOClickNotificationHelper;
import com.brivirix.android.push.vivo.VIVOClickNotificationHelper;
import com.brivirix.android.push.a.PushConfig2;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.xiaomi.mipush.sdk.MiPushClient;

public class PushManager {

    /**
     * initPlatform runs first, so the platform's click helper already holds the callback when its
     * SDK starts. A null context returns before anything else happens.
     */
    public static void register(final Context context, boolean hmsNotificationSwitch, NotificationCallback callback) {
        if (context == null) return;
        // HMS auto-init is switched on for every device, not only when the platform is EMUI.
        HmsMessaging.getInstance(context).setAutoInitEnabled(true);
        initPlatform(callback);
        if (PlatformDetector.getPlatform() == Platform2.EMUI) {
            // Neither step is awaited: the token fetch runs on TaskExecutor, and turnOnPush
            // reports through a listener.
            fetchHmsToken(context);
            turnOnHmsPush(context);
        }
        if (PlatformDetector.getPlatform() == Platform2.MIUI) {
            // MiPush registration takes the MI app ID and key from PushAppKeys and completes
            // asynchronously; nothing here waits for it.
            MiPushClient.registerPush(context, PushAppKeys.getMiAppId(), PushAppKeys.getMiAppKey());
        }

        if (PlatformDetector.getPlatform() == Platform2.OPPO) {
            HeytapPushManager.init(context, true);
            // Registration is attempted only when the Heytap SDK reports support, so an
            // unsupported OPPO device gets no push setup from this method.
            boolean support = HeytapPushManager.isSupportPush(context);
            Log.d("Push", "register: oppo " + support);
            if (support) {
                try {
                    HeytapPushManager.requestNotificationPermission();
                    ICallBackResultService mPushCallback = new ICallBackResultService() {
                        @Override
                        public void onRegister(int i, String s, String s1, String s2) {
                            Log.d("Push", "onRegister: responseCode==" + i + " registerID==" + s);
                            // Response code 0 counts as success: push is resumed and the register
                            // ID read back from the SDK is uploaded. Any other code calls
                            // getRegister instead.
                            if (i == 0) {
                                resumeOppoPush();
                                DeviceTokenUploader.uploadDeviceToken(context, HeytapPushManager.getRegisterID());
                            } else {
                                HeytapPushManager.getRegister();
                            }

                        }

                        @Override
                        public void onUnRegister(int i, String s, String s1) {


                        }

                        @Override
                        public void onGetPushStatus(int i, int i1) {

                        }

                        @Override
                        public void onGetNotificationStatus(int i, int i1) {

                        }

                        @Override
                        public void onError(int i, String s, String s1, String s2) {

                        }

                        @Override
                        public void onSetPushTime(int i, String s) {


                        }
                    };


                    HeytapPushManager.register(context, PushAppKeys.getOppoAppKey(), PushAppKeys.getOppoAppSecret(), mPushCallback);
                } catch (Exception e) {
                    // Exceptions from the permission request or the registration are logged and
                    // swallowed, so register still goes on to the vivo check.
                    Log.d("Push", "onRegister: oppo推送注册失败" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        if (PlatformDetector.getPlatform() == Platform2.VIVO) {
            if (PushClient.getInstance(context).isSupport()) {
                // vivo is only initialized here, with the privacy statement marked as agreed;
                // turning push on and uploading its reg ID happen later in resumePush.
                PushConfig pushConfig = new PushConfig.Builder().agreePrivacyStatement(true).build();
                try {
                    PushClient.getInstance(context).initialize(pushConfig);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }


    /**
     * 设置默认收push后的操作
     */
    private static void initPlatform(NotificationCallback callback) {
        // The else-if chain hands the callback to at most one helper, and to none when the
        // platform is outside these four.
        if (PlatformDetector.getPlatform() == Platform2.EMUI) {
            HuaweiClickHelper.setCallback(callback);
        } else if (PlatformDetector.getPlatform() == Platform2.VIVO) {
            VIVOClickNotificationHelper.setMessageListener(callback);
        } else if (PlatformDetector.getPlatform() == Platform2.MIUI) {
            MiuiClickHelper.setCallback(callback);
        } else if (PlatformDetector.getPlatform() == Platform2.OPPO) {
            OPPOClickNotificationHelper.setMessageListener(callback);
        }
    }


    /**
     * 设置别名
     */
    public static void setAlias(Context context, String account) {
        Log.d("Push", "setAlias: " + account);
        // An empty or null account returns before any SDK call, and of the four platforms only
        // MIUI and vivo get an alias bound below.
        if (TextUtils.isEmpty(account)) {
            return;
        }
        if (PlatformDetector.getPlatform() == Platform2.EMUI) {

        }
        if (PlatformDetector.getPlatform() == Platform2.MIUI) {
            setMiuiAlias(context, account);
        }
        if (PlatformDetector.getPlatform() == Platform2.VIVO) {
            if (PushClient.getInstance(context).isSupport()) {
                bindVivoAlias(context, account);
            }
        }
    }

    /**
     * vivo绑定别名
     */
    private static void bindVivoAlias(Context context, String account) {
        if (PlatformDetector.getPlatform() == Platform2.VIVO) {
            if (PushClient.getInstance(context).isSupport()) {
                // bindAlias is asynchronous and its listener only logs the state code, so a failed
                // bind is repeated only when setAlias runs again, for example on the next token
                // upload.
                PushClient.getInstance(context).bindAlias(account, new IPushActionListener() {
                    @Override
                    public void onStateChanged(int i) {
                        Log.d("Push", "vivo bindAlias onStateChanged: code==" + i);
                    }
                });
            }
        }
    }

    private static void setMiuiAlias(Context context, String account) {
        // These checks repeat those in setAlias and keep this method a no-op for an empty account
        // or a non-MIUI device.
        if (TextUtils.isEmpty(account)) {
            return;
        }
        if (PlatformDetector.getPlatform() == Platform2.MIUI) {
            MiPushClient.setAlias(context, account, null);
        }
    }

    /**
     * 获取推送的token
     */
    public static PushConfig2 getToken(final Context context) {
        if (context == null) {
            return null;
        }
        // The platform is recorded even when no token is found, and a branch that finds nothing
        // leaves the token untouched.
        final PushConfig2 config = new PushConfig2();
        config.setPlatform(PlatformDetector.getPlatform());
        if (PlatformDetector.getPlatform() == Platform2.EMUI) {
            // The EMUI token comes from the hmsToken entry of the torsano preferences and defaults
            // to an empty string; CustomHmsMessageService.getToken is only logged beside it.
            SharedPreferences sp = context.getSharedPreferences("torsano", Context.MODE_PRIVATE);
            Log.i("dana", sp.getString("hmsToken", "")+"-----"+CustomHmsMessageService.getToken());
            config.setToken(sp.getString("hmsToken", ""));

        } else if (PlatformDetector.getPlatform() == Platform2.MIUI) {
            config.setToken(MiPushClient.getRegId(context));
        } else if (PlatformDetector.getPlatform() == Platform2.OPPO) {

            // For OPPO the register ID is read only when the SDK reports push support.
            if (HeytapPushManager.isSupportPush(context)) {
                config.setToken(HeytapPushManager.getRegisterID());
            }

        } else if (PlatformDetector.getPlatform() == Platform2.VIVO) {
            if (PushClient.getInstance(context).isSupport()) {
                // The vivo reg ID arrives through onSuccess, which writes into the same config
                // object that this method returns.
                PushClient.getInstance(context).getRegId(new IPushQueryActionListener() {
                    @Override
                    public void onSuccess(String s) {
                        config.setToken(s);
                    }

                    @Override
                    public void onFail(Integer integer) {

                    }
                });
            }
        }
        Log.d("Push", "getToken: 推送的token==" + config.getToken() + " rom==" + PlatformDetector.getPlatform());
        return config;
    }


    /**
     * 恢复推送
     */
    public static void resumePush(final Context context) {
        if (context == null) {
            return;
        }
        if (PlatformDetector.getPlatform() == Platform2.EMUI) {

        } else if (PlatformDetector.getPlatform() == Platform2.MIUI) {
            MiPushClient.resumePush(context, null);
        } else if (PlatformDetector.getPlatform() == Platform2.OPPO) {

            if (HeytapPushManager.isSupportPush(context)) {
                resumeOppoPush();
            }

        } else if (PlatformDetector.getPlatform() == Platform2.VIVO) {
            if (PushClient.getInstance(context).isSupport()) {
                // vivo resume takes two asynchronous steps. First turnOnPush runs, and only for
                // state code 0 does a getRegId lookup follow, whose reg ID goes to
                // DeviceTokenUploader; that upload is skipped when no one is logged in.
                PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int i) {
                        Logger.info("vivo turnOnPush code==" + i);
                        if (i == 0) {
                            //恢复推送成功后获取token
                            PushClient.getInstance(context).getRegId(new IPushQueryActionListener() {
                                @Override
                                public void onSuccess(String s) {
                                    DeviceTokenUploader.uploadDeviceToken(context, s);
                                }

                                @Override
                                public void onFail(Integer integer) {

                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * oppo恢复推送
     */
    private static void resumeOppoPush() {
        // With no register ID, resumePush is not called; register's onRegister success path calls
        // this method again.
        if (TextUtils.isEmpty(HeytapPushManager.getRegisterID())) {
            return;
        }
        HeytapPushManager.resumePush();

    }

    /**
     * 获取华为推送token
     */
    private static void fetchHmsToken(final Context context) {
        // HmsInstanceId.getToken blocks while it contacts HMS, so it runs on TaskExecutor instead
        // of the caller's thread.
        TaskExecutor.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                try {
                    // read from agconnect-services.json
                    String appId = AGConnectServicesConfig.fromContext(context).getString(
                            "client/app_id");
                    // The HCM scope requests the push token, and a failure throws and is logged by
                    // the catch below rather than reaching the caller.
                    String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                    Log.i("Push", "get token: " + token);
                    if (!TextUtils.isEmpty(token)) {

                    }
                } catch (Exception e) {
                    Log.e("Push", "get token failed, " + e);
                }
            }
        });
    }

    private static void turnOnHmsPush(Context context) {
        // turnOnPush completes asynchronously and the listener only logs the outcome, so register
        // returns before push is on.
        HmsMessaging.getInstance(context).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    Log.i("Push", "openHMSNotification turnOnPush Complete");
                } else {
                    Log.e("Push", "openHMSNotification turnOnPush failed: ret=" + task.getException().getMessage());
                }
            }
        });

    }

    /**
     * 移除所有的通知栏消息
     */
    public static void clearNotifications(Context context) {
        if (context == null) {
            return;
        }
        // MIUI and OPPO clear through their own SDKs, and OPPO only when supported. vivo, when
        // supported, and EMUI instead cancel every notification this app has shown, through
        // NotificationManager.
        if (PlatformDetector.getPlatform() == Platform2.MIUI) {
            MiPushClient.clearNotification(context);
        } else if (PlatformDetector.getPlatform() == Platform2.OPPO) {

            if (HeytapPushManager.isSupportPush(context)) {
                HeytapPushManager.clearNotifications();
            }

        } else if (PlatformDetector.getPlatform() == Platform2.VIVO) {
            if (PushClient.getInstance(context).isSupport()) {
                cancelAllNotifications(context);
            }
        } else if (PlatformDetector.getPlatform() == Platform2.EMUI) {
            cancelAllNotifications(context);
        }

    }

    private static void cancelAllNotifications(Context context) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null, and in that case nothing is cancelled.
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }


}
