/*
 * Runs the long-lived push connection as an Android service. A start request loads a config from
 * the intent, or else from the stored copy, then creates or reuses one static PersistentConnection
 * and starts it. It also attaches a state listener that turns the network watcher and the periodic
 * WatchDog broadcast on or off. An end request tears the connection down, may stop the talk-back
 * call service, and clears the stored config. The local registration flag in DataCache is reported
 * through CommandApi with a bounded retry, and hangupCall sends a call shutdown through
 * CallShutdownApi.
 */
package com.talleno.pushlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.talleno.pushlib.connection.PersistentConnection;
import com.talleno.pushlib.connection.PushUtil;
import com.talleno.pushlib.receiver.EmergencyHelper;
import com.talleno.pushlib.receiver.WatchDog;
import com.talleno.pushlib.di.PushComponentHolder;
import com.talleno.pushlib.api.CallShutdownApi;
import com.talleno.pushlib.api.CommandApi;
import com.talleno.pushlib.model.PushConfig2;
import com.talleno.talkback.LinphoneService;
import com.talleno.talkback.api.TalkBackApi;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.DataCache;
import com.torsano.lib.util.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 *  描述：长连接唯一实现
 */
public class OEPushService extends Service {
    private static OEPushService instance;//服务实例
    /**
     * Set by PushServiceInjector during onCreate, which Android runs before any onStartCommand, so
     * start and end requests can rely on it.
     */
    CommandApi repository;//长连接接口
    public final String configKey = "key_push_start_config";//标识
    /**
     * On each network change the retry count is reset and a connection attempt starts again;
     * pushProxy is checked because it is null before the first start and after an end request.
     */
    private EmergencyHelper connectivityWatcher = new EmergencyHelper(this).setListener(new EmergencyHelper.Callback2() {
        @Override
        public void onNetworkChanged() {
            if (pushProxy != null) {
                pushProxy.resetRetryCount();//重置试次
                pushProxy.startConnection();//重连
            }
        }
    });
    /**
     * Static, so the connection outlives one service instance: onDestroy only detaches the
     * listener, and a later start request reuses the proxy through getOrCreatePushProxy.
     */
    private static PersistentConnection pushProxy;//连接代理
    /**
     * True after a start request and false after an end request; updateLocalState compares it with
     * the state being reported before saving the flag.
     */
    private boolean pushStarted = false;//服务启动状态
    //获取当前实例
    public static OEPushService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        // From Android O on, a service started from the background has to promote itself with
        // startForeground soon after starting, so the notification is posted here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d("OEPushService", "onCreate: startForeground");
            startForegroundNotification();
        }
        // Fills repository and api; the start, end and hangup paths all use them after this point.
        PushComponentHolder.get(this).inject(this);//注入长连接接口
    }
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d("OEPushService", "onStart: startForeground");
            startForegroundNotification();
        }
    }
    /**
     * Creates the notification channel and promotes the service with notification id 19999; if the
     * NotificationManager is unavailable it returns early and the service stays in the background.
     */
    private void startForegroundNotification() {
        Log.d("OEPushService", "onCreate: startForeground");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            String name = "长连接服务";
            String id = "OEPushService_channel_id";
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                return;
            }
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }

            notificationManager.createNotificationChannel(channel);
            // 前台服务
            Notification notification = new NotificationCompat.Builder(this, id)
                    .setContentTitle(getText(R.string.notification_socket_service_title))
                    .setContentText(getString(R.string.notification_socket_service_content))
                    .setSmallIcon(R.drawable.ic_oe_app)
                    .setOngoing(true)//设置常驻 Flag
                    .setAutoCancel(true)
                    .build();
            startForeground(19999, notification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 处理长连接服务的启动与结束请求
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Locks on the class, so start and end requests, which both touch the static pushProxy,
        // run one at a time.
        synchronized (OEPushService.class) {
            int request;
            // A null intent comes from the system restarting a sticky service, and it is treated
            // as a start so the stored config brings the connection back. Because of this mapping,
            // handleEndRequest always receives a non-null intent.
            if (intent == null) {
                request = 1;
            } else {
                request = intent.getIntExtra("request", 1);
            }
            // Request values other than 1 and 2 do nothing but still return START_STICKY.
            switch (request) {
                case 1:
                    PushUtil.logInfo("onStartCommand REQUEST_START " + this.hashCode());
                    handleStartRequest(intent);
                    break;
                case 2:
                    PushUtil.logInfo("onStartCommand REQUEST_END " + this.hashCode());
                    handleEndRequest(intent);
                    break;
            }
            return START_STICKY;
        }
    }

    /**
     * 开启/执行长连接服务
     */
    private void handleStartRequest(Intent intent) {
        PushConfig2 pushStartConfig = null;
        if (intent != null) {
            pushStartConfig = (PushConfig2) intent.getSerializableExtra("config");
        }
        // A config in the intent replaces the stored one; without it, the last stored config is
        // reused, as after a sticky restart.
        if (pushStartConfig != null) {//应用长连接配置信息
            getPrefs().put(configKey, pushStartConfig);
        } else {
            pushStartConfig = (PushConfig2) getPrefs().get(configKey);
        }
        // With nothing passed and nothing stored, for example after an end request removed the
        // key, no connection is started and pushStarted stays unchanged.
        if (pushStartConfig == null) {//不存在配置信息
            PushUtil.logInfo("pushConfig is empty");
            return;
        }
        // When a static proxy already exists it is returned as is, and the config passed here is
        // not applied to it.
        PersistentConnection p = getOrCreatePushProxy(pushStartConfig);//长连接代理对象
        p.startConnection();//开启连接任务
        // The listener is replaced on every start request, so only the latest service instance
        // receives state events. State 1 releases the watcher and stops the broadcaster, state 2
        // applies and starts them, and other states change nothing.
        p.setStateListener(new PersistentConnection.StateListener() {
            @Override
            public void onStateChanged(PersistentConnection.StateEvent event) {
                PushUtil.logInfo("onStateChanged " + event);
                switch (event.state) {
                    case 1:
                        connectivityWatcher.release();
                        getBroadcaster().stop(OEPushService.this);
                        break;
                    case 2:
                        connectivityWatcher.apply();
                        getBroadcaster().start(OEPushService.this);
                        break;
                    default:
                        break;
                }
            }
        });
        pushStarted = true;
        // Reports the registered state with up to three attempts, using the config's app secret as
        // the user id.
        updateLocalState(pushStartConfig.getAppSecret(), true, 3);
    }

    /**
     * 上报本地注册状态，失败时重试
     */
    private void updateLocalState(final String userId, final boolean remoteState, final int remainRetryCnt) {
        // Nothing is sent if the stored flag already matches. With a count of 3, sends happen at
        // 3, 2 and 1, and the call stops at 0.
        if (isLinphoneRegistered() == remoteState || remainRetryCnt <= 0) {
            return;
        }
        // On success the flag is saved only if pushStarted still equals the reported state. For
        // example, a true report whose response arrives after an end request has set pushStarted
        // to false does not store true.
        repository.sendCommand("update_local", userId, remoteState ? 1 : 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object response) {
                if (pushStarted == remoteState) {
                    saveLinphoneRegistered(remoteState);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                // Each failure retries with one fewer attempt, and the early return at zero ends
                // the chain.
                updateLocalState(userId, remoteState, remainRetryCnt - 1);
            }
        });
    }

    /**
     * Defaults to false when nothing is stored, so the first start request sends an update.
     */
    private boolean isLinphoneRegistered() {
        return getPrefs().getBoolean("key_linphone_registe", false);
    }

    private void saveLinphoneRegistered(boolean state) {
        getPrefs().put("key_linphone_registe", state);
    }

    @Override
    public void onDestroy() {
        // Stops the watcher and the broadcast but does not end the connection; only
        // handleEndRequest does that. Detaching the listener stops the static proxy from calling
        // back into this destroyed instance.
        instance = null;
        connectivityWatcher.release();
        if (broadcaster != null) {
            broadcaster.stop(this);
        }
        if (pushProxy != null) {
            pushProxy.setStateListener(null);
        }
        super.onDestroy();
    }

    /**
     * 关闭长连接服务
     */
    private void handleEndRequest(Intent intent) {
        // Cleared first, so a pending success callback for a true report no longer saves true.
        pushStarted = false;
        PushUtil.logInfo("endPushService");
        if (pushProxy != null) {
            PushUtil.logInfo("endPushService clearPushProxy " + pushProxy.hashCode());
            pushProxy.setStateListener(null);
            pushProxy.endPersistentConnection();
            // With the static field nulled, the next start request builds a new proxy from its own
            // config.
            pushProxy = null;
        }
        if(CommonUtil.isServiceRunning(this, LinphoneService.class)){
            // 停止通话服务
            TalkBackApi.getInstance(this).stopTalkBackServiceNoNeedLogout();
        }
        PushConfig2 pushStartConfig = (PushConfig2) getPrefs().get(configKey);
        if (pushStartConfig != null) {
            // The boolean stored under the "config" extra decides whether the offline state is
            // reported, with a single attempt.
            boolean withOffline = intent.getBooleanExtra("config", false);
            if (withOffline) {
                // This runs before the flag is cleared: updateLocalState compares the stored flag
                // with false, so clearing it first would make it return without sending. The flag
                // is then cleared at once, without waiting for the response.
                updateLocalState(pushStartConfig.getAppSecret(), false, 1);
            }
            saveLinphoneRegistered(false);
        }
        // With the config gone, a later sticky restart with a null intent finds nothing and stays
        // idle.
        getPrefs().remove(configKey);
        if (broadcaster != null) {
            broadcaster.stop(this);
        }
    }

    /**
     * Created lazily on the first state change and kept for the service's life. Its interval comes
     * from the proxy's config at creation and is not updated when a new proxy is made.
     */
    private WatchDog broadcaster;

    /**
     * 待机广播
     */
    private WatchDog getBroadcaster() {
        // Reads pushProxy, so it is only called while a proxy exists, as it is from the state
        // listener.
        if (broadcaster == null) {
            Intent intent = new Intent("com.talleno.service.PUSH");
            // The explicit package keeps the wake broadcast inside this app.
            intent.setPackage(getPackageName());
            broadcaster = new WatchDog().setInterval(pushProxy.getConfig().getKeepAliveInterval()).setIntent(intent);
        }
        return broadcaster;
    }

    /**
     * 数据存储类
     */
    private DataCache getPrefs() {
        return DataCache.getInstance(this);
    }

    /**
     * 长连接代理实例
     */
    private PersistentConnection getOrCreatePushProxy(PushConfig2 pushStartConfig) {
        if (pushProxy == null) {
            PushUtil.logInfo("create PushProxy");
            pushProxy = new PersistentConnection(this, pushStartConfig);
        }
        return pushProxy;
    }

    /**
     * Injected together with repository; only hangupCall uses it.
     */
    CallShutdownApi api;

    /**
     * 挂断请求
     *
     * @param sessionId 会话id
     */
    public void hangupCall(String sessionId, String callId) {
        // Sends the shutdown with type 1 on an IO thread and logs on the main thread. Only a
        // non-null response with code "200" counts as success, anything else is logged as a
        // failure, and errors are only printed.
        api.shutdownCall(sessionId, callId, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse response) {
                if (response != null && "200".equals(response.getCode())) {
                    Logger.info("CallMessageReceiver", "hangupCall success !!!");
                } else {
                    Logger.error("CallMessageReceiver", "hangupCall fail !!!");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

}
