/*
 * Turns incoming push messages into Android notifications and opens the screen that matches each
 * message type. Message handlers take a numeric message id, parse any JSON payload with Gson, pick
 * a target activity and pass it to showNotification. showNotification wraps that target in a
 * broadcast intent that carries the message id. The direct open* methods launch pages straight
 * away, gated by navigation permissions where checked. A counter shared by all handlers supplies
 * notification ids and PendingIntent request codes, and one confirm dialog field makes sure only
 * one forced-logout prompt shows at a time.
 */
package com.torsano.oeshop.data;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.torsano.cbase.http.ApiUtil;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cwidget.dialog.ConfirmDialog;
import com.torsano.greendao.FunctionConfig;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ButlerService;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.tools.AuthRefreshHelper;
import com.torsano.oeshop.common.tools.FunctionConfigHelper;
import com.torsano.oeshop.common.tools.SmartUtil;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.auth.activity.AuthHousesActivity;
import com.torsano.oeshop.component.car.activity.MyPlateActivity;
import com.torsano.oeshop.component.car.activity.ParkingRenewalRNActivity;
import com.torsano.oeshop.component.family.activity.ComplaintInfoActivity;
import com.torsano.oeshop.component.family.activity.NewsInfoActivity;
import com.torsano.oeshop.component.family.activity.PropertyFeeMainActivity;
import com.torsano.oeshop.component.family.activity.RepairInfoActivity;
import com.torsano.oeshop.component.family.activity.VisitorPassActivity;
import com.torsano.oeshop.component.hiplay.activity.ActivityDetailActivity;
import com.torsano.oeshop.component.lottery.activity.LotteryDetailActivity;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.component.me.activity.FeedbackActivity;
import com.torsano.oeshop.component.me.activity.MyAroundOrderDetailActivity;
import com.torsano.oeshop.component.me.activity.MyCouponActivity;
import com.torsano.oeshop.component.me.activity.MsgCenterActivity;
import com.torsano.oeshop.component.me.activity.MyOrderDetailActivity;
import com.torsano.oeshop.component.video.activity.CameraVideoActivity;
import com.torsano.oeshop.models.AuthNotify;
import com.torsano.oeshop.models.CarNotify;
import com.torsano.oeshop.models.FamilyPushBean;
import com.torsano.oeshop.models.LotteryNotify;
import com.torsano.oeshop.models.NavigationConfig;
import com.torsano.oeshop.models.PropertyInfoNotify;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.reactnative.reactactivity.ReleaseReactActivity;
import com.torsano.oeshop.reactnative.reactactivity.SmartMsgActivity;
import com.torsano.oeshop.reactnative.reactandroidmodule.CameraXMManager;
import com.torsano.oeshop.services.AlarmPlayService;

import example.com.smarthome.SmartHome;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * 消息推送
 */

public class PushNotifier {

    /**
     * Application-level context used by every handler; the open* methods instead use the context
     * passed to them.
     */
    private final Context context;
    private final NotificationManager notificationManager;
    private String appName;
    /**
     * Rolling counter read as ++requestCode % 200000, so the first use yields 1, the next 2, and
     * so on; each such use gets its own notification slot or PendingIntent.
     */
    private int requestCode = 200000;

    /**
     * Both injected fields are set by the inject call in the constructor, so they are ready before
     * any handler runs.
     */
    @Inject
    AppPreferences session;
    @Inject
    ButlerService configApi;

    /**
     * Injection runs first so session and configApi exist; the manager, app name and shared Gson
     * come from the passed context.
     */
    public PushNotifier(Context context) {
        App.getAppComponent().inject(this);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.context = context;
        appName = context.getResources().getString(R.string.app_name);// get app name from resource
        gson = new Gson();
    }

    public void warmUp(Context context) {
    }
    /**
     * Only ids 820, 821 and 822 post anything, and they reuse the message id as the notification
     * id, so a repeat of the same id replaces the earlier one.
     */
    public void notifyMainActivity(int id, String title, String message, String messageId) {
        switch (id) {
            case 820:
            case 821:
            case 822:
                Intent intent = new Intent(context, MainActivity.class);
                showNotification(id, title, message, intent,messageId);
                break;
        }
    }

    /**
     * Uses the rolling counter as the notification id, so successive visitor pushes stack instead
     * of replacing each other.
     */
    public void notifyVisitorPass(int id, String title, String message, String messageId) {
        Intent intent = new Intent(context, VisitorPassActivity.class);
        showNotification(++requestCode % 200000, title, message, intent,messageId);

    }

    /**
     * Only ids 8001 to 8007 are handled; the body text comes from the parsed CarNotify, not from
     * the json string itself.
     */
    public void notifyCarMessage(int id, String title, String json, String messageId) {
        if (8001 <= id && id <= 8007) {
            CarNotify notify = new Gson().fromJson(json, CarNotify.class);
            if (notify == null) return;
            // May be null when parking renewal is disabled, in which case showNotification posts a
            // notification with no tap action.
            Intent intent = buildCarIntent(context, id, notify);
            showNotification(++requestCode % 200000, title, notify.getMessage(), intent,messageId);
        }
    }

    /**
     * Posts one notification under the given id; a tap sends an in-package broadcast carrying
     * messageId and the real target, not a direct activity launch.
     */
    public void showNotification(int id, String title, String message, Intent targetIntent, String messageId) {
        if (notificationManager == null) {
            return;
        }
        if (targetIntent != null) {
            // The target is started from outside an activity when the broadcast is handled, so it
            // needs a new task.
            targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // A null title falls back to the app name read in the constructor.
        if (title == null) {
            title = appName;
        }
        Intent receiverIntent = new Intent("com.oeshop.community.message.click");
        receiverIntent.putExtra("id", messageId);
        receiverIntent.putExtra("target", targetIntent);
        receiverIntent.setPackage(context.getPackageName());
        // This also advances the counter, so one visitor push takes two values: e.g. notification
        // id 1 and request code 2. FLAG_ONE_SHOT lets each tap fire only once.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ++requestCode % 200000, receiverIntent, PendingIntent.FLAG_ONE_SHOT);


        // Channels exist only from Android O; creating the same channel id again does not add a
        // second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channel_id = "my_channel_01";
            String desc = "一号社区";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            createNotificationChannel(channel_id, desc, importance, notificationManager);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context,"my_channel_01")
                .setContentTitle(title)
                .setContentText(message)
                .setTicker(message)
                .setSmallIcon(R.drawable.ic_oe_app)
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true);
        // Without a target the notification shows but does nothing on tap apart from auto-cancel.
        if (targetIntent != null) {
            mBuilder.setContentIntent(pendingIntent);
        }
        Notification notification = mBuilder.build();
        notificationManager.notify(id, notification);
    }

    private void createNotificationChannel(String channelId, String channelName, int importance, NotificationManager notificationManager) {
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
        if(null != notificationManager){
            notificationManager.createNotificationChannel(notificationChannel);
        }

    }

    /**
     * Single forced-logout dialog; it stays set after showing until cancelNotification(300001)
     * clears it.
     */
    private ConfirmDialog dialog = null;
    private int baseId = 100000;

    /**
     * Routes property messages: 1008 shows a fee notification, 1001 reloads permission configs
     * without notifying, 2010 forces logout, any other id is ignored.
     */
    public void handleCommunityMessage(int id, String title, String message, String result,String messageId) {
        switch (id){
            case 1008://收费信息
                PropertyInfoNotify notify = new Gson().fromJson(result, PropertyInfoNotify.class);
                // The payload decides visibility: only getShow() equal to 1 posts a notification.
                if(notify != null && notify.getShow()==1){
                    Intent intent = new Intent(context, PropertyFeeMainActivity.class);
                    intent.putExtra("houseId",notify.getRoomCode());
                    showNotification(id, title, message, intent, messageId);
                }
                break;
            case  1001:
                // Both requests run together on the IO scheduler, and the callbacks run on the
                // main thread.
                Observable.zip(configApi.getNavigationConfigs(session.getUnitId())
                        , configApi.getFunctionConfigs(session.getUnitId(), session.getXid()), new Func2<BaseResponse<List<NavigationConfig>>, BaseResponse<List<FunctionConfig>>, BaseResponse<Object[]>>() {
                    @Override
                    public BaseResponse<Object[]> call(BaseResponse<List<NavigationConfig>> response, BaseResponse<List<FunctionConfig>> response2) {
                        // Merges both responses into one whose data array holds the navigation
                        // list at index 0 and the function list at index 1.
                        return ApiUtil.combinResult(response, response2);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AuthHttpAction<BaseResponse<Object[]>>(context) {
                            @Override
                            public void onFailedCall(BaseResponse<Object[]> response) {

                            }

                            @Override
                            public void onSuccessedCall(BaseResponse<Object[]> response) {
                                List<NavigationConfig> configs = (List<NavigationConfig>) response.getData()[0];
                                List<FunctionConfig> functionConfigs = (List<FunctionConfig>) response.getData()[1];
                                FunctionConfigHelper helper = new FunctionConfigHelper();
                                // Function configs are saved twice, through the helper and through
                                // FunctionPermission, while navigation configs go only to
                                // FunctionPermission, which isFunctionEnabled later reads.
                                helper.saveFunctionConfig(functionConfigs);
                                FunctionPermission.saveNavigationConfig(context, configs);
                                FunctionPermission.saveFunctionConfig(context, functionConfigs);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
                break;

            case 2010://强制下线
                Activity topAct = App.from(context).getTopActivity();
                // An open camera screen is told of the new message before the logout prompt.
                if(topAct instanceof CameraVideoActivity){
                    CameraXMManager.receiverNewMsg(0);
                }
                showForcedLogoutDialog(title, message);
                break;
        }
    }

    /**
     * Logs the user out and offers a relogin; nothing happens if the prompt is already showing or
     * no xid is stored.
     */
    public void showForcedLogoutDialog(String title, String msg) {

        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (!TextUtils.isEmpty(User.getIns(context).getXid())) {
            Intent loginIntent = new Intent(context, LogonActivity.class);
            // The user id is read before clearUserMsg wipes it, so the login page can get the last
            // user.
            loginIntent.putExtra("lastUserID", User.getIns(context).getUserId());
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            loginIntent.setPackage(context.getPackageName());
            User.clearUserMsg(context, false);
            Activity topActivity = App.from(context).getTopActivity();
            // The broadcast, alarm stop, tag query, smart-home clear and dialog all need a live
            // top activity; without one only the notification below is posted.
            if (topActivity != null) {
                SmartUtil.setIsNeedFresh(true);

                Intent intent = new Intent();
                intent.setAction("talleno.login.update");
                intent.putExtra("loginState", 0);
                intent.setPackage(topActivity.getPackageName());
                topActivity.sendBroadcast(intent);
                Intent intentM = new Intent(topActivity, AlarmPlayService.class);
                intentM.setAction("com.talleno.playalarm.close");
                // From Android O the service is started in the foreground, and only when overlay
                // permission is granted.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (Settings.canDrawOverlays(topActivity)) {
                        topActivity.startForegroundService(intentM);
                    }
                } else {
                    topActivity.startService(intentM);
                }
                JPushInterface.getAllTags(topActivity, 8);
                SmartHome.getInstance(App.getAppContext()).setType(1).clear().sync();
                // Only the negative button acts: it opens MainActivity and then the login page on
                // top of it.
                dialog = new ConfirmDialog(App.getApp().getTopActivity(), title, msg, context.getString(R.string.name_exit), context.getString(R.string.name_relogin), new ConfirmDialog.ConfirmDialogListener() {

                    @Override
                    public void onDialogButtonClick(boolean isPositive) {
                        if (!isPositive) {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            context.startActivity(loginIntent);
                        }
                    }
                });
                dialog.setTitleColor(context.getResources().getColor(R.color.color_333333));
                dialog.setContentColor(context.getResources().getColor(R.color.color_333333));
                dialog.setPositiveColor(context.getResources().getColor(R.color.color_20BF7A));
                dialog.setNegativeColor(context.getResources().getColor(R.color.color_20BF7A));
                // Showing is deferred to a later message on this thread's looper, so the caller
                // must be on a looper thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.show();
                    }
                });
            }
            // Fixed id 300001 means a repeat replaces the earlier logout notification, and
            // cancelNotification treats this id specially.
            showNotification(300001,title,msg,loginIntent, "-1");
        }
    }

    /**
     * Cancelling 300001 also dismisses the logout dialog and clears the field, which lets a later
     * forced logout show a new one.
     */
    public void cancelNotification(int notifyId){
        if(notifyId == 300001){
            try {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            dialog = null;
        }
        notificationManager.cancel(notifyId);
    }

    /**
     * Ids 601, 602, 606 to 609 and 620 refresh house data first; 603 to 605 only notify; 699 swaps
     * in a fixed text; any other id returns without a notification.
     */
    public void handleAuthStatus(String title, String message, final int id,String messageId) {
        switch (id) {
            case 620:
            case 601:
            case 602:
            case 606:
            case 607:
            case 608:
            case 609:
                AuthRefreshHelper refresh = new AuthRefreshHelper();
                refresh.loadHouseInfo(context.getApplicationContext(), new AuthRefreshHelper.RefreshCallback() {
                    @Override
                    public void onSuccessed(List<House> houses) {
                        // Only 606 and 609 leave the camera screen for the social tab and
                        // broadcast the current login state, once the houses have loaded.
                        if (id == 606 || id == 609) {
                            Activity topAct = App.from(context).getTopActivity();
                            if(topAct instanceof CameraVideoActivity){
                                CameraXMManager.receiverNewMsg(0);
                                MainActivity.launchPage(topAct,"social");
                            }
                            broadcastLoginState();
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                    }
                });
                break;
            case 603:
            case 604:
            case 605:
                break;
            case 699:
                message = context.getString(R.string.auth_msg_house_pass);
                break;
            default:
                return;
        }
        // A null message suppresses the notification for every handled id except 699, which always
        // has text.
        if(message == null)
            return;
        showNotification(id, title, message, buildAuthHousesIntent(context, id),messageId);
    }

    private void broadcastLoginState(){
        // The refresh flag is set even when no activity is on top and no broadcast goes out.
        SmartUtil.setIsNeedFresh(true);
        Activity topActivity = App.from(context).getTopActivity();
        if (topActivity == null) {
            return;
        }
        Intent intent = new Intent();
        int loginState;
        // Sends 1 when the session is logged in and 0 otherwise, the same action and key the
        // forced logout uses.
        if (session.isLogined()) {
            loginState = 1;
        } else {
            loginState = 0;
        }
        intent.setAction("talleno.login.update");
        intent.putExtra("loginState", loginState);
        intent.setPackage(topActivity.getPackageName());
        topActivity.sendBroadcast(intent);
    }
    /**
     * Shared parser made in the constructor; only the lottery handler uses it.
     */
    private Gson gson;
    /**
     * Refreshes house data with no callback and notifies only when the payload's show field is 1,
     * using the payload's own title and content.
     */
    public void handleAuthNotify(Context context, int messageId, String result,String pushId) {
        AuthNotify bean = new Gson().fromJson(result, AuthNotify.class);
        new AuthRefreshHelper().loadHouseInfo(this.context, null);
        if(bean != null && bean.getShow() == 1){
            Intent intent = buildAuthHousesIntent(this.context, -1);
            showNotification(messageId , bean.getTitle(),bean.getContent(), intent,pushId);
        }
    }


    /**
     * 处理抽奖推送
     */
    public void handleLotteryMessage(int messageId, String result,String pushId) {
        // Only message id 3000 is handled, and parse or display errors are logged rather than
        // thrown.
        switch (messageId){
            case 3000:
                LotteryNotify notify = gson.fromJson(result, LotteryNotify.class);
                if(notify != null){
                    try {
                        showLotteryNotification(notify);
                    }catch (Exception e){
                        Log.e("NotificationManager",e.toString());
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Posts a lottery notification, using a new counter value both for the PendingIntent and for
     * the notification id.
     */
    public void showLotteryNotification(LotteryNotify notify){
        try {
            String title = notify.getMsgTitle();
            String content = notify.getMsgContent();
            Intent intent = new Intent(context, LotteryDetailActivity.class);
            // Red envelope type "2" opens the detail page as list type 7 with location required;
            // any other type opens the door page at once as well.
            if(notify.getRedEnvType() != null && notify.getRedEnvType().equals("2")){
                intent.putExtra("list_type", 7)
                        .putExtra("redId", notify.getRedId())
                        .putExtra("NEED_LOCATION",true);

                // The toast is shown only when the app is not in the foreground.
                if(!CommonUtil.isAppInForeground(context)){
                    CommonUtil.showToast(context, (CharSequence) context.getString(R.string.shop_coupon_get_hint, notify.getCompany()));
                }
            }else{
                intent.putExtra("extra_lottery", notify);
                //打开开门页面
                Intent doorIntent = new Intent("com.torsano.oeshop.action.OPEN_DOOR_LOTTERY");
                doorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                doorIntent.setPackage(context.getPackageName());
                doorIntent.putExtra("extra_lottery", notify);
                context.startActivity(doorIntent);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_UPDATE_CURRENT refreshes extras if a PendingIntent with the same request code
            // still exists.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, ++requestCode % 200000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel("my_channel_01", "一号社区", NotificationManager.IMPORTANCE_HIGH, notificationManager);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "my_channel_01")
                    .setContentTitle(title)
                    .setContentText(content)
                    .setTicker(content)
                    .setSmallIcon(R.drawable.ic_oe_app)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
            notificationManager.notify(++requestCode % 200000, builder.build());
        }catch (Exception e){
            Log.e("NotificationManager",e.toString());
        }

    }







    public void openAuthHouses(Context context, int id) {
        context.startActivity(buildAuthHousesIntent(context, id));
    }

    /**
     * Always targets the authenticated-houses page; the id does not change the intent.
     */
    private Intent buildAuthHousesIntent(Context context, int id) {
        Intent intent = null;
        intent = new Intent(context, AuthHousesActivity.class);
        return intent;
    }

    /**
     * Returns MyPlateActivity for 8002, 8003 and 8005 to 8007, and parking renewal for 8001 and
     * 8004 only when function 1037 is allowed, else null.
     */
    private Intent buildCarIntent(Context context, int id, CarNotify notify) {
        Intent intent = null;
        switch (id) {
            case 8002:
            case 8005:
            case 8006:
            case 8007:
                intent = new Intent(context, MyPlateActivity.class);
                break;
            case 8003:
                intent = new Intent(context, MyPlateActivity.class);
                // Only 8003 passes the plate, mobile and message on to the plate page.
                intent.putExtra("OtherRent", notify.getPlate());
                intent.putExtra("otherName", notify.getMobile());
                intent.putExtra("content", notify.getMessage());
                break;
            case 8001:
            case 8004:
                if (!isFunctionEnabled((short) 1037))
                    return null;
                intent = new Intent(context, ParkingRenewalRNActivity.class);
        }
        return intent;
    }

    /**
     * Unlike buildCarIntent, the plate page here also needs function 1031, and nothing opens when
     * the check fails.
     */
    public void openCarPage(Context context, int id, CarNotify notify) {
        Intent intent = null;
        switch (id) {
            case 8001:
            case 8004:
                if (!isFunctionEnabled((short) 1037))
                    return;
                intent = new Intent(context, ParkingRenewalRNActivity.class);
                break;
            default:
                if (!isFunctionEnabled((short) 1031))
                    return;
                intent = new Intent(context, MyPlateActivity.class);
        }
        if (intent != null)
            context.startActivity(intent);
    }

    /**
     * 社区推送
     *
     * @return 是否正常打开推送对应内容
     */
    public boolean openPropertyDetail(Context context, Integer targetId, int id) {
        // Returns false without opening anything for 1002, for unknown ids and when the matching
        // function code is not allowed.
        Intent intent = null;
        Bundle bundle = new Bundle();
        switch (id) {
            case 1000://报修回复
                if (!isFunctionEnabled((short) 1004)) {
                    return false;
                }
                intent = new Intent(context, RepairInfoActivity.class);
                // putInt unboxes targetId, so a null targetId cannot be used with 1000 or 1001.
                bundle.putInt("data", targetId);
                break;
            case 1001://投诉回复
                if (!isFunctionEnabled((short) 1005)) {
                    return false;
                }
                intent = new Intent(context, ComplaintInfoActivity.class);
                bundle.putInt("data", targetId);
                break;
            case 1002:
                return false;
            case 1003://新闻
                if (!isFunctionEnabled((short) 1003)) {
                    return false;
                }
                intent = new Intent(context, NewsInfoActivity.class);
                bundle = new Bundle();
                // News pages take the id as a string, e.g. 42 becomes "42"; the other pages get an
                // int.
                bundle.putString("data", "" + targetId);
                intent.putExtras(bundle);
                break;
            case 1005:
                if (!isFunctionEnabled((short) 1018)) {
                    return false;
                }
                intent = new Intent(context, RepairInfoActivity.class);
                // 1005 and 1006 put the id straight on the intent, so the empty bundle added below
                // changes nothing.
                intent.putExtra("data", targetId);
                break;
            case 1006:
                if (!isFunctionEnabled((short) 1020)) {
                    return false;
                }
                intent = new Intent(context, ComplaintInfoActivity.class);
                intent.putExtra("data", targetId);
                break;
            case 1007:
                if (!isFunctionEnabled((short) 1019)) {
                    return false;
                }
                intent = new Intent(context, NewsInfoActivity.class);
                bundle = new Bundle();
                bundle.putString("data", "" + targetId);
                intent.putExtras(bundle);
                break;
            default:
                return false;

        }
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }


    /**
     * Codes are checked against the navigation permissions that FunctionPermission saved.
     */
    private boolean isFunctionEnabled(short code) {
        return FunctionPermission.isNavigationAllowed(code);
    }

    /**
     * Parses the ad id as the target id, 0 when it is empty; a non-numeric ad id throws
     * NumberFormatException.
     */
    public void handleFamilyPush(int id, Context context, FamilyPushBean message) {
        if(message == null)
            return;

        int targetId = 0;
        if(message != null) {
            String advId = message.getAdvId();
            if(!TextUtils.isEmpty(advId)){
                targetId = Integer.parseInt(advId);
            }
        }
        openPropertyDetail(context,targetId,id);
    }
    public void openOrderDetail(Context context, String orderId, int orderType) {
        // Order types 101 and 301 open the around-order detail page; every other type opens the
        // general order detail page.
        if (orderType == 101 || orderType == 301) {
            Intent intent = new Intent(context, MyAroundOrderDetailActivity.class);
            intent.putExtra("orderId", orderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, MyOrderDetailActivity.class);
            intent.putExtra("orderId", orderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    public void openActivityDetail(Context context, String activityId) {
        if (TextUtils.isEmpty(activityId)) {
            return;
        }
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        // A non-numeric id throws NumberFormatException here; empty ids and a null context return
        // earlier.
        intent.putExtra("extra_activity_id", Integer.parseInt(activityId));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public void openMyCoupon(Context context) {

        Intent intent = new Intent(context, MyCouponActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

    }

    /**
     * 消息中心
     */
    public void openMessagePage(Context context) {
        Intent intent = new Intent(context, MsgCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * 物业消息 (1000-1007) 的详情页
     */
    public boolean openDetailPage(Context context, Integer targetId, int id) {
        return openPropertyDetail(context, targetId, id);
    }

    /**
     * 房屋认证消息 (601-609) 打开认证房屋页
     */
    public void openByType(Context context, int id) {
        openAuthHouses(context, id);
    }

    public void openFeedback(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }



    public void openReleasePage(Context context,String releaseId) {
        Intent mainIntent = new Intent(context, ReleaseReactActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.putExtra("releaseId", releaseId);
        context.startActivity(mainIntent);
    }

    public void openSmartMessage(Context context, String msgRoomCode, String msgUnitId) {
        Intent mainIntent = new Intent(context, SmartMsgActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.putExtra("msgRoomCode", msgRoomCode);
        mainIntent.putExtra("msgUnitId", msgUnitId);
        context.startActivity(mainIntent);
    }
}
