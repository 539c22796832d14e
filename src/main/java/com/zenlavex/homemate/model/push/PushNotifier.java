/*
 * Sends each typed push message either to in-app listeners or to a system notification, depending
 * on whether the app is in the foreground. dispatchMessage first asks LoadUtil to reload message
 * lists for matching types. In the foreground it hands the message to listeners. In the background
 * it cancels the earlier notification with the same message key, posts a new one through
 * postNotification and showNotification, and caches the message under that key. Both paths can end
 * by passing the message to InfoPushDispatcher. One shared builder and a static id counter are
 * reused for every notification, so building and posting run under locks.
 */
package com.zenlavex.homemate.model.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.zenlavex.homemate.dispatch.InfoPushDispatcher;
import com.zenlavex.homemate.dao.DeviceDao;
import com.zenlavex.homemate.model.family.FamilyManager;
import com.zenlavex.homemate.util.AppTool;
import com.zenlavex.homemate.util.CollectionUtils;
import com.zenlavex.homemate.util.LoadUtil;
import com.zenlavex.homemate.util.MyLogger;
import com.zenlavex.homemate.util.PhoneUtil;
import com.zenlavex.homemate.util.SoundUtil;
import com.zenlavex.homemate.util.StringUtil;
import com.zenlavex.vihomelib.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.mina.util.ConcurrentHashSet;

public class PushNotifier implements Handler.Callback {

    //lock
    private static final String lock = "b";
    private static PushNotifier instance;
    /**
     * Last id passed to NotificationManager. It is incremented before each post, so the first
     * notification gets 1.
     */
    private static int notificationId;
    /**
     * Notification ids posted under each key of the form userName_infoType; for example, user u1
     * and type 12 give the key u1_12. Only showNotification reads or writes this map.
     */
    private final Map<String, Set<Integer>> notifyIdsByKey = new HashMap<>();
    /**
     * 通知是否暂停
     */
    public static boolean notificationsPaused = false;
    private Context context;
    private DeviceDao deviceDao;
    /**
     * Reused for every notification. Each post overwrites its content intent, texts, sound, time
     * and priority, which is why calls on it are serialized.
     */
    private NotificationCompat.Builder builder;
    /**
     * Latest background message for each message key. It is kept so the next message with the same
     * key can cancel the earlier notification through the stored notify id.
     */
    private ConcurrentHashMap<String, InfoPushMsg> pendingMessages = new ConcurrentHashMap<>();
    private Set<PushMessageListener> listeners = new ConcurrentHashSet<>();

    /**
     * Gives each PendingIntent its own request code. With FLAG_UPDATE_CURRENT, a repeated code for
     * the same component would overwrite the extras of an earlier notification that is still
     * shown.
     */
    private int requestCode = 0;

    private int nextRequestCode() {
        return requestCode++;
    }

    private PushNotifier(Context context) {
        this.context = context;
        initBuilder();
        deviceDao = DeviceDao.getInstance();
    }

    /**
     * Only the first caller's context is kept; later calls return the existing instance.
     */
    public static PushNotifier getInstance(Context context) {
        if (instance == null) {
            createInstance(context);
        }
        return instance;
    }

    private String buildKey(String userId, int type) {
        return concatenate(userId, "_" + type);
    }


    private String concatenate(String userId, String suffix) {
        return new StringBuilder().append(userId).append(suffix).toString();
    }

    /**
     * Starts from an empty Intent; postNotification fills in its component, extras and flags.
     */
    private void notifyMessage(final InfoPushMsg infoPushMsg, String notificationActivityUrl) {
        Intent intent = new Intent();
        postNotification(infoPushMsg, notificationActivityUrl, intent);
    }


    private void postNotification(final InfoPushMsg infoPushMsg, String notificationActivityUrl, Intent intent) {
        // Nothing is posted without a message or a target activity class name, and, a few lines
        // below, without text.
        if (infoPushMsg == null || TextUtils.isEmpty(notificationActivityUrl)) {
            return;
        }
        synchronized (lock) {
            /**
             * message  消息内容
             * title  通知栏上声音消息
             * userName 用户账号
             * intent  点击通知栏进入app消息意图，可进入指定的activity
             */
            String message = infoPushMsg.getText();
            String title = message;
            String userName = infoPushMsg.getUserId();
            if (StringUtil.isEmpty(infoPushMsg.getText())) {
                return;
            }
            try {

                // notificationActivityUrl is used as a class name resolved against this app's
                // context.
                intent.setComponent(new ComponentName(context, notificationActivityUrl));
                intent.putExtra("infoPushMsg", infoPushMsg);
                intent.putExtra("isFromNotification", true);

                int flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;
                intent.setFlags(flags);
                // The tab name is passed as selectMainTab only when the target is the main
                // activity and a tab is given.
                if (infoPushMsg != null && "com.zenlavex.homemate.common.main.MainActivity".equals(infoPushMsg.getMsgActivityUrl())
                        && !TextUtils.isEmpty(infoPushMsg.getSwitchTabFragmentUrl())) {
                    intent.putExtra("selectMainTab", infoPushMsg.getSwitchTabFragmentUrl());
                }
                PendingIntent contentIntent = PendingIntent.getActivity(context, nextRequestCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // The content intent is set on the shared builder before showNotification builds,
                // so this must stay ahead of that call.
                builder.setContentIntent(contentIntent);

                String key = buildKey(userName, infoPushMsg.getInfoType());
                // SoundUtil decides from the message whether the notification gets the default
                // sound.
                boolean playSound = SoundUtil.playSound(context, infoPushMsg);
                showNotification(infoPushMsg, userName, title, message, System.currentTimeMillis(), key, playSound);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * 显示通知消息
     *
     * @param message              消息内容
     * @param title                通知内容
     * @param when                 显示时间
     * @param key                  key值传入规则:用户账号_推送类型
     * @param playSoundAccordingly 是否播放通知音
     */
    private synchronized void showNotification(InfoPushMsg infoPushMsg, String userName, String title, String message, long when, String key,
                                               boolean playSoundAccordingly) {
        if (context == null || notificationsPaused || concatenate(userName, "").equals(key)) {
            return;
        }
        try {
            builder.setContentTitle(context.getResources().getString(R.string.app_name));
            builder.setTicker(title);
            builder.setContentText(message);
            if (playSoundAccordingly) {
                builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
            } else {
                builder.setSound(null);
            }

            builder.setWhen(when);
            Notification notification;
            if (PhoneUtil.getAndroidSdk(context) >= 16) {//Jelly Bean及以上
                builder.setPriority(Notification.PRIORITY_MAX);
                notification = builder.build();
            } else {
                builder.setPriority(Notification.PRIORITY_DEFAULT);
                notification = builder.build();
            }

            // Auto cancel removes the notification once the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The id is taken from the pre-incremented static counter and stored on the message,
            // so dispatchMessage can cancel it when a later message with the same key arrives.
            notificationManager.notify(++notificationId, notification);
            if (infoPushMsg != null) {
                infoPushMsg.setNotifyId(notificationId);
            } else {
                MyLogger.kLog().w("infoPushMsg is null.");
            }
            MyLogger.kLog().i("Notify msg " + infoPushMsg);
            // Adds the new id to the set for this key and creates the set on first use.
            Set<Integer> notifyIds = null;
            if (notifyIdsByKey.containsKey(key)) {
                notifyIds = notifyIdsByKey.get(key);
                notifyIds.add(notificationId);
            } else {
                notifyIds = new HashSet<>();
                notifyIds.add(notificationId);
            }
            notifyIdsByKey.put(key, notifyIds);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        }
    }

    private void initBuilder() {
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
            builder = new NotificationCompat.Builder(context);
            builder.setOngoing(false)
                    .setLargeIcon(bitmap)
                    .setSmallIcon(R.drawable.notification_logo);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        }

    }

    /**
     * Also resets the static id counter to 0 when the single instance is created.
     */
    private static synchronized void createInstance(Context context) {
        if (instance == null) {
            instance = new PushNotifier(context);
            notificationId = 0;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Reports every Message as handled without acting on it.
        return true;
    }

    /**
     * 根据消息信息加载用户消息
     */
    private void loadUserMessage(InfoPushMsg infoPushMsg) {
        if (infoPushMsg != null) {
            int infoType = infoPushMsg.getInfoType();
            int messageType = infoPushMsg.getMessageType();
            String familyId = infoPushMsg.getFamilyId();
            // A null message is ignored. The reload happens only for types accepted by
            // InfoPushTypeChecker and is scoped to the message's family.
            if (InfoPushTypeChecker.isUserMessageType(infoType)) {
                LoadUtil.queryUserMessage(messageType, familyId);
            }
        }
    }

    private void loadLatestMessages(InfoPushMsg infoPushMsg) {
        if (infoPushMsg != null) {
            int infoType = infoPushMsg.getInfoType();
            String familyId = infoPushMsg.getFamilyId();
            if (InfoPushTypeChecker.isLatestMessageType(infoType)) {
                LoadUtil.queryLatestMessages(familyId);
            }

        }
    }

    /**
     * Cancel notification by its id.
     *
     * @param notifyId The id of Notification.
     */
    public void cancelNotification(int notifyId) {
        MyLogger.kLog().d("Cancel notify which id is " + notifyId);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notifyId);
    }

    public interface PushMessageListener {
        void onPushMessage(InfoPushMsg infoPushMsg);
    }

    /**
     * 消息分发
     */
    public void dispatchMessage(InfoPushMsg message) {
        //根据消息的类型加载信息
        loadUserMessage(message);
        // Reloading happens before the foreground check, so the lists are refreshed even when no
        // notification or dialog follows.
        loadLatestMessages(message);
        if (AppTool.isAppOnForeground(context)) {
            //如果app处于打开时,直接显示消息,无需通知
            if (!message.isShowDialogOnApp()) {
                //不显示该条信息，直接返回
                MyLogger.wlog().w("App is onForeGround and infoPushMsg showDialogOnApp is false");
                return;
            }
            if (CollectionUtils.isNotEmpty(listeners)) {
                for (PushMessageListener listener : listeners) {
                    if (listener != null) {
                        listener.onPushMessage(message);
                    }
                }
                return;
            } else {
                MyLogger.kLog().w("mOnPushMessageListeners is empty");
            }
        } else {
            //如果app没有处于打开状态，通知消息，并且将此消息加入通知栏
            //获取相同key的上一条消息的通知id，若ID有值，则取消其通知栏消息,同一设备的多个动作只显示最后一条动作
            String msgKey = message.getMsgKey();
            if (!TextUtils.isEmpty(msgKey)) {
                InfoPushMsg infoPushMsg = pendingMessages.get(msgKey);
                // A cached message with notify id -1 is skipped. For example, two background
                // pushes with the same key: the first posts id 5, the second cancels 5 and posts
                // 6.
                if (infoPushMsg != null && infoPushMsg.getNotifyId() != -1) {
                    cancelNotification(infoPushMsg.getNotifyId());
                }
            } else {
                MyLogger.kLog().d("msgKey is empty");
            }
            // This check runs after the cancel, so a message that should not notify still removes
            // the older notification with its key.
            if (!message.isNotification()) {
                //无需通知消息，直接退出
                return;
            }

            // A message for the currently selected family opens its own activity; a message for
            // another family uses its notification activity instead.
            if (message.isSameFamily(FamilyManager.getCurrentFamilyId(), message.getFamilyId())) {
                if (!TextUtils.isEmpty(message.getMsgActivityUrl())) {
                    notifyMessage(message, message.getMsgActivityUrl());
                }
            } else {
                if (!TextUtils.isEmpty(message.getNotificationActivityUrl())) {
                    notifyMessage(message, message.getNotificationActivityUrl());
                }
            }
            /**
             * 将没有处理的消息缓存，并取消相同设备的通知消息(保证同一个设备相同的事件，通知栏只出现一条信息)
             */
            if (msgKey != null) {
                // The message is cached even when no notification was posted for it, such as when
                // its text is empty.
                pendingMessages.put(msgKey, message);
            }

            // In the background, the dispatcher receives only messages flagged to show a dialog
            // after the app is entered.
            if (!message.isShowDialogAfterEnterApp()) {
                /**
                 * 无需显示dialog，直接退出
                 */
                return;
            }
        }
        // Reached in the foreground when there are no listeners, or in the background for messages
        // carrying that flag.
        InfoPushDispatcher.getInstance().dispatch(message);
    }


}
