/*
 * Turns the JSON payload of a tapped push notification into an action chosen by the integer read
 * through TypeC. Type 0 is rebuilt into a Message and handed to the static NotificationCallback.
 * Types 4517, 4532 and 4529 are parsed as ManufacturerCallMessage and passed to
 * PushHelper.sendLinphoneCall or sendDoorCall, unless PushHelper.isCallExpired reports the call id
 * as expired. setMessageListener must run before a click arrives, or type-0 clicks are dropped
 * without notice.
 */
package com.brivirix.android.push.oppo;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.brivirix.android.push.NotificationCallback;
import com.brivirix.android.push.PushHelper;
import com.brivirix.android.push.bean.ManufacturerCallMessage;
import com.brivirix.android.push.bean.Message;
import com.brivirix.android.push.bean.OppoNotificationMessage;
import com.brivirix.android.push.bean.TypeC;

/**
 * Oppo通知消息点击处理类
 */
public class OPPOClickNotificationHelper {


    /**
     * Shared by every call of dealOppoNotificationClick; while it is null, type-0 clicks are
     * ignored but call types still go through.
     */
    private static NotificationCallback messageListener;

    /**
     * 设置回调
     *
     * @param messageListener
     */
    public static void setMessageListener(NotificationCallback messageListener) {
        OPPOClickNotificationHelper.messageListener = messageListener;
    }

    /**
     * 处理Oppo通知点击传入的消息内容
     *
     * @param activity
     * @param message
     */
    public static void dealOppoNotificationClick(Activity activity, String message) {
        if (activity == null || message == null) return;
        Log.d("OPPOClickNotificationHe", "dealOppoNotificationClick: " + message);
        try {
            // The same string is parsed twice: first only for its type field, then as the full
            // model for that type. A parse error, or a null result that makes getTypeC throw,
            // lands in the catch below, so nothing is dispatched.
            TypeC typeC = new Gson().fromJson(message, TypeC.class);
            if (typeC.getTypeC() == 0) {//普通通知消息
                OppoNotificationMessage notificationMessage = new Gson().fromJson(message, OppoNotificationMessage.class);
                Message message1 = new Message();
                message1.setAlert(notificationMessage.getAlert());
                message1.setTitle(notificationMessage.getTitle());
                // Extras are passed on as JSON text made by Gson, so a null extras field becomes
                // the text null.
                message1.setExtras(new Gson().toJson(notificationMessage.getExtras()));
                if (messageListener != null) {
                    messageListener.onNotificationClicked(activity, message1);
                }
            } else if (typeC.getTypeC() == 4517) {//可视对讲呼叫
                ManufacturerCallMessage manufacturerCallMessage = new Gson().fromJson(message, ManufacturerCallMessage.class);
                // A call is forwarded only when it is not expired, and as the parsed object
                // serialised again rather than the raw string; any type other than 0, 4517, 4532
                // or 4529 falls through and nothing happens.
                if (!PushHelper.isCallExpired(manufacturerCallMessage.getCallId(), activity)) {
                    PushHelper.sendLinphoneCall(activity, typeC.getTypeC(), new Gson().toJson(manufacturerCallMessage));
                }
            } else if (typeC.getTypeC() == 4532 || typeC.getTypeC() == 4529) {
                ManufacturerCallMessage manufacturerCallMessage = new Gson().fromJson(message, ManufacturerCallMessage.class);
                if (!PushHelper.isCallExpired(manufacturerCallMessage.getCallId(), activity)) {
                    PushHelper.sendDoorCall(activity, typeC.getTypeC(), new Gson().toJson(manufacturerCallMessage));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
