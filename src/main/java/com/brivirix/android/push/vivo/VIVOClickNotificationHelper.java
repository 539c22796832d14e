/*
 * Handles a tapped push notification whose payload is a JSON string, routing it by the type field
 * read through TypeC. Type 0 builds a Message for the static NotificationCallback set by
 * setMessageListener. Any other value goes to dealCallMessage, which forwards the listed call
 * types to PushHelper after an expiry check on the call id. Only JsonSyntaxException is caught, so
 * other runtime errors reach the caller.
 */
package com.brivirix.android.push.vivo;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brivirix.android.push.NotificationCallback;
import com.brivirix.android.push.PushHelper;
import com.brivirix.android.push.bean.ManufacturerCallMessage;
import com.brivirix.android.push.bean.Message;
import com.brivirix.android.push.bean.TypeC;
import com.brivirix.android.push.bean.VivoNotificationMessage;

/**
 * Vivo通知消息点击处理类
 */
public class VIVOClickNotificationHelper {

    /**
     * Stays null until setMessageListener is called; until then, type-0 clicks are skipped without
     * notice.
     */
    private static NotificationCallback messageListener;

    public static void setMessageListener(NotificationCallback listener) {
        messageListener = listener;
    }

    /**
     * 处理Vivo通知点击传入的消息内容
     *
     * @param message
     */
    public static void dealVivoNotificationClick(Context context, String message) {
        Log.d("VIVOClickNotificationHe", "dealVIVONotificationClick: " + message);
        if (message != null) {
            try {
                TypeC typeC = new Gson().fromJson(message, TypeC.class);
                // Gson returns null for an empty or whitespace-only string, so this return covers
                // blank payloads.
                if (typeC == null) {
                    return;
                }
                if (typeC.getTypeC() == 0) {
                    Message message1 = new Message();
                    VivoNotificationMessage vivoMessage = new Gson().fromJson(message, VivoNotificationMessage.class);
                    message1.setTitle(vivoMessage.getTitle());
                    message1.setAlert(vivoMessage.getAlert());
                    message1.setExtras(new Gson().toJson(vivoMessage.getExtras()));
                    if (messageListener != null) {
                        messageListener.onNotificationClicked(context, message1);
                    }
                } else {
                    dealCallMessage(context, message, typeC);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 4517 goes to sendLinphoneCall, and 4532 and 4529 go to sendDoorCall, each only when
     * isCallExpired is false for the parsed call id; any other type is dropped without a log. The
     * parsed object is serialised again instead of passing the raw JSON, so only the fields that
     * ManufacturerCallMessage models survive.
     */
    private static void dealCallMessage(Context context, String message, TypeC typeC) {
        if (typeC.getTypeC() == 4517) {
            Log.i("VIVOClickNotificationHe", "dealCallMessage: 可视对讲呼叫");
            ManufacturerCallMessage manufacturerCallMessage = new Gson().fromJson(message, ManufacturerCallMessage.class);
            if (!PushHelper.isCallExpired(manufacturerCallMessage.getCallId(), context)) {
                PushHelper.sendLinphoneCall(context, typeC.getTypeC(), new Gson().toJson(manufacturerCallMessage));
            }
        } else if (typeC.getTypeC() == 4532 || typeC.getTypeC() == 4529) {
            ManufacturerCallMessage manufacturerCallMessage = new Gson().fromJson(message, ManufacturerCallMessage.class);
            if (!PushHelper.isCallExpired(manufacturerCallMessage.getCallId(), context)) {
                PushHelper.sendDoorCall(context, typeC.getTypeC(), new Gson().toJson(manufacturerCallMessage));
            }
        }
    }
}
