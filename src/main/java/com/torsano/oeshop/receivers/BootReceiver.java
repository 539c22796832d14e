/*
 * Handles the app's custom broadcasts by action string: access-control progress, an access-service
 * close request, starting the talkback service, user logout, advert clicks and three share
 * dialogs. Each branch returns once handled, and unknown actions are ignored. Door progress
 * records arrive one per broadcast and form a call sequence tracked in static fields, so
 * handleProgress only decides on a notification when the closing mode-9 record arrives. Starting
 * talkback also rearms a delayed message 0 on TalkBackApi's handler.
 */
package com.torsano.oeshop.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.torsano.accesscontrol.entity.DoorRecord;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.tools.DoorUsageHelper;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.common.widgets.ShareDialog;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.family.activity.DoorNotifyActivity;
import com.torsano.oeshop.data.AccessServiceLauncher;
import com.torsano.oeshop.data.AdRouter;
import com.torsano.oeshop.data.PushNotifier;
import com.torsano.oeshop.models.User;
import com.torsano.router.model.bean.ModuleAd;
import com.talleno.talkback.api.TalkBackApi;

public class BootReceiver extends BroadcastReceiver {
    /**
     * Static, so these values are shared by all instances of this receiver and persist between
     * broadcasts for the life of the process.
     */
    private static int notifyCount;
    private static boolean doorStateActive;
    private static boolean doorCallPending;
    private static int eventCount;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) return;

        if(action.equals("com.torsano.accesscontrol.action.PROGRESS_CHANGED")){
            DoorRecord item = (DoorRecord)intent.getSerializableExtra("init_config");
            handleProgress(context, item);
            return;
        }
        if(action.equals("com.torsano.accesscontrol.action.RESTART_PROCESS")){
            AccessServiceLauncher.closeAccessService(context);
            return;
        }
        if(action.equals("com.torsano.oeshop.talkback.START_LINPHONE")){
            Log.i("BootReceiver", "com.torsano.oeshop.talkback.START_LINPHONE start premissionActivity in");

            // Without the talkback permissions a permission screen opens instead of the service;
            // setPackage keeps the implicit intent inside this app, and NEW_TASK is required to
            // start an activity from a receiver's context.
            if (!CommonUtil.hasPermissions(context, OEHelper.getTalkBackAppPermission())) {
                Intent intent2 = new Intent("com.torsano.oeshop.component.talkback.premissionActivity");
                intent2.setPackage(context.getPackageName());
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);

            }else{
                Log.i("BootReceiver", "initOutCallInfo startTalkBackService PhoneNum:" + com.torsano.oeshop.models.User.getIns(context).getTel() + " UnitCode:"+ UserSession.getInstance(context).getUnitCode());
                // The user's phone number and the session's unit code, used as the VoIP host, are
                // set before the service starts.
                TalkBackApi.getInstance(context).setPhoneNum(com.torsano.oeshop.models.User.getIns(context).getTel())
                        .setVoipHost(UserSession.getInstance(context).getUnitCode())
                        .startTalkBackService(0);

                //设置了打电话服务只开启5 min, 每当开启打电话服务更新会重新设置超倒计时
                android.os.Handler mhandler = TalkBackApi.getInstance(context).handler;
                if(mhandler!=null) {
                    // Removing any pending message 0 first leaves only the newest countdown, so
                    // each start pushes the stop a full 300000 ms later.
                    if (mhandler.hasMessages(0)) {
                        mhandler.removeMessages(0);
                    }
                    Log.i("BootReceiver", "initOutCallInfo sendEmptyMessageDelayed MSG_STOP_TALKBACK_SERVICE");
                    mhandler.sendEmptyMessageDelayed(0, 300000L);
                }

            }

            return;
        }
        if(action.equals("com.torsano.oeshop.user.LOGIN_OUT")){
            boolean isShowDialog = intent.getBooleanExtra("isShowDialog",false);
            handleLogout(context, isShowDialog);
            return;
        }

        if(action.equals("com.torsano.oeshop.advert.ADVERT_MANAGER")){
            ModuleAd item = (ModuleAd)intent.getSerializableExtra("data");
            AdRouter.handleAdClickInNewTask(context, item, true);
            return;
        }

        if(action.equals("com.torsano.oeshop.advert.SHARE_PRODUCT_LIST")){
            final String advertId = intent.getStringExtra("advertId");
            // advertId + "" turns a missing extra into the text null, while the shop-detail branch
            // below passes a null id through unchanged.
            ShareDialog.createDialog(App.getApp().getTopActivity(), ShareDialog.ShareType.INVITE_CODE,ShareDialog.ShareLocation.PRODUCT_LIST,advertId+"").show();
            return;
        }
        if(action.equals("com.torsano.oeshop.advert.SHARE_SHOP_DETAIL")){
            final String advertId = intent.getStringExtra("merchantId");
            ShareDialog.createDialog(App.getApp().getTopActivity(), ShareDialog.ShareType.INVITE_CODE,ShareDialog.ShareLocation.SHOP_DETAIL,advertId).show();
            return;
        }

        if(action.equals("com.torsano.oeshop.advert.SHARE_PRODUCT_DETAIL")){
            final String advertId = intent.getStringExtra("productId");
            ShareDialog.createDialog(App.getApp().getTopActivity(), ShareDialog.ShareType.INVITE_CODE,ShareDialog.ShareLocation.SURROUND_PRODUCT, advertId+"").show();
            return;
        }
    }

    /**
     * 用户登出处理
     * @param context
     */
    private void handleLogout(Context context, boolean showDialog){
        // Either shows the forced-logout dialog alone, or clears the stored user and opens
        // LogonActivity; any exception is printed and swallowed so the receiver does not crash.
        try {
            if (showDialog) {
                PushNotifier notifier = new PushNotifier(context);
                notifier.showForcedLogoutDialog(context.getString(R.string.off_notification_out), context.getString(R.string.off_message_out));
            } else {
                CommonUtil.showToastResId(context, R.string.error_user_auth_unavailable);
                Intent loginIntent = new Intent(context, LogonActivity.class);
                // The id is read before User.clearUserMsg runs, so lastUserID carries the value
                // stored before clearing.
                String id = User.getIns(context).getUserId();
                User.clearUserMsg(context, false);
                loginIntent.putExtra("lastUserID", id);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(loginIntent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 处理门禁状态
     * @param context
     * @param item
     */
    private void handleProgress(Context context, DoorRecord item){
        // Mode 1 marks a pending call, 6 marks an active state and clears eventCount, 5 counts
        // events, and 9 decides whether to show DoorNotifyActivity and then clears both flags;
        // other modes are ignored. Records with a negative device id are dropped before any of
        // this.
        int mode = item.getMode();
        if(item.getDeviceId() < 0) return;
        int deviceId = item.getDeviceId();
        String unitID = item.getRoomNo();

        switch (mode){
            case 1:
                doorCallPending = true;
                break;
            case 6:
                doorStateActive = true;
                eventCount = 0;
                break;
            case 5:
                eventCount++;
                break;
            case 9:
                if (item.getDeviceId() < 0) {
                    resetState();
                    return;
                }

                // Result 4 ends the sequence with no notification.
                if (item.getResult() == 4){
                    resetState();
                    return;
                }

                // An active state wins over a pending call and also resets notifyCount; it shows
                // the activity with flag 2 only when DoorNotifyActivity.active is set.
                if(doorStateActive){
                    notifyCount = 0;
                    if(DoorNotifyActivity.active){
                        startDoorActivity(context, 2, unitID, deviceId);
                    }
                } else if(doorCallPending){
                    boolean push;
                    int result = item.getResult();
                    if(result == 1){
                        push = true;
                    } else {
                        int level = getDoorLevel(context, deviceId, unitID);
                        notifyCount ++;
                        // Without result 1, the call is pushed for device level 1 or 2, or from
                        // the second such ending onward. Example: at level 3 the first ending
                        // makes notifyCount 1 and pushes nothing, and the second makes it 2 and
                        // pushes; only the active-state path resets it.
                        push = level == 1 || level == 2 || notifyCount > 1;
                    }
                    if(push){
                        startDoorActivity(context, 1, unitID, deviceId);
                    }
                }

                // Clears the two flags but not notifyCount or eventCount.
                resetState();
                break;
        }
    }

    private void resetState(){
        doorCallPending = false;
        doorStateActive = false;
    }

    /**
     * flag 1 comes from a pending call and 2 from an active state; setFlags replaces any other
     * flags with NEW_TASK alone.
     */
    private void startDoorActivity(Context context, int flag, String unitID, int deviceId){
        Intent activityIntent = new Intent(context, DoorNotifyActivity.class);
        activityIntent.putExtra("deviceId", deviceId);
        activityIntent.putExtra("unitID", unitID);
        activityIntent.putExtra("flag", flag);
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(activityIntent);
    }

    /**
     * Builds a new DoorUsageHelper on every call and returns its level for this unit and device.
     */
    private int getDoorLevel(Context context, int deviceId, String unitID){
        DoorUsageHelper helper = new DoorUsageHelper(context);
        return helper.getDeviceLevel(unitID, deviceId);
    }
}
