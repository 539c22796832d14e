/*
 * Turns the JSON data of a tapped Huawei notification into an action. The payload is first read as
 * TypeC: code 0 becomes a Message passed to the registered NotificationCallback, codes 4532 and
 * 4529 become a door call unless already expired, and every other code is ignored.
 */
package com.brivirix.android.push.emui;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.brivirix.android.push.NotificationCallback;
import com.brivirix.android.push.PushHelper;
import com.brivirix.android.push.b.Platform2;
import com.brivirix.android.push.bean.HuaweiNotificationMessage;
import com.brivirix.android.push.bean.ManufacturerCallMessage;
import com.brivirix.android.push.bean.Message;
import com.brivirix.android.push.bean.TypeC;

public class HuaweiClickHelper {
    /**
     * Static and shared by all callers; it must be set before clicks arrive, since a null callback
     * silently drops ordinary notifications.
     */
    private static NotificationCallback callback;

    public static void setCallback(NotificationCallback callback) {
        HuaweiClickHelper.callback = callback;
    }

    public static void dealClickData(Context context, String data) {
        Log.d("HMSClickNotificationHel", "dealClickData: " + data);
        if (data == null) return;
        Gson gson = new Gson();
        try {
            // Any exception thrown while parsing or dispatching is caught below and only printed,
            // so bad data never reaches the caller.
            TypeC typeC = gson.fromJson(data, TypeC.class);
            if (typeC.getTypeC() == 0) {
                HuaweiNotificationMessage.ExtBean extBean = gson.fromJson(data, HuaweiNotificationMessage.class).getExtBean();
                Message message = new Message();
                message.setTarget(Platform2.EMUI);
                message.setExtras(new Gson().toJson(extBean.getExtras()));
                message.setTitle(extBean.getTitle());
                message.setAlert(extBean.getAlert());
                if (callback != null) callback.onNotificationClicked(context, message);
            } else if (typeC.getTypeC() != 4517) {
                // 呼叫类消息
                if (typeC.getTypeC() == 4532 || typeC.getTypeC() == 4529) {
                    ManufacturerCallMessage manufacturerCallMessage = gson.fromJson(data, ManufacturerCallMessage.class);
                    // The call is forwarded only when PushHelper reports its callId as not
                    // expired; the message is re-serialized to JSON for sendDoorCall.
                    if (!PushHelper.isCallExpired(manufacturerCallMessage.getCallId(), context)) {
                        PushHelper.sendDoorCall(context, typeC.getTypeC(), new Gson().toJson(manufacturerCallMessage));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
