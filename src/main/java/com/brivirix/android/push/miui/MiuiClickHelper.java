/*
 * Converts a Xiaomi push message into either a callback or a door call, keyed on the typeC code
 * inside its JSON content. Code 0 with a callback set builds a Message from the push fields and
 * the parsed MiuiNotificationMessage, then posts it to the main thread as a click or an arrival;
 * codes 4532 and 4529 go through PushHelper's expiry check to sendDoorCall.
 */
package com.brivirix.android.push.miui;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.brivirix.android.push.NotificationCallback;
import com.brivirix.android.push.PushHelper;
import com.brivirix.android.push.bean.ManufacturerCallMessage;
import com.brivirix.android.push.bean.Message;
import com.brivirix.android.push.bean.MiuiNotificationMessage;
import com.brivirix.android.push.bean.TypeC;
import com.brivirix.android.push.b.MainThreadHandler;
import com.brivirix.android.push.b.Platform2;
import com.xiaomi.mipush.sdk.MiPushMessage;

public class MiuiClickHelper {

    private static NotificationCallback callback;

    public static void setCallback(NotificationCallback callback) {
        MiuiClickHelper.callback = callback;
    }

    public static void dealClickData(Context context, MiPushMessage miPushMessage, boolean isClick) {
        Log.d("MiUiClickNotificationHe", "dealClickData: " + miPushMessage);
        if (miPushMessage == null) return;
        Gson gson = new Gson();
        try {
            TypeC typeC = gson.fromJson(miPushMessage.getContent(), TypeC.class);
            // With code 0 but no callback, control falls to the else branch and the message is
            // dropped, since 0 matches neither call code.
            if (typeC.getTypeC() == 0 && callback != null) {
                Message message1 = new Message();
                message1.setNotifyID(miPushMessage.getNotifyId());
                message1.setMessageID(miPushMessage.getMessageId());
                message1.setTitle(miPushMessage.getTitle());
                message1.setMessage(miPushMessage.getContent());
                if (miPushMessage.getContent() != null) {
                    MiuiNotificationMessage msgContent = gson.fromJson(miPushMessage.getContent(), MiuiNotificationMessage.class);
                    MiuiNotificationMessage.ExtrasBean extras = msgContent.getExtras();
                    // These overwrite the title set from miPushMessage above with the values
                    // parsed from the content JSON.
                    message1.setTitle(msgContent.getTitle());
                    message1.setAlert(msgContent.getAlert());

                    // Extras are re-serialized to a JSON string; when they are absent, setExtras
                    // is not called.
                    if (extras != null) {
                        String json = new Gson().toJson(extras);
                        message1.setExtras(json);

                    }
                }
                message1.setTarget(Platform2.MIUI);

                // 回调在主线程执行
                MainThreadHandler.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // isClick is captured when the Runnable is built, so the choice between
                        // click and arrival is fixed before the post.
                        if (isClick) {
                            callback.onNotificationClicked(context, message1);
                        } else {
                            callback.onMessageArrived(context, message1);
                        }

                    }
                });

            } else if (typeC.getTypeC() != 4517) {
                // 呼叫类消息
                if (typeC.getTypeC() == 4532 || typeC.getTypeC() == 4529) {
                    ManufacturerCallMessage miuiManufacturerCallMessage = gson.fromJson(miPushMessage.getContent(), ManufacturerCallMessage.class);
                    // A call whose callId PushHelper reports as expired is skipped without any
                    // notice.
                    if (!PushHelper.isCallExpired(miuiManufacturerCallMessage.getCallId(), context)) {
                        PushHelper.sendDoorCall(context, typeC.getTypeC(), new Gson().toJson(miuiManufacturerCallMessage));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
