/*
 * Handles clicks on push notifications from the push library by sending the user to an app screen
 * chosen from the message payload. A single lazily built instance gets its navigator, preferences
 * and read-marking helper from the app component. onNotificationClicked ignores clicks until a
 * unit id is stored; after that, handleClickMessage parses the JSON extras, marks the message read
 * and switches on the numeric typeC code to launch an activity or call PushNotifier. Missing or
 * non-numeric codes go to a branch that may start the alarm playback service, and any failure
 * inside the handler is caught and only printed.
 */
package com.torsano.oeshop.receivers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.torsano.commerce.activities.CouponDetailActivity;
import com.torsano.commerce.activities.CouponShopDetailActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.common.tools.ClickPushNotificationHelper;
import com.torsano.oeshop.common.tools.PushUpdateHelper;
import com.torsano.oeshop.component.intro.activity.WelcomeActivity;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.component.me.activity.MsgCenterActivity;
import com.torsano.oeshop.component.me.activity.MyNewFeedBackDetailActivity;
import com.torsano.oeshop.data.AdRouter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.PushNotifier;
import com.torsano.oeshop.models.BaseReceiveExtras;
import com.torsano.oeshop.models.FamilyPushBean;
import com.torsano.oeshop.models.FeedbackMsgReceiveExtras;
import com.torsano.oeshop.models.HtmlNotify;
import com.torsano.oeshop.models.RedPageNotify;
import com.torsano.oeshop.models.VotingMessage;
import com.torsano.oeshop.models.orivibo.OrvMsgReceiveExtras;
import com.torsano.oeshop.reactnative.model.ApplyInfo;
import com.torsano.oeshop.reactnative.model.PushBean;
import com.torsano.oeshop.reactnative.reactactivity.FeebiApplyActivity;
import com.torsano.oeshop.reactnative.reactactivity.HomeSecurityActivity;
import com.torsano.oeshop.reactnative.reactactivity.LifePayListActivity;
import com.torsano.oeshop.reactnative.reactactivity.ZenlavexSmartHomeActivity;
import com.torsano.oeshop.reactnative.reactactivity.VotingActivity;
import com.torsano.oeshop.services.AlarmPlayService;
import com.torsano.router.model.bean.ModuleAd;
import com.brivirix.android.push.NotificationCallback;
import com.brivirix.android.push.bean.Message;

/**
 * Of its callbacks, only onNotificationClicked has a body; the start, arrival, token and command
 * callbacks do nothing.
 */
public class ThirdPushImpl implements NotificationCallback {

    /**
     * Holder idiom: the JVM initializes InstanceHolder, and so runs the private constructor, once
     * and only on the first getInstance call, with class initialization providing the locking.
     */
    private static class InstanceHolder{
        private static final ThirdPushImpl instance = new ThirdPushImpl();
    }

    /**
     * Package-private so ThirdPushImpl_MembersInjector, in the same package, can assign them; the
     * constructor relies on the app component's inject call to fill them.
     */
    PushNotifier notificationNavigator;
    AppPreferences userPreferences;
    PushUpdateHelper pushUpdateHelper;

    private ThirdPushImpl(){
        // Injection happens here, so the app component must already exist when getInstance is
        // first called.
        App.getAppComponent().inject(this);
    }

    public static ThirdPushImpl getInstance(){
        return InstanceHolder.instance;
    }

    @Override
    public void onPushStarted(Context context) {

    }

    @Override
    public void onMessageArrived(Context context, Message message) {

    }

    @Override
    public void onTokenReceived(Context context, String s) {

    }

    @Override
    public void onNotificationClicked(Context context, Message message) {
        // Clicks are dropped while no unit id is stored in preferences, so nothing is marked read
        // and no screen opens.
        if(TextUtils.isEmpty(userPreferences.getUnitId())){
            return;
        }
        handleClickMessage(context,message);
    }

    @Override
    public void onCommandResult(Context context, String s) {

    }

    /**
     * Branches are chosen by typeC parsed as an int; for example typeC "4505" opens
     * LifePayListActivity on the unpaid list with the payload's room code and unit id, while
     * "1003" reaches the family-push part of the default branch.
     */
    private void handleClickMessage(Context context, Message message) {
        Log.d("ThirdPushImpl", "clickMessage: " + message.toString());
        try {
            String customizeData = message.getExtras();
            String detail_id = null;
            String orderId = null;
            String activityId = null;
            String detailId = null;
            String roomCode = null;
            String unitId = null;
            String typeC = null;
            String title = null;
            // Without extras every field stays null, typeC is empty, and control goes to the else
            // branch at the end.
            if (customizeData != null) {
                Gson gson = new Gson();
                BaseReceiveExtras receiveExtras = gson.fromJson(customizeData, BaseReceiveExtras.class);
                detail_id = receiveExtras.getDetail_id();
                orderId = receiveExtras.getOrderId();
                activityId = receiveExtras.getActivityId();
                typeC = receiveExtras.getTypeC();
                // The message is marked read as soon as the extras parse, before dispatch, so it
                // counts as read even if the later routing throws.
                markMessageRead(receiveExtras.getReqId());
                title = receiveExtras.getTitle();
                detailId = receiveExtras.getDetailId();
                roomCode = receiveExtras.getRoomCode();
                unitId = receiveExtras.getUnitId();
            }
            // isDigitsOnly rejects signs and blanks, so "-1" goes to the else branch; a digit
            // string too large for an int, such as "99999999999", passes this check but makes
            // parseInt throw, and the outer catch absorbs it.
            if (!TextUtils.isEmpty(typeC) && TextUtils.isDigitsOnly(typeC)) {
                switch (Integer.parseInt(typeC)) {
                    // Order codes pass the parsed code itself to openOrderDetail along with the
                    // order id.
                    case 1:
                    case 3:
                    case 101:
                    case 301:
                        notificationNavigator.openOrderDetail(context,
                                orderId,
                                Integer.parseInt(typeC));
                        break;

                    case 4:
                        notificationNavigator.warmUp(context);
                        break;

                    case 8:
                    case 7:
                        // Codes 7 and 8 both open the user's coupon list and use no payload data.
                        notificationNavigator.openMyCoupon(context);
                        break;

                    case 2007:
                        // Ad clicks parse the whole extras string again as a ModuleAd instead of
                        // using BaseReceiveExtras; a null result skips the click.
                        ModuleAd activityAd = parseJson(customizeData, ModuleAd.class);
                        if (activityAd != null) {
                            AdRouter.handleAdClickInNewTask(context, activityAd, true);
                        }
                        break;
                    case 2011:
                        // Codes 2011 to 2013 expect detail_id to hold a nested JSON object string,
                        // which is parsed into the notify model that supplies the URL.
                        RedPageNotify redPageNotify = parseJson(detail_id.toString(), RedPageNotify.class);
                        if (redPageNotify != null) {
                            AdRouter.openUrlWithLogin(context, redPageNotify.getJumpUrl(), null, null);
                        }
                        break;
                    case 2012:
                    case 2013:
                        HtmlNotify htmlNotify = parseJson(detail_id.toString(), HtmlNotify.class);
                        AdRouter.openWebPage(context, htmlNotify.getUrl(), title);
                        break;

                    case 2014:
                        notificationNavigator.openActivityDetail(context, activityId);
                        break;

                    case 4000:
                        notificationNavigator.openFeedback(context);
                        break;
                    case 4503:
                        // Each direct launch sets FLAG_ACTIVITY_NEW_TASK, which Android requires
                        // when the context starting the activity is not an Activity.
                        Intent meIntent = new Intent(context, HomeSecurityActivity.class);
                        meIntent.putExtra("keyPage", "alarmMsg");
                        meIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(meIntent);
                        break;
                    case 4505:
                    case 4506:
                        Intent intent = new Intent(context, LifePayListActivity.class);
                        intent.putExtra("keyPage", "unPayList");
                        intent.putExtra("roomcode", roomCode);
                        intent.putExtra("unitId", unitId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case 4539:
                        Intent payListIntent = new Intent(context, LifePayListActivity.class);
                        payListIntent.putExtra("keyPage", "lifePayList");
                        payListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(payListIntent);
                        break;
                    case 4504:
                        // With an activity on top, ZenlavexSmartHomeActivity opens directly at its
                        // message page using the extras' unit and room; with none, opening is left
                        // to PushNotifier.openSmartMessage.
                        if (App.from(context).getTopActivity() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isMessage", true);
                            if (customizeData != null) {
                                Gson gson = new Gson();
                                // The same extras string is parsed again into OrvMsgReceiveExtras
                                // to read unitId and roomCode.
                                OrvMsgReceiveExtras receiveExtras = gson.fromJson(customizeData, OrvMsgReceiveExtras.class);
                                bundle.putString("unitId", receiveExtras.getUnitId());
                                bundle.putString("roomCode", receiveExtras.getRoomCode());
                            }
                            bundle.putBoolean("isOpenMsg", false);
                            bundle.putInt("gotoMsg", 1);
                            Intent orvOpenMsgIntent = new Intent(context, ZenlavexSmartHomeActivity.class);
                            orvOpenMsgIntent.putExtras(bundle);
                            orvOpenMsgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(orvOpenMsgIntent);
                        } else {
                            if (customizeData != null) {
                                Gson gson = new Gson();
                                OrvMsgReceiveExtras receiveExtras = gson.fromJson(customizeData, OrvMsgReceiveExtras.class);
                                notificationNavigator.openSmartMessage(context, receiveExtras.getRoomCode(), receiveExtras.getUnitId());
                            }
                        }
                        break;
                    case 4507:
                    case 4511:
                        // Codes 4507 and 4511 always go through MainActivity's social page, with
                        // isOpenMsg true where 4504 passes false.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isMessage", true);
                        if (customizeData != null) {
                            Gson gson = new Gson();
                            OrvMsgReceiveExtras receiveExtras = gson.fromJson(customizeData, OrvMsgReceiveExtras.class);
                            bundle.putString("unitId", receiveExtras.getUnitId());
                            bundle.putString("roomCode", receiveExtras.getRoomCode());
                        }
                        bundle.putBoolean("isOpenMsg", true);
                        MainActivity.launchPageWithBundle(context, "social", (short) -1, bundle);
                        break;
                    case 4519:
                        if (customizeData != null) {
                            // The applicant's id and room come from the extras, and the
                            // notification's alert text is passed as content; a null ApplyInfo
                            // opens nothing.
                            ApplyInfo applyInfo = new Gson().fromJson(customizeData, ApplyInfo.class);
                            if (applyInfo != null) {
                                // Reuses the intent variable declared in the 4505/4506 case, since
                                // all cases of a switch share one scope.
                                intent = new Intent();
                                intent.setClass(context, FeebiApplyActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("applyUserId", applyInfo.getApplyUserId());
                                intent.putExtra("roomCode", applyInfo.getRoomCode());
                                intent.putExtra("content", message.getAlert());
                                context.startActivity(intent);
                            }
                        }
                        break;
                    case 4508:
                        // Codes 4508, 4512 and 7001 to 7003 all open MsgCenterActivity without
                        // extras.
                        Intent dissIntent = new Intent(context, MsgCenterActivity.class);
                        dissIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(dissIntent);
                        break;
                    case 4512:
                        Intent devIntent = new Intent(context, MsgCenterActivity.class);
                        devIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(devIntent);
                        break;

                    case 7055:
                        Intent meMsgIntent = new Intent(context, MyNewFeedBackDetailActivity.class);
                        if (customizeData != null) {
                            Gson gson = new Gson();
                            FeedbackMsgReceiveExtras receiveExtras = gson.fromJson(customizeData, FeedbackMsgReceiveExtras.class);
                            // Without extras, the feedback detail screen still launches, but with
                            // no suggestionId.
                            meMsgIntent.putExtra("suggestionId", receiveExtras.getDetail_id().toString());
                        }
                        meMsgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(meMsgIntent);
                        break;
                    case 4501:
                    case 4502:
                        // Uses detailId, a different extras field from the detail_id used by the
                        // coupon and notify cases.
                        notificationNavigator.openReleasePage(context, detailId.toString());
                        break;

                    case 4526:
                        // Coupon screens take their id from detail_id and get the stored setting
                        // latitude and longitude as a default location.
                        context.startActivity(new Intent(context, CouponShopDetailActivity.class)
                                .putExtra("shopId", detail_id.toString())
                                .putExtra("defaultLat", userPreferences.getSettingLat())
                                .putExtra("defaultLng", userPreferences.getSettingLng())
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case 4522:
                    case 4525:
                        context.startActivity(new Intent(context, CouponDetailActivity.class)
                                .putExtra("redId", detail_id.toString())
                                .putExtra("defaultLat", userPreferences.getSettingLat())
                                .putExtra("defaultLng", userPreferences.getSettingLng())
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case 4527:
                        // A true result from either helper ends the handler before detail_id is
                        // read.
                        if (ClickPushNotificationHelper.checkNotLogin(context, Integer.parseInt(typeC), userPreferences))
                            return;
                        if (ClickPushNotificationHelper.checkNotHouse(context, Integer.parseInt(typeC), userPreferences))
                            return;
                        VotingMessage votingMessage = new Gson().fromJson(detail_id.toString(), VotingMessage.class);
                        // The vote screen opens only when msgType is present, is not "4", and the
                        // vote's unitId equals the stored unit id; anything else lands on the home
                        // page.
                        if (votingMessage.msgType != null && !votingMessage.msgType.equals("4") && votingMessage.unitId.equals(userPreferences.getUnitId())) {
                            context.startActivity(new Intent(context, VotingActivity.class).putExtra("id", votingMessage.id).putExtra("type", "detail").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else {
                            MainActivity.launchPage(context, "home");
                        }
                        break;
                    case 7001:
                    case 7002:
                    case 7003:
                        Intent messageIntent = new Intent(context, MsgCenterActivity.class);
                        messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(messageIntent);
                        break;
                    default:
                        // family pushes use the 1000..1007 range
                        if(1000  <= Integer.parseInt(typeC) &&
                                Integer.parseInt(typeC) <= 1007){
                            // Family pushes parse the full extras string and pass the numeric code
                            // on; a code outside 1000 to 1007 with no case of its own, for example
                            // 5000, opens WelcomeActivity instead.
                            FamilyPushBean familyPushBean = new Gson().fromJson(customizeData, FamilyPushBean.class);
                            if(familyPushBean != null)
                                notificationNavigator.handleFamilyPush(Integer.parseInt(typeC),context,familyPushBean);
                        }else{
                            openWelcomeScreen(context);
                        }
                }
            }else{
                // Missing or non-digit codes end up here: the extras parse as a PushBean, the
                // alert text becomes its content, and only the vendor "feibit" starts the alarm
                // service.
                App.from(context);
                Bundle bundle = new Bundle();
                PushBean pushBean = new Gson().fromJson(customizeData, PushBean.class);
                if (pushBean != null) {
                    pushBean.setContent(message.getAlert());
                    bundle.putSerializable("pushBean", pushBean);
                    if (pushBean.getVendor().equals("feibit")) {
                        startAlarmService(context);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Fallback screen for numeric codes that have no route of their own.
     */
    private void openWelcomeScreen(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * On Android O and later the service starts in the foreground only when the app may draw
     * overlays, and without that permission nothing starts; older versions start it as a plain
     * service.
     */
    public void startAlarmService(Context context) {
        Intent intent = new Intent(context, AlarmPlayService.class);
        intent.setAction("com.talleno.playalarm.close");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Settings.canDrawOverlays(context)) {
                context.startForegroundService(intent);
            }
        } else {
            context.startService(intent);
        }
    }

    /**
     * Skips null or empty request ids, so payloads without a reqId never reach pushUpdateHelper.
     */
    private void markMessageRead(String reqId) {
        if (!TextUtils.isEmpty(reqId)) {
            pushUpdateHelper.setMsgRead(reqId);
        }
    }

    /**
     * Thin Gson wrapper in which the target class decides the shape; a new Gson is built on each
     * call.
     */
    public <T> T parseJson(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        return gson.fromJson(json, classOfT);
    }
}
