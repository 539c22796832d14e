/*
 * Receives push broadcasts from the JPush SDK, plus two app-defined click actions, and routes each
 * push by its numeric typeC code to notifications, screens, preferences, alarm sounds or the
 * foreground activity. onReceive first fills the injected fields and reads the vibrator. It drops
 * the broadcast when the session has no token, then branches on the intent action: custom
 * messages, notifications received, notifications opened, and two actions that start a wrapped
 * intent. Payloads arrive as a JSON string under EXTRA_EXTRA and are read with Gson into
 * BaseReceiveExtras and other models. Pushes without a numeric typeC go to handleAiotMessage and
 * then handleSilentPush. The static alarmPlayer and vibrator are shared by every path that starts
 * or stops the alarm sound.
 */
package com.torsano.oeshop.receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torsano.commerce.activities.CouponDetailActivity;
import com.torsano.commerce.activities.CouponShopDetailActivity;
import com.torsano.config.AppConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.Logger;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.BaseApi;
import com.torsano.oeshop.api.MessageApi;
import com.torsano.oeshop.common.tools.AuthRefreshHelper;
import com.torsano.oeshop.common.tools.ClickPushNotificationHelper;
import com.torsano.oeshop.common.tools.DoorVoiceHelper;
import com.torsano.oeshop.common.tools.MessageObserver;
import com.torsano.oeshop.common.tools.PushUpdateHelper;
import com.torsano.oeshop.component.wellavo.activity.WifiCatEyeActivity;
import com.torsano.oeshop.component.wellavo.activity.XMCallingActivity;
import com.torsano.oeshop.component.family.activity.ComplaintInfoActivity;
import com.torsano.oeshop.component.family.activity.LawPropagandaDetailActivity;
import com.torsano.oeshop.component.family.activity.RepairInfoActivity;
import com.torsano.oeshop.component.family.activity.VisitorPassActivity;
import com.torsano.oeshop.component.life.fragment.GoodSaleFragment;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.component.me.activity.MsgCenterActivity;
import com.torsano.oeshop.component.me.activity.MyNewFeedBackDetailActivity;
import com.torsano.oeshop.component.property.activity.PropertyMainActivity;
import com.torsano.oeshop.data.AccessServiceLauncher;
import com.torsano.oeshop.data.AdRouter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.PushNotifier;
import com.torsano.oeshop.models.BaseReceiveExtras;
import com.torsano.oeshop.models.FamilyPushBean;
import com.torsano.oeshop.models.FeedbackMsgReceiveExtras;
import com.torsano.oeshop.models.HtmlNotify;
import com.torsano.oeshop.models.OpenDoorMsgReceiveExtras;
import com.torsano.oeshop.models.PropertyBean;
import com.torsano.oeshop.models.RedPageNotify;
import com.torsano.oeshop.models.VotingMessage;
import com.torsano.oeshop.models.orivibo.OrvMsgReceiveExtras;
import com.torsano.oeshop.reactnative.model.ApplyInfo;
import com.torsano.oeshop.reactnative.model.PushBean;
import com.torsano.oeshop.reactnative.reactactivity.BankCardActivity;
import com.torsano.oeshop.reactnative.reactactivity.CertificateActivity;
import com.torsano.oeshop.reactnative.reactactivity.FeebiApplyActivity;
import com.torsano.oeshop.reactnative.reactactivity.HomeSecurityActivity;
import com.torsano.oeshop.reactnative.reactactivity.LifePayListActivity;
import com.torsano.oeshop.reactnative.reactactivity.ZenlavexSmartHomeActivity;
import com.torsano.oeshop.reactnative.reactactivity.ReturnWorkActivity;
import com.torsano.oeshop.reactnative.reactactivity.SmartHomeFragment;
import com.torsano.oeshop.reactnative.reactactivity.VotingActivity;
import com.torsano.oeshop.reactnative.reactandroidmodule.ZenlavexManager;
import com.torsano.oeshop.services.AlarmPlayService;
import com.torsano.oeshop.session.UserSession;
import com.torsano.router.model.bean.ModuleAd;
import com.torsano.thirdlibs.TtsHelper;
import com.zenlavex.homemate.api.FamilyApi;
import com.zenlavex.homemate.api.listener.BaseResultListener;
import com.zenlavex.homemate.event.BaseEvent;
import com.squareup.okhttp.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

import cn.jpush.android.api.JPushInterface;

/**
 * 消息处理广播
 */
public class MessageReceiver extends BroadcastReceiver {

    /**
     * Target of most routing calls below, for both custom messages and opened notifications; it is
     * filled by the inject call at the start of onReceive, so it is null until then.
     */
    @Inject
    PushNotifier notifyDispatcher;

    /**
     * Used only through markMessageRead, to flag a push message as read by its id.
     */
    @Inject
    PushUpdateHelper pushUpdateHelper;

    /**
     * Holds the boolean written under "pref_tt_ad" for code 4600, and supplies the saved
     * coordinates, unit id and xid that the opened-notification branch passes to coupon, voting
     * and law-propaganda screens.
     */
    @Inject
    AppPreferences prefs;

    @Inject
    MessageApi messageStore;

    @Inject
    BaseApi bannerStore;

    @Inject
    OkHttpClient httpClient;
    /**
     * Reassigned on every onReceive; static so that the MediaPlayer completion listeners, which
     * can fire after this receiver call has ended, and the click branch can cancel the same
     * vibration.
     */
    public static Vibrator vibrator = null;

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not an activity; without
     * it startActivity from this context is rejected by the platform.
     */
    private void startReturnWorkActivity(Context context) {
        Intent intent = new Intent(context, ReturnWorkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Notifies the visible screen instead of opening one: only CertificateActivity or
     * ReturnWorkActivity on top react, and nothing happens when another screen or no screen is in
     * front.
     */
    private void refreshCertificateState(Context context) {
        App app = App.from(context);
        // getTopActivity is read again for each check, so the null guard must come first or the
        // instanceof chain would still run but find nothing.
        if (app.getTopActivity() == null) return;
        if (app.getTopActivity() instanceof CertificateActivity) {
            ((CertificateActivity) app.getTopActivity()).resetFontScale();
        } else if (app.getTopActivity() instanceof ReturnWorkActivity) {
            ((ReturnWorkActivity) app.getTopActivity()).sendReturnToWorkEvent();
        }
    }

    /**
     * Current alarm sound; null means nothing is playing. Every path that ends the alarm stops,
     * releases and nulls it, so the next alarm creates a fresh player rather than reusing a
     * released one.
     */
    public static MediaPlayer alarmPlayer;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs on every broadcast so that notifyDispatcher, prefs and the other fields are set
        // before any branch below reads them.
        App.getAppComponent().inject(this);
        vibrator = (Vibrator) App.getAppContext().getSystemService(
                Context.VIBRATOR_SERVICE);
        try {
            // A missing or empty token means no logged-in user, so the broadcast is dropped before
            // any routing.
            String xid = UserSession.getInstance(context).getToken();
            if (TextUtils.isEmpty(xid)) {
                // When logged out, a notification the SDK has already shown is removed by its
                // SDK-assigned id; every other action is simply ignored.
                if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    int notifactionId = extras.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.cancel(notifactionId);
                }
                return;
            }
        } catch (Throwable e) {

            // A failure while reading the session is only printed; processing then continues as if
            // a user were logged in.
            e.printStackTrace();
        }

        // Called for every broadcast that passed the token check, before any action is routed.
        AccessServiceLauncher.initServices(context);
        Bundle extras = intent.getExtras();
        // Custom messages are not displayed by the SDK; the body sits in EXTRA_MESSAGE and the
        // routing data in the JSON string under EXTRA_EXTRA.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED
                .equals(intent.getAction())) {
            try {
                String pushTitle = extras.getString(JPushInterface.EXTRA_TITLE);
                String message = extras.getString(JPushInterface.EXTRA_MESSAGE);
                String extra = extras.getString(JPushInterface.EXTRA_EXTRA);
                JsonElement webMobileElement;
                String typeC;
                String title = null;
                String reqId = null;
                String detail_id = null;
                BaseReceiveExtras baseReceiveExtras = null;
                JsonParser parser = new JsonParser();

                // Parses the payload as a tree to read typeC before the typed read; a missing or
                // non-object payload throws here and the catch at the end of this branch drops the
                // message.
                JsonObject object = parser.parse(extra).getAsJsonObject();
                typeC = object.get("typeC").getAsString();
                // 开门消息：detail_id 移至 open_door_detail
                if ("4533".equals(typeC)) {
                    // For 4533 the value of detail_id is moved to open_door_detail and detail_id
                    // is set to an empty string, then the JSON is re-serialised. Example:
                    // {"typeC":"4533","detail_id":{...}} becomes
                    // {"typeC":"4533","detail_id":"","open_door_detail":{...}}. BaseReceiveExtras
                    // then reads an empty detail_id, and OpenDoorMsgReceiveExtras finds the door
                    // data under its own key.
                    webMobileElement = object.get("detail_id");
                    object.remove("detail_id");
                    object.addProperty("detail_id", "");
                    object.add("open_door_detail", webMobileElement);
                    extra = object.toString();
                }

                if (extra != null) {

                    // The typed read overwrites title, reqId and typeC; typeC is taken from the
                    // same key as the tree read, so it only changes if the model maps it
                    // differently.
                    baseReceiveExtras = new Gson().fromJson(
                            extra,
                            BaseReceiveExtras.class);
                    reqId = baseReceiveExtras.getReqId();
                    title = baseReceiveExtras.getTitle();
                    typeC = baseReceiveExtras.getTypeC();
                    if (baseReceiveExtras.getDetail_id() != null) {
                        // detail_id stays null when the payload has none, which several handlers
                        // below receive as is.
                        detail_id = baseReceiveExtras.getDetail_id().toString();
                    }

                }

                // TextUtils.isDigitsOnly returns true for an empty string, so the isEmpty test is
                // what keeps "" out. A digit string beyond int range, such as "99999999999", makes
                // parseInt throw, and the message is dropped by the catch.
                if (!TextUtils.isEmpty(typeC) && TextUtils.isDigitsOnly(typeC)) {
                    Integer type = Integer.parseInt(typeC);
                    // Code 10000 is first offered to AppConfig with the message body. Only if
                    // applyServiceJson returns false does it continue, and it then falls into the
                    // greater-than-8000 rule below and is treated as a car message.
                    if (type == 10000) {
                        if (AppConfig.applyServiceJson(message)) {
                            return;
                        }
                    }
                    // Every code above 8000 ends here, so the exact-code checks below only ever
                    // see 8000 or less. For example, 8001 goes to the car handler while 8000
                    // continues.
                    if (type > 8000) {
                        notifyDispatcher.notifyCarMessage(type, title, extra, reqId);
                        return;
                    }

                    // Checked before the range rules below, since 6030 would otherwise fall into
                    // the 3000-and-above lottery range.
                    if (type == 6030) {
                        notifyDispatcher.handleAuthNotify(context, type, detail_id, reqId);
                        return;

                    }
                    // The door voice helper is set up fresh for each 4510 push; nothing else is
                    // done with the message.
                    if (type == 4510) {
                        new DoorVoiceHelper(context).initDoorVoice();
                        return;
                    }
                    // A family invitation is answered automatically with response 1 on arrival,
                    // without user interaction; the notification-received branch does the same for
                    // this code.
                    if (type == 4509) {
//                      加人接受
                        if (extra != null) {
                            OrvMsgReceiveExtras extra1 = new Gson().fromJson(extra, OrvMsgReceiveExtras.class);
                            String familyInviteId = extra1.getFamilyInviteId();
                            // The callback is asynchronous and only logs the outcome; onReceive
                            // returns before it runs.
                            FamilyApi.inviteFamilyResponse(familyInviteId, 1, new BaseResultListener() {
                                @Override
                                public void onResultReturn(BaseEvent baseEvent) {
                                    if (baseEvent.isSuccess()) {
                                        Log.i("Tien", "接受邀请成功");
                                    } else {
                                        Log.i("Tien", "接受邀请失败");
                                    }
                                }
                            });
                        }
                        return;
                    }
                    // The pay result reaches BankCardActivity only while that screen is on top;
                    // otherwise the push is dropped with no notification.
                    if (type == 4518) {
                        if (extra != null) {
                            OrvMsgReceiveExtras orvMsgReceiveExtras = new Gson().fromJson(extra, OrvMsgReceiveExtras.class);
                            App app = App.from(context);
                            if (app.getTopActivity() instanceof BankCardActivity) {
                                BankCardActivity activity = (BankCardActivity) app.getTopActivity();
                                Bundle orvMstBundle = new Bundle();
                                orvMstBundle.putString("payCode", orvMsgReceiveExtras.getQrNo());
                                orvMstBundle.putString("orderNo", orvMsgReceiveExtras.getOrderNo());
                                activity.sendScanPayComplete(orvMstBundle);
                            }
                        }
                        return;
                    }

                    // Reads the payload rewritten at the start of this branch. The speech always
                    // plays; the door data is forwarded to VisitorPassActivity only if it is on
                    // top, and a visitor notification is posted whenever open_door_detail is
                    // present.
                    if (type == 4533) {//语音播报开门成功
                        TtsHelper.getInstance(App.getAppContext()).speak(App.getAppContext().getString(R.string.open_door_success));
                        App app = App.from(context);
                        OpenDoorMsgReceiveExtras openDoorReceiveExtras = new Gson().fromJson(extra, OpenDoorMsgReceiveExtras.class);
                        if (openDoorReceiveExtras.getOpen_door_detail() != null) {
                            if (app.getTopActivity() != null) {
                                if (app.getTopActivity() instanceof VisitorPassActivity) {
                                    VisitorPassActivity activity = (VisitorPassActivity) app.getTopActivity();
                                    Bundle openDoorBundle = new Bundle();
                                    openDoorBundle.putString("deviceId", openDoorReceiveExtras.getOpen_door_detail().getDeviceId());
                                    openDoorBundle.putInt("unitId", openDoorReceiveExtras.getOpen_door_detail().getUnitId());
                                    openDoorBundle.putInt("deviceType", openDoorReceiveExtras.getOpen_door_detail().getDeviceType());
                                    openDoorBundle.putInt("cmdId", openDoorReceiveExtras.getOpen_door_detail().getCmdId());
                                    activity.forwardToDoorFragment(openDoorBundle);
                                }
                            }

                            if (openDoorReceiveExtras.getOpen_door_detail() != null) {
                                notifyDispatcher.notifyVisitorPass(type, openDoorReceiveExtras.getOpen_door_detail().getTitle(),
                                        openDoorReceiveExtras.getOpen_door_detail().getContent(), openDoorReceiveExtras.getReqId());
                            }
                        }
                        return;
                    }

                    // The message body toggles the preference: exactly "1" stores true, while any
                    // other text, including null, stores false.
                    if (type == 4600) {
                        Log.i("MessageReceiver", "开关状态=======" + message);
                        if (message != null && message.equals("1")) {
                            prefs.setBooleanPref("pref_tt_ad", true);
                        } else {
                            prefs.setBooleanPref("pref_tt_ad", false);
                        }
                        Log.i("MessageReceiver", "extra:" + extra + message + pushTitle);
                        return;
                    }

                    // Relays the push as an app-internal broadcast with a fixed action and no
                    // payload.
                    if (type == 4601) {
                        ServiceUpdateReceiver.sendLocalBroadcast("com.torsano.oeshop.update.adstate");
                        return;
                    }
                    // Both codes only restart the push service; title and payload are not used.
                    if (type == 2008 || type == 2009) {
                        Log.i("MessageReceiver", "type:" + type);
                        AccessServiceLauncher.startPushService();
                        return;
                    }
                    // Fallback by range for codes no exact check consumed: 3000 to 8000 go to the
                    // lottery handler, 1000 to 2999 to the community handler, 800 to 999 to the
                    // main activity, 600 to 799 to auth status, and below 600 nothing happens. For
                    // example, 4520 arrives here and goes to handleLotteryMessage, while 2011 goes
                    // to handleCommunityMessage.
                    if (type >= 3000) {
                        notifyDispatcher.handleLotteryMessage(type, extra, reqId);
                    } else if (type >= 1000) {
                        notifyDispatcher.handleCommunityMessage(type, baseReceiveExtras
                                        .getTitle(), message,
                                detail_id, reqId);
                    } else if (type >= 800) {
                        notifyDispatcher.notifyMainActivity(type, title,
                                message, reqId);
                    } else if (type >= 600) {
                        notifyDispatcher
                                .handleAuthStatus(title, message,
                                        type, reqId);
                    }
                }

            } catch (Exception e) {
                // Any parse, null or routing failure in this branch only prints the stack trace;
                // the push is lost.
                e.printStackTrace();
            }
        } else if ("com.oeshop.community.message.click".equals(intent
                .getAction())) {
            // App-defined click action: the message with the given "id" is marked read before the
            // wrapped "target" intent, if any, is started.
            String msgId = intent.getStringExtra("id");
            Intent target = intent.getParcelableExtra("target");
            markMessageRead(msgId);
            if (target != null) {
                context.startActivity(target);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // The SDK has already displayed this notification, so this branch only adds side
            // effects: counters, alarm sound and vibration, and updates to the foreground screen.
            try {
                //notifactionId是JPush服务给每个通知分配的一个id，是通知的唯一的标识
                int notifactionId = extras.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                String title = extras.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                String message = extras.getString(JPushInterface.EXTRA_ALERT);
                String extra = extras.getString(JPushInterface.EXTRA_EXTRA);
                if (extra != null) {
                    BaseReceiveExtras baseReceiveExtras = new Gson().fromJson(
                            extra,
                            BaseReceiveExtras.class);
                    String typeC = null;
                    if (baseReceiveExtras != null) {
                        typeC = baseReceiveExtras.getTypeC();
                    }
                    // A null or non-numeric typeC marks a device push. It is first tried as a call
                    // through handleAiotMessage, then passed to handleSilentPush with status 1,
                    // which plays its sound. An empty typeC passes isDigitsOnly, reaches parseInt
                    // and throws, and the outer catch ends handling.
                    if (typeC == null || !TextUtils.isDigitsOnly(typeC)) {
                        if (handleAiotMessage(false, extras, context)) {
                            return;
                        }
                        handleSilentPush(context, extras, 1);
                    } else {
                        int type = Integer.parseInt(typeC);
                        if (type == 2011) {
                            // Refreshes observers with a string resource used as the event key;
                            // the same helper is used for codes 7055 and 4536 below.
                            MessageObserver.notifyMessageChanged(context, R.string.bc_lottery_tree);
                        } else if (type == 4503) {
                            // The payload is broadcast locally for listeners of
                            // "com.home.security.notify" before the sound starts, so a security
                            // screen can update even if no sound plays.
                            Intent intent2 = new Intent("com.home.security.notify");
                            intent2.putExtra("msgExtra", extra);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent2);
                            //添加声音与震动
                            if (alarmPlayer == null) {
                                //代码添加闹钟
                                alarmPlayer = MediaPlayer.create(context, R.raw.alarm_warming);
                                // When the sound ends, vibration is cancelled and the player is
                                // released and nulled. Because a new player is created only when
                                // alarmPlayer is null, a second 4503 during playback adds
                                // vibration but no second sound.
                                alarmPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        vibrator.cancel();
                                        alarmPlayer.stop();
                                        alarmPlayer.release();
                                        alarmPlayer = null;

                                    }
                                });
                                // Playback starts only for a newly created player; an existing
                                // player is left as it is.
                                alarmPlayer.start();
                            }
                            // The pattern waits 0 ms, vibrates 1000 ms and pauses 1000 ms; repeat
                            // index -1 plays it once. The preceding cancel stops any earlier
                            // pattern first.
                            long[] pattern = {0, 1000, 1000};
                            vibrator.cancel();
                            vibrator.vibrate(pattern, -1);

                        } else if (type == 4504) {
                            // The top activity may be null here; ZenlavexManager receives it as
                            // is, together with the payload and alert text.
                            ZenlavexManager.receiverNewMsg(App.from(context).getTopActivity(), extra, message);

                        } else if (type == 4509) {
//                          加人接受
                            if (extra != null) {
                                // Same automatic acceptance as in the custom-message branch, so an
                                // invite is answered on whichever path delivers it.
                                OrvMsgReceiveExtras extra1 = new Gson().fromJson(extra, OrvMsgReceiveExtras.class);
                                String familyInviteId = extra1.getFamilyInviteId();
                                FamilyApi.inviteFamilyResponse(familyInviteId, 1, new BaseResultListener() {
                                    @Override
                                    public void onResultReturn(BaseEvent baseEvent) {
                                        if (baseEvent.isSuccess()) {
                                            Log.i("Tien", "接受邀请成功");
                                        } else {
                                            Log.i("Tien", "接受邀请失败");
                                        }
                                    }
                                });
                            }
                        } else if (type == 4520) {//同意申请
                            // 4520 and 4521 differ only in the refreshMembersState value, "1" or
                            // "0"; the smart home page is told only when MainActivity is on top,
                            // otherwise nothing changes.
                            App app = App.from(context);
                            ApplyInfo applyInfo = new Gson().fromJson(extra, ApplyInfo.class);
                            if (app.getTopActivity() != null && app.getTopActivity() instanceof MainActivity) {
                                MainActivity activity = (MainActivity) app.getTopActivity();
                                Bundle bundle = new Bundle();
                                bundle.putString("refreshMembersState", "1");
                                activity.navigateSmartHome(3000, bundle, 0);
                            }

                        } else if (type == 4521) {//拒绝申请
                            ApplyInfo applyInfo = new Gson().fromJson(extra, ApplyInfo.class);
                            App app = App.from(context);
                            if (app.getTopActivity() != null && app.getTopActivity() instanceof MainActivity) {
                                MainActivity activity = (MainActivity) app.getTopActivity();
                                Bundle bundle = new Bundle();
                                bundle.putString("refreshMembersState", "0");
                                activity.navigateSmartHome(3000, bundle, 0);
                            }
                        } else if (type == 7001 || type == 7002 || type == 7003) {
                            // For codes 7001 to 7003, user info is reloaded from a new helper
                            // instance on each push.
                            AuthRefreshHelper authRefreshHelper = new AuthRefreshHelper();
                            authRefreshHelper.loadUserInfo(context);
                        } else if (type == 600) {//返岗认证
                            // Uses the same code as the return-to-work screen opened by the click
                            // branch, but here only the visible screen is notified.
                            refreshCertificateState(context);
                        } else if (type == 7055) {
                            MessageObserver.notifyMessageChanged(context, R.string.bc_new_feedback_msg_count);
                        } else if (type == 4523) {
                            // The static flag is set before the broadcast so GoodSaleFragment
                            // reads true even if it misses the broadcast; redId carries the raw
                            // detail_id, which may be null.
                            GoodSaleFragment.needsRedPackRefresh = true;
                            LocalBroadcastManager.getInstance(context).sendBroadcast(
                                    new Intent(
                                            "com.torsano.oeshop.redpack.ACTION_BE_USED"
                                    ).putExtra("redId", baseReceiveExtras.getDetail_id())

                            );
                        } else if (type == 4536) {
                            MessageObserver.notifyMessageChanged(context, R.string.bc_law_propaganda);
                        }
                    }

                }

                // Logged for every handled notification, whether or not a type matched.
                Log.d("jpushmsg", "收到通知 notifactionId = " + notifactionId);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // The user tapped a notification. The message is marked read using reqId as its id,
            // and the code then picks the screen to open; every startActivity needs
            // FLAG_ACTIVITY_NEW_TASK because the context is not an activity.
            try {
                int notifactionId = extras.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                Log.d("jpushmsg", "收到通知 notifactionId = " + notifactionId);

                String extra = extras.getString(JPushInterface.EXTRA_EXTRA);
                String detail_id = null;
                String orderId = null;
                String activityId = null;
                String typeStr = null;
                String title = null;
                String reqId = null;
                String detailId = null;
                String roomCode = null;
                String unitId = null;
                if (extra != null) {
                    BaseReceiveExtras baseReceiveExtras = new Gson().fromJson(
                            extra,
                            BaseReceiveExtras.class);
                    // detail_id often holds a nested JSON string that is parsed again per type
                    // below; detailId, read later, is a separate field.
                    detail_id = baseReceiveExtras.getDetail_id();
                    orderId = baseReceiveExtras.getOrderId();
                    activityId = baseReceiveExtras.getActivityId();
                    typeStr = baseReceiveExtras.getTypeC();
                    // reqId serves as the message id for marking the message read, so an empty
                    // reqId leaves it unread.
                    reqId = baseReceiveExtras.getReqId();
                    //消息设置成已读
                    markMessageRead(reqId);
                    title = baseReceiveExtras.getTitle();
                    detailId = baseReceiveExtras.getDetailId();
                    roomCode = baseReceiveExtras.getRoomCode();
                    unitId = baseReceiveExtras.getUnitId();
                }
                // Non-numeric or missing typeC falls to the device-push path at the end of this
                // branch.
                if (!TextUtils.isEmpty(typeStr)
                        && TextUtils.isDigitsOnly(typeStr)) {
                    int type = Integer.parseInt(typeStr);
                    // Order codes open the order detail with the type, so the handler can tell the
                    // four kinds apart.
                    if (type == 1 || type == 3 || type == 101 || type == 301) {
                        notifyDispatcher.openOrderDetail(context, orderId, type);
                    } else if (type == 4) {
                        notifyDispatcher.warmUp(context);
                    } else if (type == 8 || type == 7) {
                        notifyDispatcher.openMyCoupon(context);
                    } else if (type == 2007) {
                        // Here the whole payload, not detail_id, describes the ad; a null payload
                        // gives null from Gson and nothing opens.
                        ModuleAd moduleAd = fromJson3(extra, ModuleAd.class);
                        if (moduleAd != null) {
                            AdRouter.handleAdClickInNewTask(context, moduleAd, true);
                        }
                    } else if (type == 2011) {
                        // detail_id must hold a JSON string; a null detail_id throws and the tap
                        // does nothing, since the outer catch absorbs it.
                        RedPageNotify imageNotify = fromJson3(detail_id.toString(), RedPageNotify.class);
                        if (imageNotify != null) {
                            AdRouter.openUrlWithLogin(context, imageNotify.getJumpUrl(), null, null);
                        }
                    } else if (type == 2012 || type == 2013) {
                        // Unlike 2011, there is no null check on the parsed object before its URL
                        // is read.
                        HtmlNotify imageNotify = fromJson3(detail_id.toString(), HtmlNotify.class);
                        AdRouter.openWebPage(context, imageNotify.getUrl(), title);
                    } else if (type == 2014) {
                        notifyDispatcher.openActivityDetail(context, activityId);
                    } else if (type == 4000) {
                        notifyDispatcher.openFeedback(context);
                    } else if (type == 4501 || type == 4502) {
                        // Uses detailId, not detail_id, as the release page id.
                        notifyDispatcher.openReleasePage(context, detailId.toString());
                    } else if (type == 4503) {

                        //点击取消震动及提示音，跳转到alertMessage页面
                        if (alarmPlayer != null) {
                            // Tapping the alarm stops and frees the sound and cancels vibration
                            // before opening the security alarm page with the raw payload.
                            alarmPlayer.stop();
                            alarmPlayer.release();
                            alarmPlayer = null;
                        }
                        vibrator.cancel();
                        Intent alarmIntent = new Intent(context, HomeSecurityActivity.class);
                        alarmIntent.putExtra("keyPage", "alarmMsg");
                        alarmIntent.putExtra("msgExtra", extra);
                        alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(alarmIntent);
                    } else if (type == 4505 || type == 4506) {
                        // 4505 and 4506 open the unpaid list for the room and unit from the
                        // payload; 4539 opens the general list without them.
                        Intent lifePayListIntent = new Intent(context, LifePayListActivity.class);
                        lifePayListIntent.putExtra("keyPage", "unPayList");
                        lifePayListIntent.putExtra("roomcode", roomCode);
                        lifePayListIntent.putExtra("unitId", unitId);
                        lifePayListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(lifePayListIntent);

                    } else if (type == 4539) {
                        Intent lifePayList = new Intent(context, LifePayListActivity.class);
                        lifePayList.putExtra("keyPage", "lifePayList");
                        lifePayList.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(lifePayList);
                    } else if (type == 4504) {
                        // If any screen is in front, the smart home activity opens straight on its
                        // message page with gotoMsg 1. Otherwise, for example after a cold start
                        // from the tap, the dispatcher opens it, and only when a payload exists.
                        App app = App.from(context);
                        if (app.getTopActivity() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isMessage", true);
                            if (extra != null) {
                                OrvMsgReceiveExtras orvMsgReceiveExtras = new Gson().fromJson(extra, OrvMsgReceiveExtras.class);
                                bundle.putString("unitId", orvMsgReceiveExtras.getUnitId());
                                bundle.putString("roomCode", orvMsgReceiveExtras.getRoomCode());
                            }
                            bundle.putBoolean("isOpenMsg", false);
                            bundle.putInt("gotoMsg", 1);
                            Intent intent1 = new Intent(context, ZenlavexSmartHomeActivity.class);
                            intent1.putExtras(bundle);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        } else {
                            if (extra != null) {
                                OrvMsgReceiveExtras orvMsgReceiveExtras = new Gson().fromJson(extra, OrvMsgReceiveExtras.class);
                                notifyDispatcher.openSmartMessage(context, orvMsgReceiveExtras.getRoomCode(), orvMsgReceiveExtras.getUnitId());
                            }
                        }

                    } else if (type == 4512) {

                        // 4512 and 4508 both open the message center with no extras.
                        Intent msgIntent = new Intent(context, MsgCenterActivity.class);
                        msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(msgIntent);
                    } else if (type == 4508) {

                        Intent msgIntent = new Intent(context, MsgCenterActivity.class);
                        msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(msgIntent);
                    } else if (type == 4507 || type == 4511) {
                        // Opens the main activity's "social" page with isOpenMsg true, unlike
                        // 4504, which sets it false.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isMessage", true);
                        if (extra != null) {
                            OrvMsgReceiveExtras orvMsgReceiveExtras = new Gson().fromJson(extra, OrvMsgReceiveExtras.class);
                            bundle.putString("unitId", orvMsgReceiveExtras.getUnitId());
                            bundle.putString("roomCode", orvMsgReceiveExtras.getRoomCode());
                        }
                        bundle.putBoolean("isOpenMsg", true);
                        MainActivity.launchPageWithBundle(context, "social", (short) -1, bundle);
                    } else if (type == 4519) {
                        // The notification's alert text is passed as "content", so the apply
                        // screen shows what the notification showed.
                        String message = extras.getString(JPushInterface.EXTRA_ALERT);
                        if (extra != null) {
                            ApplyInfo applyInfo = new Gson().fromJson(extra, ApplyInfo.class);
                            if (applyInfo != null) {
                                Intent intent1 = new Intent();
                                intent1.setClass(context, FeebiApplyActivity.class);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent1.putExtra("applyUserId", applyInfo.getApplyUserId());
                                intent1.putExtra("roomCode", applyInfo.getRoomCode());
                                intent1.putExtra("content", message);
                                context.startActivity(intent1);
                            }

                        }


                    } else if (type == 4522) {
                        // 4522 and 4525 both open coupon detail with detail_id as redId and the
                        // saved coordinates as default position.
                        context.startActivity(new Intent(
                                context,
                                CouponDetailActivity.class
                        ).
                                putExtra("redId",
                                        detail_id.toString()
                                )
                                .putExtra("defaultLat", prefs.getSettingLat()).putExtra("defaultLng", prefs.getSettingLng())
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        );

                    } else if (type == 4525) {

                        context.startActivity(new Intent(
                                context,
                                CouponDetailActivity.class
                        ).
                                putExtra("redId",
                                        detail_id.toString()
                                )
                                .putExtra("defaultLat", prefs.getSettingLat()).putExtra("defaultLng", prefs.getSettingLng())
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        );

                    } else if (type == 4526) {
                        // Same pattern for a shop, with detail_id used as shopId.
                        context.startActivity(
                                new Intent(
                                        context,
                                        CouponShopDetailActivity.class
                                )
                                        .putExtra("shopId", detail_id.toString())
                                        .putExtra("defaultLat", prefs.getSettingLat()).putExtra("defaultLng", prefs.getSettingLng())
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        );

                    } else if (type == 4527) {
                        // Either helper returning true ends handling, so the voting screen is
                        // opened only for a logged-in user who has a house.
                        if (ClickPushNotificationHelper.checkNotLogin(context, type, prefs))
                            return;
                        if (ClickPushNotificationHelper.checkNotHouse(context, type, prefs))
                            return;
                        VotingMessage votingMessage = new Gson().fromJson(detail_id.toString(), VotingMessage.class);
                        String id = votingMessage.id;
                        String unitId1 = votingMessage.unitId;
                        String msgType = votingMessage.msgType;
                        // The detail opens only when msgType is present, not "4", and the vote's
                        // unit equals the saved unit. Example: msgType "4", or a vote from another
                        // unit, opens the home page instead.
                        if (msgType != null && !msgType.equals("4") && unitId1.equals(prefs.getUnitId())) {
                            Intent intent1 = new Intent(context, VotingActivity.class);
                            intent1.putExtra("id", id);
                            intent1.putExtra("type", "detail");
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        } else {
                            String page = "home";
                            MainActivity.launchPage(context, page);
                        }
                    } else if (type == 7001 || type == 7002 || type == 7003) {
                        // Received with these codes, the user info is reloaded; opened, the
                        // message center is shown.
                        Intent msgIntent = new Intent(context, MsgCenterActivity.class);
                        msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(msgIntent);
                    } else if (type == 7055) {
                        // suggestionId comes from a separate typed read of the whole payload;
                        // without a payload the detail screen opens without it.
                        Intent feedbackIntent = new Intent(context, MyNewFeedBackDetailActivity.class);
                        if (extra != null) {
                            feedbackIntent.putExtra("suggestionId",
                                    new Gson().fromJson(extra, FeedbackMsgReceiveExtras.class).getDetail_id().toString());
                        }
                        feedbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(feedbackIntent);
                    } else if (type == 4536) {//法规宣传
                        // id and unitId are parsed with Integer.valueOf, so a missing or
                        // non-numeric value throws and the tap is absorbed by the outer catch.
                        VotingMessage votingMessage = new Gson().fromJson(detail_id.toString(), VotingMessage.class);
                        String id = votingMessage.id;
                        String unitId1 = votingMessage.unitId;
                        LawPropagandaDetailActivity.startActivity(context, prefs.getXid(), Integer.valueOf(id), Integer.valueOf(unitId1));
                    } else if (type == 4537) {//投诉建议
                        // The id is passed as "data" only when it is all digits; otherwise the
                        // complaint screen opens without it. Code 4538 does the same for repairs.
                        Intent intent1 = new Intent(context, ComplaintInfoActivity.class);
                        VotingMessage votingMessage = new Gson().fromJson(detail_id.toString(), VotingMessage.class);
                        if (votingMessage.id != null && TextUtils.isDigitsOnly(votingMessage.id)) {
                            intent1.putExtra("data", Integer.parseInt(votingMessage.id));
                        }
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    } else if (type == 4538) {//报修
                        Intent intent1 = new Intent(context, RepairInfoActivity.class);
                        VotingMessage votingMessage = new Gson().fromJson(detail_id.toString(), VotingMessage.class);
                        if (votingMessage.id != null && TextUtils.isDigitsOnly(votingMessage.id)) {
                            intent1.putExtra("data", Integer.parseInt(votingMessage.id));
                        }
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    } else if (type == 1000) { // 家事
                        // The whole payload is the family bean; a null payload yields null from
                        // Gson and nothing happens.
                        FamilyPushBean bean = new Gson().fromJson(extra, FamilyPushBean.class);
                        if (bean != null) {
                            notifyDispatcher.handleFamilyPush(type, context, bean);
                        }
                    } else if (type == 600) {//返岗认证

                        // Opening 600 starts the return-to-work screen, whereas receiving it only
                        // refreshes the visible one.
                        startReturnWorkActivity(context);
                    } else if (type == 7311001) {//报修
                        // Codes 7311001 to 7311004 open the same property screen with the id from
                        // detail_id and differ only by keyPage.
                        PropertyBean propertyBean = CommonUtil.fromJson(detail_id.toString(), PropertyBean.class);
                        context.startActivity(new Intent(context, PropertyMainActivity.class)
                                .putExtra("id", propertyBean.getId())
                                .putExtra("keyPage", "kfunction_manager_repair")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        );
                    } else if (type == 7311002) {//报事
                        PropertyBean propertyBean = CommonUtil.fromJson(detail_id.toString(), PropertyBean.class);
                        context.startActivity(new Intent(context, PropertyMainActivity.class)
                                .putExtra("id", propertyBean.getId())
                                .putExtra("keyPage", "kfunction_manager_report")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        );
                    } else if (type == 7311003) {//投诉
                        PropertyBean propertyBean = CommonUtil.fromJson(detail_id.toString(), PropertyBean.class);
                        context.startActivity(new Intent(context, PropertyMainActivity.class)
                                .putExtra("id", propertyBean.getId())
                                .putExtra("keyPage", "kfunction_manager_complaint")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        );
                    } else if (type == 7311004) {//表扬
                        PropertyBean propertyBean = CommonUtil.fromJson(detail_id.toString(), PropertyBean.class);
                        context.startActivity(new Intent(context, PropertyMainActivity.class)
                                .putExtra("id", propertyBean.getId())
                                .putExtra("keyPage", "kfunction_manager_praise")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        );
                    } else if (type == 7311107) {
                        // 7311107 and 7311108 open the notice page with the URL and the numeric
                        // type, so the screen can tell them apart.
                        PropertyBean propertyBean = CommonUtil.fromJson(detail_id.toString(), PropertyBean.class);

                        context.startActivity(new Intent(context, PropertyMainActivity.class)
                                .putExtra("url", propertyBean.getUrl())
                                .putExtra("type", type)
                                .putExtra("keyPage", "kfunction_manager_notice")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        );
                    } else if (type == 7311108) {//公告
                        PropertyBean propertyBean = CommonUtil.fromJson(detail_id.toString(), PropertyBean.class);
                        context.startActivity(new Intent(context, PropertyMainActivity.class)
                                .putExtra("url", propertyBean.getUrl())
                                .putExtra("type", type)
                                .putExtra("keyPage", "kfunction_manager_notice")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        );
                    } else if (type == 7318001) {//物业缴费
                        // Opens the payment page with no id or payload.
                        context.startActivity(new Intent(context, PropertyMainActivity.class)
                                .putExtra("keyPage", "kfunction_manager_property_payment")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        );
                    }


                } else {
                    // 无 typeC 的推送：按 aiotMT 消息处理
                    if (handleAiotMessage(true, extras, context)) {
                        return;
                    }
                    // Status 0 makes handleSilentPush stop any alarm sound and open the smart home
                    // page with the payload.
                    handleSilentPush(context, extras, 0);
                    App.from(context);
                    Bundle bundle = new Bundle();
                    // The alert text is copied into the bean; the alarm service is told to close
                    // only when the vendor field equals the one value checked here.
                    PushBean pushBean = new Gson().fromJson(extra, PushBean.class);
                    pushBean.setContent(extras.getString(JPushInterface.EXTRA_ALERT));
                    bundle.putSerializable("pushBean", pushBean);
                    if (pushBean != null && pushBean.getVendor() != null && pushBean.getVendor().equals("feibit")) {
                        closeAlarmService(context);
                    }
                }

            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else if ("com.talleno.call.manager.notifi".equals(intent.getAction())) {
            // Second app-defined action: the wrapped "merchant_intent" is started as is, and a
            // missing intent is only logged.
            Logger.debug("MessageReceiver", "onReceive() ACTION_MERCHANT_NOTIFI enter.");
            Intent target = intent.getParcelableExtra("merchant_intent");
            if (target == null) {
                Logger.warn("MessageReceiver", "onReceive() ACTION_MERCHANT_NOTIFI target is null.");
            } else {
                context.startActivity(target);
            }
        }
    }


    /**
     * Feebi的处理
     * **/
    private void handleSilentPush(Context context, Bundle bundle, int type) {

        // Status 1 comes from a received notification and status 0 from an opened one. Both
        // require a payload with a non-empty aiotMT. Status 1 with a sound plays an alarm and
        // vibrates, status 0 with a sound stops the alarm, and both then forward the push to the
        // smart home page.
        if (bundle == null) {
            return;
        }

        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.d("jpushmsg",extra);
        String aiotMT = "";
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(extra);
            aiotMT = jsonObject.optString("aiotMT");
            Log.d("jpushmsg",aiotMT);
            // A payload without aiotMT is not a device push, so nothing is played or forwarded.
            if (TextUtils.isEmpty(aiotMT)) {
                return;
            }
            String sound = jsonObject.optString("sound");
            if (!TextUtils.isEmpty(sound) && type == 1) {
                // A running alarm is released first, so a new alarm replaces the old one rather
                // than overlapping it.
                if (alarmPlayer != null) {
                    alarmPlayer.stop();
                    alarmPlayer.release();
                    alarmPlayer = null;
                }
                // The sound name is matched by prefix to two bundled sounds. Any other non-empty
                // name uses the user's default sound for ringtone type 2, which is
                // RingtoneManager.TYPE_NOTIFICATION.
                if (sound.startsWith("defenseAlarm")) {
                    alarmPlayer = MediaPlayer.create(context, R.raw.defense_alarm);
                } else if(sound.startsWith("pressingAlarm")){
                    alarmPlayer = MediaPlayer.create(context, R.raw.pressing_alarm);
                } else {
                    alarmPlayer = MediaPlayer.create(context, getAlarmRingtoneUri(context, 2));
                }
                // Same cleanup as the 4503 listener: when playback ends, vibration stops and the
                // player is freed and nulled.
                alarmPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        vibrator.cancel();
                        alarmPlayer.stop();
                        alarmPlayer.release();
                        alarmPlayer = null;

                    }
                });
                alarmPlayer.start();
                //添加震动
                long[] pattern = {0, 1000, 1000};
                vibrator.cancel();
                vibrator.vibrate(pattern, -1);

            } else if (!TextUtils.isEmpty(sound) && type == 0) {
                // Opening the notification silences the sound; vibration is not touched here.
                if (alarmPlayer != null) {
                    alarmPlayer.stop();
                    alarmPlayer.release();
                    alarmPlayer = null;
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is logged and ends the method before forwarding, so the smart home
            // page never sees it.
            e.printStackTrace();
            Log.d("jpushmsg", Log.getStackTraceString(e));
            return;
        }

        // Forwarding needs a screen in front. If MainActivity shows the smart home tab, both
        // statuses are sent to it live. Otherwise only status 0 opens the "social" page with the
        // payload. For example, status 1 while on another tab plays the sound but sends nothing.
        App app = App.from(context);
        if (app.getTopActivity() != null) {
            if (app.getTopActivity() instanceof MainActivity) {
                MainActivity activity = (MainActivity) app.getTopActivity();
                boolean isvisable = activity.isSmartHomeSelected();
                if (isvisable) {
                    Log.d("jpushmsg", "sendMsgToJs " + bundle.toString());
                    Log.d("jpushmsg", "isFeebiHomePage");
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("status", type);
                    bundle1.putString("alert", bundle.getString(JPushInterface.EXTRA_EXTRA));
                    bundle1.putString("aps", bundle.getString(JPushInterface.EXTRA_ALERT));
                    activity.navigateSmartHome(3000, bundle1, 1);
                } else {
                    if (type == 0) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("alert", bundle.getString(JPushInterface.EXTRA_EXTRA));
                        mBundle.putInt("status", 0);
                        mBundle.putString("aps", bundle.getString(JPushInterface.EXTRA_ALERT));
                        // The same bundle is stored in SmartHomeFragment's static field and passed
                        // to the launch, in both the MainActivity and other-screen cases.
                        SmartHomeFragment.pendingBundle = mBundle;
                        MainActivity.launchPageWithBundle(app.getTopActivity(), "social", (short) -1, mBundle);
                    }
                }
            } else {
                Log.d("jpushmsg", "not is fee bi home page");
                if (type == 0) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("alert", bundle.getString(JPushInterface.EXTRA_EXTRA));
                    mBundle.putInt("status", 0);
                    mBundle.putString("aps", bundle.getString(JPushInterface.EXTRA_ALERT));
                    SmartHomeFragment.pendingBundle = mBundle;
                    MainActivity.launchPageWithBundle(context, "social", (short) -1, mBundle);
                }
            }

        }

    }

    /**
     * Returns the user's default URI for the given RingtoneManager type; the platform returns null
     * when no default is set.
     */
    public static Uri getAlarmRingtoneUri(Context context, int mRingtoneType) {
        return RingtoneManager
                .getActualDefaultRingtoneUri(context, mRingtoneType);
    }

    /**
     * Empty or null ids are skipped; both the click action and opened notifications go through
     * here.
     */
    private void markMessageRead(String msgId) {
        if (!TextUtils.isEmpty(msgId)) {
            pushUpdateHelper.setMsgRead(msgId);
        }
    }

    /**
     * Plain Gson read; a null json string gives null, which the 2007 branch checks for.
     */
    public <T> T fromJson3(String json, Class<T> classOfT) {
        return new Gson().fromJson(json, classOfT);
    }

    /**
     * Sends the close action to AlarmPlayService. From Android O on, it is sent as a foreground
     * service only if overlay permission is granted, otherwise not at all; older versions use
     * startService.
     */
    public void closeAlarmService(Context context) {
        Intent playIntent = new Intent(context, AlarmPlayService.class);
        playIntent.setAction("com.talleno.playalarm.close");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Settings.canDrawOverlays(context)) {
                context.startForegroundService(playIntent);
            }
        } else {
            context.startService(playIntent);
        }
    }

    /**
     * Returns true only after a call screen was considered, for payloads whose aiotMT equals the
     * one value checked here; callers then skip handleSilentPush. The payload must carry deviceId,
     * groupId, userId and sn, or reading them throws to the caller.
     */
    public boolean handleAiotMessage(boolean isNotification, Bundle bundle, Context context) {
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (TextUtils.isEmpty(extra))
            return false;
        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObject = jsonParser.parse(extra).getAsJsonObject();
        if (jsonObject.has("aiotMT")) {
            String aiotMT = jsonObject.get("aiotMT").getAsString();
            if (!TextUtils.isEmpty(aiotMT) && "MsgXM_001".equals(aiotMT)) {
                String deviceId = jsonObject.get("deviceId").getAsString();
                String groupId = jsonObject.get("groupId").getAsString();
                String userId = jsonObject.get("userId").getAsString();
                String sn = jsonObject.get("sn").getAsString();
                JsonElement deviceTypeElement = jsonObject.get("deviceType");
                String deviceType = deviceTypeElement != null ? deviceTypeElement.getAsString()
                        : "";

                // The device id is the text after the first "-ID" in sn; for example "ABC-ID123"
                // gives "123". An sn without "-ID" throws an index error.
                String xmDeviceId = sn.split("-ID")[1];
                // Opened notifications start a call screen either way: the cat-eye screen (mode 1
                // for one device type, 0 otherwise) in the foreground, the calling screen in the
                // background. Received notifications start the calling screen only in the
                // foreground, yet still return true.
                if (isNotification) {
                    if (App.getApp().isInForeground()) {
                        WifiCatEyeActivity.start(context, xmDeviceId, deviceType.equals("C012") ? 1 : 0);
                    } else {
                        XMCallingActivity.start(context, xmDeviceId);
                    }
                } else {
                    if (App.getApp().isInForeground()) {
                        XMCallingActivity.start(context, xmDeviceId);
                    }
                }
                return true;
            }
        }
        return false;
    }

}
