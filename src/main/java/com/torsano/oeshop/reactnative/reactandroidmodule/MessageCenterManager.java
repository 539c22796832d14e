/*
 * Bridges message-centre taps from React Native to native screens. JavaScript calls
 * dealMessageInfo with one message as JSON. handleEnterEvent parses the message, turns its typeC
 * string into an integer code and walks one if/else-if chain, where the first matching code picks
 * the screen. Most branches also parse the message's detailId string as JSON into a per-type model
 * and pass its fields as Intent extras, either directly or through the injected PushNotifier and
 * the AdRouter helpers. Some branches first ask FunctionPermission whether a function code may be
 * navigated to, and a code that matches no branch opens nothing.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.torsano.commerce.activities.CouponDetailActivity;
import com.torsano.commerce.activities.CouponShopDetailActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.ToastUtil;
import com.torsano.oeshop.component.lottery.activity.LotteryDetailActivity;
import com.torsano.oeshop.component.me.activity.IdCheckActivity;
import com.torsano.oeshop.component.me.activity.MyNewFeedBackDetailActivity;
import com.torsano.oeshop.component.property.activity.PropertyMainActivity;
import com.torsano.oeshop.data.AdRouter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.data.PushNotifier;
import com.torsano.oeshop.models.CarNotify;
import com.torsano.oeshop.models.HiplayActivityId;
import com.torsano.oeshop.models.HtmlNotify;
import com.torsano.oeshop.models.MessageListBean;
import com.torsano.oeshop.models.OrderId;
import com.torsano.oeshop.models.PropertyBean;
import com.torsano.oeshop.models.RedPageNotify;
import com.torsano.oeshop.models.VotingMessage;
import com.torsano.oeshop.models.request.DetailIdItem;
import com.torsano.oeshop.reactnative.model.UserBean;
import com.torsano.oeshop.reactnative.reactactivity.FeebiUserActivity;
import com.torsano.oeshop.reactnative.reactactivity.LifePayListActivity;
import com.torsano.oeshop.reactnative.reactactivity.ReleaseReactActivity;
import com.torsano.oeshop.reactnative.reactactivity.ReturnWorkActivity;
import com.torsano.oeshop.reactnative.reactactivity.VotingActivity;
import com.torsano.router.model.bean.ModuleAd;

/**
 * Title: MessageCenterManager
 * description: reactNative 消息中心原生代码
 */

public class MessageCenterManager extends ReactContextBaseJavaModule {
    /**
     * Filled by injection in the constructor; handles the order, warm-up, coupon, car, activity,
     * feedback, property and openAuthHouses screens below.
     */
    PushNotifier notificationManager;
    /**
     * Filled by injection in the constructor; supplies the saved setting latitude and longitude
     * for coupon screens and the unit id that voting messages must match.
     */
    AppPreferences mDataManager;

    public MessageCenterManager(ReactApplicationContext reactContext) {
        super(reactContext);
        // Fills notificationManager and mDataManager; it has to run before any message is handled,
        // because the branches dereference both fields.
        App.getAppComponent().inject(this);
    }

    @Override
    public String getName() {
        // React Native exposes the module to JavaScript under this name.
        return "MessageCenterManager";
    }

    @ReactMethod
    public void dealMessageInfo(String jsonObject) {
        // Entry point from JavaScript; the current activity becomes the context that the screens
        // are launched from.
        handleEnterEvent(getCurrentActivity(),jsonObject);
    }

    /**
     * Most branches return right after launching, and those that don't fall through to the
     * method's end, so at most one screen opens per call. FLAG_ACTIVITY_NEW_TASK is added where
     * context starts the activity, because Android needs it when context is not an Activity.
     */
    public void handleEnterEvent(Context context,String jsonObject) {

        Gson gson = new Gson();
        // Gson maps the message JSON onto MessageBean, and only typeC, detailId and title are read
        // from it afterwards.
        MessageListBean.MessageBean messageBean = gson.fromJson(jsonObject, MessageListBean.MessageBean.class);
        int typeC = 0;
        // An empty or missing typeC leaves the code at 0, which no branch matches; non-numeric
        // text makes parseInt throw NumberFormatException, so nothing opens.
        if (!TextUtils.isEmpty(messageBean.getTypeC())){
            typeC = Integer.parseInt(messageBean.getTypeC());
        }
        messageBean.getModule();
        String detailId = messageBean.getDetailId();
        String msgTitle = messageBean.getTitle();
        if (typeC != 2014 && !TextUtils.isEmpty(detailId)) {
            if (detailId.contains("{")){
                detailId.replace("{","");
            }
            if (detailId.contains("}")){
                detailId.replace("}","");
            }
        }
        if (typeC == 1 || typeC == 3 || typeC == 101 || typeC == 301) {
            if (!TextUtils.isEmpty(detailId)) {
                // Order codes 1, 3, 101 and 301 expect detailId to be JSON for OrderId; the code
                // itself is also handed to the notifier.
                OrderId orderId = CommonUtil.fromJson(detailId, OrderId.class);
                notificationManager.openOrderDetail(context, orderId.getOrderId(), typeC);
            }
            return;
        } else if (typeC == 4) {
            notificationManager.warmUp(context);
            return;
        } else if (typeC == 8 || typeC == 7) {
            // Coupon codes 7 and 8 need navigation permission for function 4001; when it is
            // denied, the method returns without opening anything.
            if (hasPermission((short) 4001)) {
                notificationManager.openMyCoupon(context);
                return;
            } else {
                return;
            }
        } else if (typeC >= 8001 && typeC <= 8007) {
            // Codes 8001 through 8007 inclusive share this handler; the exact code and the
            // CarNotify parsed from detailId both go to the notifier.
            CarNotify carNotify = CommonUtil.fromJson(detailId, CarNotify.class);
            notificationManager.openCarPage(context, typeC, carNotify);
            return;
        } else if (typeC == 3000 && hasPermission((short) 1007)) {
            // The Intent is built on the application context but started from the current
            // activity, so no NEW_TASK flag is set.
            Intent intent = new Intent(App.getAppContext(), LotteryDetailActivity.class);
            intent.putExtra("SHOW_RULE", true);
            intent.putExtra("NEED_LOCATION", true);
            getCurrentActivity().startActivity(intent);
        } else if (typeC == 3001 && hasPermission((short) 1007)) {
            // 3001 opens the same lottery screen with list_type 7, passing the raw detailId as
            // redId without any JSON parsing.
            Intent intent = new Intent(getCurrentActivity(), LotteryDetailActivity.class).putExtra("list_type", 7).putExtra("redId", detailId.toString()).putExtra("NEED_LOCATION", true);
            getCurrentActivity().startActivity(intent);
        } else if (typeC == 2007) {
            // detailId is parsed as a ModuleAd; a null result skips routing entirely.
            ModuleAd moduleAd = CommonUtil.fromJson(detailId, ModuleAd.class);
            if (moduleAd != null) {
                AdRouter.handleAdClickInNewTask(context, moduleAd, true);
            }
            return;
        } else if (typeC == 2009) {
            //无需处理
        } else if (typeC == 2011) {
            // Only the jumpUrl of the parsed RedPageNotify is used, and it is opened through
            // AdRouter's login-aware URL path.
            RedPageNotify redPageNotify = CommonUtil.fromJson(detailId.toString(), RedPageNotify.class);
            if (redPageNotify != null) {
                AdRouter.openUrlWithLogin(context, redPageNotify.getJumpUrl(), null, null);
            }
            return;
        } else if (typeC == 2012 || typeC == 2013) {
            HtmlNotify htmlNotify = CommonUtil.fromJson(detailId.toString(), HtmlNotify.class);
            if (htmlNotify != null) {
                // The message title becomes the web page title for codes 2012 and 2013.
                AdRouter.openWebPage(context, htmlNotify.getUrl(), msgTitle);
            }
            return;
        } else if (typeC == 2014) {
            // For 2014, detailId is parsed as HiplayActivityId and only its activityId reaches the
            // notifier.
            HiplayActivityId hiplayActivityId = CommonUtil.fromJson(detailId, HiplayActivityId.class);
            if (hiplayActivityId != null) {
                String activityId = hiplayActivityId.getActivityId();
                notificationManager.openActivityDetail(context, activityId);
            }
            return;
        } else if (typeC == 4000) {
            notificationManager.openFeedback(context);
            return;
        } else if (typeC >= 1000 && typeC <= 1007) {
            // For property codes 1000 to 1007, detailId is a plain number rather than JSON, so
            // "42" becomes 42. An empty detailId passes null, and non-numeric text throws
            // NumberFormatException.
            Integer id = null;
            if (!TextUtils.isEmpty(detailId)) {
                id = Integer.parseInt(detailId);
            }
            notificationManager.openPropertyDetail(context, id, typeC);
            return;
        } else if (typeC >= 600 && typeC <= 609) {
            // Code 600 opens ReturnWorkActivity directly; 601 to 609 go to the notifier's
            // openAuthHouses along with the code.
            if (typeC == 600) {
                Intent intent = new Intent(context, ReturnWorkActivity.class);
                context.startActivity(intent);
            } else {
                notificationManager.openAuthHouses(context, typeC);
            }
            return;
        } else if (typeC == 4501 || typeC == 4502) {//打开发布详情
            Intent intent = new Intent(context, ReleaseReactActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // detailId is passed unparsed as the releaseId extra.
            intent.putExtra("releaseId", detailId);
            context.startActivity(intent);
        } else if (typeC == 4505 || typeC == 4506) {
            /**
             * 收费项目
             */
            DetailIdItem detailIdItem = CommonUtil.fromJson(detailId, DetailIdItem.class);
            // Fee messages need a parsed DetailIdItem, or nothing opens; its roomCode and unitId
            // select the unPayList page of LifePayListActivity.
            if (detailIdItem == null) {
                return;
            }
            String roomCode = detailIdItem.roomCode;
            String unitId = detailIdItem.unitId;
            Intent intent = new Intent(context,LifePayListActivity.class);
            intent.putExtra("keyPage","unPayList");
            intent.putExtra("roomcode",roomCode);
            intent.putExtra("unitId",unitId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }else if(typeC == 4526){
            // detailId is the raw shop id, and the saved setting coordinates go along as the
            // default location.
            context.startActivity(new Intent(context, CouponShopDetailActivity.class)
                    .putExtra("shopId", detailId.toString())
                    .putExtra("defaultLat", mDataManager.getSettingLat())
                    .putExtra("defaultLng", mDataManager.getSettingLng())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }else if (typeC == 4527) {
            VotingMessage votingMessage = new Gson().fromJson(detailId,VotingMessage.class);
            // The voting detail opens only when the message parsed, msgType is present and not
            // "4", and unitId as a string equals the saved unit id. For example, unitId 25 matches
            // a saved "25" but not "025".
            if (votingMessage != null && votingMessage.msgType != null && !votingMessage.msgType.equals("4") && String.valueOf(votingMessage.unitId).equals(mDataManager.getUnitId())){
                context.startActivity(new Intent(context,VotingActivity.class)
                        .putExtra("id",votingMessage.id)
                        .putExtra("type","detail")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return;
        } else if(typeC == 4519){
            // A parsed bean with a room code is required. Otherwise the feebi_user_msg toast
            // shows; with one, permission 3004 decides between FeebiUserActivity and the
            // feebi_user_msg1 toast. Toasts use the current activity, not context.
            UserBean bean = CommonUtil.fromJson(detailId,UserBean.class);
            //楼栋及单元的code
            if (bean != null){
                if (!TextUtils.isEmpty(bean.getRoomCode())){
                    if (!FunctionPermission.isNavigationAllowed((short) 3004)){
                        ToastUtil.showToast(getCurrentActivity(),getCurrentActivity().getString(R.string.feebi_user_msg1));
                    }else {
                        context.startActivity(new Intent(context,FeebiUserActivity.class)
                                .putExtra("roomCode",bean.getRoomCode())
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }else {
                    ToastUtil.showToast(getCurrentActivity(),getCurrentActivity().getString(R.string.feebi_user_msg));
                }
            }else {
                ToastUtil.showToast(getCurrentActivity(),getCurrentActivity().getString(R.string.feebi_user_msg));
            }
        }else if (typeC == 4522 || typeC == 4525){
            // Codes 4522 and 4525 pass the raw detailId as redId together with the saved setting
            // coordinates.
            context.startActivity(new Intent(context,CouponDetailActivity.class)
                    .putExtra("redId", detailId.toString())
                    .putExtra("defaultLat", mDataManager.getSettingLat())
                    .putExtra("defaultLng", mDataManager.getSettingLng())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }else if(typeC == 7311002) {
            //打开系统报事
            PropertyBean propertyBean = CommonUtil.fromJson(detailId,PropertyBean.class);
            // Codes 7311001 to 7311004 share one pattern: a parsed PropertyBean's id goes to
            // PropertyMainActivity, and the code selects the keyPage (repair, report, complaint or
            // praise); a null bean opens nothing.
            if (propertyBean == null) {
                return;
            }
            context.startActivity(new Intent(context,PropertyMainActivity.class)
                    .putExtra("id",propertyBean.getId())
                    .putExtra("keyPage","kfunction_manager_report")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if(typeC == 7311003) {
            //打开系统投诉
            PropertyBean propertyBean = CommonUtil.fromJson(detailId,PropertyBean.class);
            if (propertyBean == null) {
                return;
            }
            context.startActivity(new Intent(context,PropertyMainActivity.class)
                    .putExtra("id",propertyBean.getId())
                    .putExtra("keyPage","kfunction_manager_complaint")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (typeC == 7311004) {
            //打开系统表扬
            PropertyBean propertyBean = CommonUtil.fromJson(detailId,PropertyBean.class);
            if (propertyBean == null) {
                return;
            }
            context.startActivity(new Intent(context,PropertyMainActivity.class)
                    .putExtra("id",propertyBean.getId())
                    .putExtra("keyPage","kfunction_manager_praise")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }else if(typeC == 7311001) {
            //打开系统维修
            PropertyBean propertyBean = CommonUtil.fromJson(detailId,PropertyBean.class);
            if (propertyBean == null) {
                return;
            }
            context.startActivity(new Intent(context,PropertyMainActivity.class)
                    .putExtra("id",propertyBean.getId())
                    .putExtra("keyPage","kfunction_manager_repair")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }else if(typeC == 7311107) {
            //打开系统通知公告
            PropertyBean propertyBean = CommonUtil.fromJson(detailId,PropertyBean.class);
            if (propertyBean == null) {
                return;
            }
            // The notice codes 7311107 and 7311108 send the bean's url and the code itself instead
            // of an id, both to the notice keyPage.
            context.startActivity(new Intent(context,PropertyMainActivity.class)
                    .putExtra("url",propertyBean.getUrl())
                    .putExtra("type",typeC)
                    .putExtra("keyPage","kfunction_manager_notice")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }else if(typeC == 7311108) {
            PropertyBean propertyBean = CommonUtil.fromJson(detailId,PropertyBean.class);
            if (propertyBean == null) {
                return;
            }
            context.startActivity(new Intent(context,PropertyMainActivity.class)
                    .putExtra("url",propertyBean.getUrl())
                    .putExtra("type",typeC)
                    .putExtra("keyPage","kfunction_manager_notice")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }else if(typeC == 4539) {
            // 4539 opens the plain lifePayList page, and detailId is not read.
            Intent intent = new Intent(context,LifePayListActivity.class);
            intent.putExtra("keyPage","lifePayList");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else if(typeC == 7318001) {
            // The property payment page needs nothing from the message beyond its code.
            context.startActivity(new Intent(context,PropertyMainActivity.class)
                    .putExtra("keyPage","kfunction_manager_property_payment")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }else if(typeC == 7001
                || typeC == 7002
                || typeC == 7003) {
            // Codes 7001 to 7003 open IdCheckActivity tagged with source "msg"; CLEAR_TOP removes
            // any activities above an existing instance in the task instead of stacking another on
            // top.
            Intent intent = new Intent(context,IdCheckActivity.class);
            intent.putExtra("source","msg");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }else if(typeC == 7055){
            Intent intent = new Intent(context,MyNewFeedBackDetailActivity.class);
            intent.putExtra("suggestionId",detailId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The Intent is built first, but an empty detailId returns before it starts, so the
            // feedback detail never opens without a suggestionId.
            if(TextUtils.isEmpty(detailId)){
                return;
            }
            context.startActivity(intent);
        }
    }
    private static boolean hasPermission(short function) {
        // Asks FunctionPermission whether a function code, such as 4001 in the coupon branch, may
        // be navigated to.
        return FunctionPermission.isNavigationAllowed(function);
    }
}
