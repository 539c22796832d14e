/*
 * Routes push broadcasts for calls, intercom and door rings to activities, package-scoped
 * broadcasts and notifications. onReceive handles one third-party-channel action itself: it reads
 * JSON from the "content" extra and chooses a branch by the "typeC" extra. Every other intent goes
 * to the base receiver, and handleMessage switches on a numeric flag with JSON already parsed.
 * Static state (currentMessage, isCalling, lastCallKey, dialog) is shared by all instances and is
 * public where marked. openCallPanel2 uses currentMessage and isCalling to reopen the screen for a
 * repeated call id or to hang up a new call while one is active.
 */
package com.talleno.call.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talleno.call.R;
import com.talleno.call.callnotify.CallNotificationBuilder;
import com.talleno.call.listener.CallActionListener;
import com.talleno.call.merchant.MerchantNotifier;
import com.talleno.call.models.CallMessage;
import com.talleno.call.models.HangUpInfo;
import com.talleno.call.models.SellerInfo;
import com.talleno.call.notice.NoticeManager;
import com.talleno.call.notice.RingPlayer;
import com.talleno.pushlib.OEPushService;
import com.talleno.pushlib.model.PushMessage;
import com.talleno.pushlib.provide.OEPushReceiver;
import com.talleno.talkback.LinphoneService;
import com.talleno.talkback.util.TalkbackRegister;
import com.talleno.talkback.common.CallState;
import com.torsano.cbase.di.PreferenceStore;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.cnetwork.http.interceptor.HeaderInterceptor;
import com.torsano.commerce.talkback.TalkbackUtils;
import com.torsano.config.AppConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.LocalBroadcastHelper;
import com.torsano.lib.util.Logger;
import com.squareup.okhttp.OkHttpClient;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Query;

public class CallMessageReceiver extends OEPushReceiver {

    public static final String logTag = "CallMessageReceiver";

    /**
     * Set true when a new call starts ringing in openCallPanel2 and set false only by cmd 3 and
     * cmd 4 in dispatchCallMessage; volatile, so a write on one thread is seen by others without
     * locking.
     */
    public static volatile boolean isCalling = false;

    /**
     * Starts empty; cmd 2 door messages overwrite it with callId + "-:-" + image, e.g. id "a1" and
     * image "p.jpg" give "a1-:-p.jpg".
     */
    public static String lastCallKey = "";

    /**
     * Most recently accepted call or door message, set by openDoorRing, by handleDoorMessage for
     * cmd 1 and by openCallPanel2; being static, it outlives any one receiver instance within the
     * process.
     */
    private static CallMessage currentMessage; // 当前请求的数据

    private Gson gson;

    /**
     * One Gson per receiver instance, used for every payload parse below.
     */
    public CallMessageReceiver() {
        gson = new Gson();
    }

    public static void setCurrentMessage(CallMessage message) {
        currentMessage = message;
    }

    public static CallMessage getCurrentMessage() {
        return currentMessage;
    }

    /**
     * Notice for the ringing call, assigned in openCallPanel2 and set back to null by its answer
     * callback.
     */
    public static CallNotificationBuilder.ActiveCallNotice dialog = null;

    /**
     * Path is relative to the base URL built in reportCallToServer, so the request goes to that
     * base + "/visibletalk/call/app/receive" with three query parameters.
     */
    public interface CallApi {
        @GET("call/app/receive")
        Observable<BaseResponse> receiveCall(
                @Query("callId") String callId,
                @Query("callAccount") String callAccount,
                @Query("type") int type
        );
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log(logTag, "onReceive() 111");
        // Only an exact action match is handled here; a null intent or action falls through to the
        // base receiver.
        if (intent != null && intent.getAction() != null && intent.getAction().equals("com.torsano.oeshop.push.third.CALL")) { // 第三方通道推送的呼叫消息
            Log.i(logTag, "onRecevier third");
            String content = intent.getStringExtra("content");
            // The content is parsed as a CallMessage before typeC is read, so all three branches
            // get the same payload type.
            CallMessage message = gson.fromJson(content, CallMessage.class);
            Log.i(logTag, "onReceiver third " + message.getCallId());
            // A missing typeC extra reads as 0 and takes the default branch as a live, non-cached
            // call message.
            int typeC = intent.getIntExtra("typeC", 0);
            if (typeC == 4532) {
                handleDoorMessage(context, message);
            } else if (typeC == 4529) {
                openDoorRing(context, message);
            } else {
                dispatchCallMessage(context, message, false);
            }

        } else {
            Logger.log(logTag, "onReceive() super");
            super.onReceive(context, intent);
        }
    }

    @Override
    public void handleMessage(Context context, PushMessage pushMessage, int flag, JsonObject content) {
        Logger.log(logTag, "onReceive() 222 flag:" + flag);

        // While the stored default string is empty, every push is dropped, including flag 4517
        // below.
        if(TextUtils.isEmpty(PreferenceStore.getInstance(context).getDefaultString())){
            Logger.log(logTag, "onReceive() DataProvider.getInstance(context).getXid() is null");
            return;
        }

        // Flag 4517 is dispatched even for cached replays, and the cache state is passed through
        // to openCallPanel2, which only logs it.
        switch (flag) {
            case 4517:
                dispatchCallMessage(context, gson.fromJson(content, CallMessage.class), pushMessage.isFromCache());
                break;
        }

        // Every other flag is acted on only for fresh pushes; a cached replay returns here, so old
        // intercom, hang-up or door events are not repeated.
        if(pushMessage.isFromCache()) {
            return;
        }

        switch (flag){
            case 4045:
                Logger.log(logTag, "onReceive() start FLAG_IQ.");
                //  -----------------------IQ对讲------------------
                SellerInfo sellerInfo = gson.fromJson(content, SellerInfo.class);

                // The shared CallState.isCalling, not this class's isCalling, decides this branch;
                // when a call is active, the new one is reported hung up to the merchant service
                // with 2 and "video_calling".
                if (!CallState.isCalling) { // 启动 IQInCallActivity
                    Logger.log(logTag, "onReceive() start FLAG_IQ ok.");
                    Intent doNotifationIntent = new Intent("com.torsano.oeshop.component.talkback.IQInCallActivity");
                    doNotifationIntent.putExtra("seller_incall", sellerInfo);
                    doNotifationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(doNotifationIntent);
                    // In the foreground a notification is also shown next to the started activity.
                    if(CommonUtil.isAppInForeground(context)){
                        showNotification3(context, doNotifationIntent, context.getString(R.string.iq_call_vedio_incall_title), context.getString(R.string.iq_call_vedio_incall_content));
                    }
                } else {
                    Logger.log(logTag, "onReceive() FLAG_IQ has already started.");
                    TalkbackUtils.notifyHangUp(context, TalkbackUtils.getMerchantService(context), sellerInfo.getCallId(), 2, "video_calling");
                }
                break;
            case 4046: // 呼叫中挂断
                Logger.log(logTag, "onReceive() send hangUp broadcast.");
                Intent intent = new Intent();
                HangUpInfo hangUpInfo = gson.fromJson(content, HangUpInfo.class);
                intent.setAction("action_notifi_hangup");
                intent.putExtra("hangup_info", hangUpInfo);
                // Setting the package limits the hang-up broadcast to this app's own receivers.
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
                break;
            case 4529:
                openDoorRing(context, gson.fromJson(content, CallMessage.class));
                break;
            // Flags 4530 and 4531 send the same broadcast; only 4530 adds type "deal", so a
            // receiver tells them apart by whether that extra is present.
            case 4530: // 自动关闭提示语音界面
            case 4531:
                Intent intent2 = new Intent("com.torsano.oeshop.action.doorring.finish");
                if(4530 == flag){
                    intent2.putExtra("type", "deal");
                }
                intent2.setPackage(context.getPackageName());
                context.sendBroadcast(intent2);
                break;
            case 4532: // 门铃通知（处理）
                Log.e(logTag, content.toString());
                handleDoorMessage(context, gson.fromJson(content, CallMessage.class));
                break;
        }
    }

    /**
     * Stores the message as current before the door ring screen opens with it as "data";
     * FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
     */
    private void openDoorRing(Context context, CallMessage callMessage) {
        currentMessage = callMessage;
        Intent intent = new Intent("com.torsano.oeshop.action.OPEN_DOOR_RING");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(context.getPackageName());
        intent.putExtra("data", callMessage);
        context.startActivity(intent);
    }

    private void handleDoorMessage(Context context, CallMessage callMessage) {
        // A null message is ignored; this path can get null when the content extra is missing.
        if (callMessage == null) {
            return;
        }
        int cmd = callMessage.getCmd();
        Intent intent = null;

        // Only cmd 1 becomes the current message and opens the ask screen; any other cmd is sent
        // as a change broadcast whose type is the cmd as a string, e.g. 3 gives "3", together with
        // the message and its memo.
        if (1 == cmd) {//发送指令开门界面
            currentMessage = callMessage;
            intent = new Intent("com.torsano.oeshop.action.OPEN_DOOR_ASK");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.setPackage(context.getPackageName());
            intent.putExtra("data", callMessage);
            context.startActivity(intent);

        } else {

            // Only cmd 2 records lastCallKey before its broadcast.
            if (2 == cmd) {
                String tmp = callMessage.getCallId() + "-:-" + callMessage.getImage();
                lastCallKey = tmp;
            }
            intent = new Intent("com.torsano.oeshop.action.doorask.change");
            intent.putExtra("type", "" + cmd);
            intent.putExtra("data", callMessage);
            intent.putExtra("msg", callMessage.getMemo());
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }

    }
    /**
     * 呼叫多状态处理
     *
     * @param context
     * @param message
     */
    private void dispatchCallMessage(Context context, CallMessage message, boolean isCacheMsg) {
        // Cmd 2, 3 and 4 send the same local action with calling set to 1, 2 and 3. Cmd 3 and 4
        // also dismiss the ringing notice and clear isCalling so the next call can ring. Cmd 1
        // opens the call panel, cmd 10 sends a broadcast, and any other value does nothing.
        int cmd = message.getCmd();
        switch (cmd) {
            case 1://请求呼叫
                openCallPanel2(context, message, isCacheMsg);
                break;
            case 2:
                Log.i(logTag, "message Receiver img:" + message.getImage());
                Intent intent = new Intent("com.talleno.push.calling.local");
                intent.putExtra("calling", 1);
                intent.putExtra("data", message);
                LocalBroadcastHelper.send(context, intent, true);
                break;
            case 3:
                intent = new Intent("com.talleno.push.calling.local");
                intent.putExtra("calling", 2);
                intent.putExtra("data", message);
                LocalBroadcastHelper.send(context, intent, true);
                NoticeManager.getInstance().dismissCall();
                Logger.log(logTag, "onLinphone Call TYPE_CLOSED 3");
                isCalling = false;
                break;
            case 4:
                intent = new Intent("com.talleno.push.calling.local");
                intent.putExtra("calling", 3);
                intent.putExtra("data", message);
                LocalBroadcastHelper.send(context, intent, true);
                NoticeManager.getInstance().dismissCall();
                Logger.log(logTag, "onLinphone Call TYPE_CALLED 4");
                isCalling = false;
                break;
            case 10: // 启动 Linphone
                intent = new Intent("com.torsano.oeshop.talkback.START_LINPHONE");
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
                break;
        }
    }

    private void openCallPanel2(Context context, CallMessage message, boolean isCacheMsg) {
        // A call id equal to the current message's reopens the call screen from the stored message
        // and skips reporting, ringing and every flag change, so a repeated push only brings the
        // screen back.
        if (getCurrentMessage() != null && getCurrentMessage().getCallId() != null
                && getCurrentMessage().getCallId().equals(message.getCallId())) {
            enterOutCallActivity(context, getCurrentMessage());
            return;
        }
        // Stored before the novelty and busy checks, so a call that is then rejected still becomes
        // the current message.
        setCurrentMessage(message);

        cancelNotifications(context);

        // The server is told of receipt before the checks below, so a call hung up as busy is
        // still reported.
        reportCallToServer(message.getCallId(), context);


        Logger.log(logTag, "openCallPanel() enter. 111 isFromCache:" + isCacheMsg);
        NoticeManager noticeManager = NoticeManager.getInstance();
        // NoticeManager keeps its own record of seen call ids, separate from currentMessage; a
        // call it has already seen returns here without ringing.
        if (!noticeManager.isNewCall(message.getCallId())) {
            return;
        }

        Logger.log(logTag, "openCallPanel() mIsCalling:" + isCalling + ", callId: " + message.getCallId());
        // Busy when the local flag is set or the id registered by TalkbackRegister equals this
        // call id; the new call is then hung up through the push service with its sip account.
        if (isCalling || TalkbackRegister.getCallId(context).equals(message.getCallId())) { // 处于呼叫中，推送挂断
            OEPushService.getInstance().hangupCall(message.getCallId(), message.getSipAccount());
            return;
        }
        // Set before the UI is built, so a second call arriving meanwhile takes the busy branch.
        isCalling = true;

        Intent notiIntent = new Intent("com.torsano.oeshop.action.DOOR_NOTIFY");
        notiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notiIntent.setPackage(context.getPackageName());

        String sipAccount = message.getSipAccount();
        Logger.log(logTag, "openCallPanel() sipAccount:" + sipAccount);
        // The last two characters decide robot origin, e.g. "1001td" gives true and "1001ab"
        // false; extendInfo is attached only when true.
        boolean isFromRobot = sipAccount.substring(sipAccount.length() - 2).equals("td");
        Intent callIntent = new Intent("com.torsano.oeshop.component.talkback.outCallActivity");
        // The explicit class name sets the target component directly, so the action string does
        // not decide which activity opens.
        callIntent.setClassName("com.torsano.oeshop", "com.torsano.oeshop.component.talkback.OutCallActivity");
        callIntent.putExtra("callId", message.getCallId());
        callIntent.putExtra("VideoEnabled", true);
        callIntent.putExtra("callAccount", sipAccount);
        callIntent.putExtra("fromRobot", isFromRobot);
        if (isFromRobot) {
            String extendInfo = message.getExtendInfo();
            Logger.log(logTag, "openCallPanel() extendInfo:" + extendInfo);
            callIntent.putExtra("extendInfo", extendInfo);
        }
        callIntent.setPackage(context.getPackageName());
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // open notification dialog.
        RingPlayer ringPlayer = new RingPlayer(context);
        // The answer callback stops the ring and clears dialog; it captures this ringPlayer, so it
        // stops the same player started below.
        dialog = CallNotificationBuilder.create().setText("可视对讲呼叫中，点击查看").setTitle("可视对讲").setCallIntent(callIntent).setListener(new CallActionListener() {
            @Override
            public void onAnswer() {
                ringPlayer.stop();
                dialog = null;
            }
        })
                .show(context.getApplicationContext());
        // Ringing starts only after the notice is shown, and NoticeManager then gets both the
        // dialog and the player, so dismissCall in dispatchCallMessage can reach them.
        ringPlayer.startRingingWithResource(R.raw.merchant_ring_in, true);
        // set up notice manager.
        noticeManager.setup(dialog, ringPlayer);

        // The call screen opens last, and after it the shared CallState flag and the
        // LinphoneService call state are set.
        context.startActivity(callIntent);
        CallState.isCalling = true;
        LinphoneService.setCallState(1);
    }
    /**
     * Builds the same call-screen intent as openCallPanel2 but without reporting, ringing or flag
     * changes; a null message returns first, and being public static it can reopen the screen from
     * outside this class.
     */
    public static void enterOutCallActivity(Context context, CallMessage message){
        Log.d(logTag, "enterOutCallActivity callMessage: " + message);
        if (message == null) {
            return;
        }
        Intent notiIntent = new Intent("com.torsano.oeshop.action.DOOR_NOTIFY");
        notiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notiIntent.setPackage(context.getPackageName());

        String sipAccount = message.getSipAccount();
        Logger.log(logTag, "openCallPanel() sipAccount:" + sipAccount);
        boolean isFromRobot = sipAccount.substring(sipAccount.length() - 2).equals("td");
        Intent callIntent = new Intent("com.torsano.oeshop.component.talkback.outCallActivity");
        callIntent.setClassName("com.torsano.oeshop", "com.torsano.oeshop.component.talkback.OutCallActivity");
        callIntent.putExtra("callId", message.getCallId());

        callIntent.putExtra("VideoEnabled", true);
        callIntent.putExtra("callAccount", sipAccount);
        callIntent.putExtra("fromRobot", isFromRobot);
        if (isFromRobot) {
            String extendInfo = message.getExtendInfo();
            Logger.log(logTag, "openCallPanel() extendInfo:" + extendInfo);
            callIntent.putExtra("extendInfo", extendInfo);
        }
        callIntent.setPackage(context.getPackageName());
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(callIntent);
    }

    public static void cancelNotifications(Context context) {
        // Notifications are cleared for only two manufacturers, matched after lowercasing
        // Build.MANUFACTURER; an empty value or any other maker returns without touching
        // notifications.
        String device = Build.MANUFACTURER;
        if (TextUtils.isEmpty(device)) return;
        device = device.toLowerCase();
        if (!"vivo".equals(device) && !"oppo".equals(device)) return;

        NotificationManager nm = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            // cancelAll removes every notification this app has posted, not just call ones.
            nm.cancelAll();
        }
    }

    // 上报视频对讲服务器
    private void reportCallToServer(String callId, Context context) {
        // Each report builds a new client and Retrofit instance; HeaderInterceptor adds its
        // headers to every request from this client.
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.interceptors().add(new HeaderInterceptor());
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppConfig.getSwitchApiAppUrl() + "/visibletalk/")
                .addConverterFactory(GsonConverterFactory2.createDefault())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        CallApi callApi = retrofit.create(CallApi.class);
        // Sends the stored app key as callAccount and type 5. The work runs and is observed on io
        // threads, and results and errors are only logged, so a failed report never blocks the
        // call flow.
        callApi.receiveCall(callId, PreferenceStore.getInstance(context).getAppKey(), 5)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.d(logTag, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse o) {
                        Log.d(logTag, "onNext: " + o.getCode());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public Scheduler getObserveScheduler() {
        // Main thread is the scheduler this receiver hands to its base class for observing.
        return AndroidSchedulers.mainThread();
    }

    private void showNotification3(Context context, Intent intent, String text, String content) {
        Logger.log(logTag, "showNotification() enter.");
        // A new notifier is created for every notification; the intent is passed as its target.
        MerchantNotifier notifier = new MerchantNotifier(context);
        notifier.showNotification(intent, text, content);
    }
}
