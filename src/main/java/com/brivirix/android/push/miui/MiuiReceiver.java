/*
 * Receives Xiaomi push events. Pass-through messages are parsed as RouseModel and handed to
 * PushHelper.rouseLinphone; notification clicks go through convertNotificationMessage into
 * MiuiClickHelper; a successful register command uploads the registration id through
 * DeviceTokenUploader. Other command results and message routing details are only recorded in the
 * instance fields.
 */
package com.brivirix.android.push.miui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.brivirix.android.push.DeviceTokenUploader;
import com.brivirix.android.push.PushHelper;
import com.brivirix.android.push.bean.RouseModel;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiuiReceiver extends PushMessageReceiver {
    /**
     * These fields record the latest values reported to this receiver instance by messages and
     * command results.
     */
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mMessage;
    private String mStartTime;
    private String mEndTime;
    private String mCommand;
    private String mReason;
    private long mResultCode = -1;

    private static final String TAG = "MiuiReceiver";

    public MiuiReceiver() {
    }


    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        mMessage = message.getContent();

        Log.i(TAG, "message Receiver " + mMessage);

        try {
            // Both the parsed model and the raw content string are passed on; a JSON parse failure
            // is caught and only printed.
            PushHelper.rouseLinphone(context, new Gson().fromJson(mMessage, RouseModel.class), mMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageClicked(context, miPushMessage);
        Log.d(TAG, "onNotificationMessageClicked: " + miPushMessage.toString());

        convertNotificationMessage(context, miPushMessage, true);
    }


    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageArrived(context, miPushMessage);
        // Arrivals are only logged here and are not routed to MiuiClickHelper, so from this
        // receiver it only ever sees clicks.
        Log.d(TAG, "onNotificationMessageArrived: " + miPushMessage.toString());
    }

    private void convertNotificationMessage(Context context, MiPushMessage miPushMessage, boolean isClick) {
        mMessage = miPushMessage.getContent();
        // Only the first non-empty of topic, alias and user account is recorded, in that priority.
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            mTopic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            mAlias = miPushMessage.getAlias();
        } else if (!TextUtils.isEmpty(miPushMessage.getUserAccount())) {
            mUserAccount = miPushMessage.getUserAccount();
        }
        MiuiClickHelper.dealClickData(context, miPushMessage, isClick);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Arguments are read defensively: with a single argument, cmdArg1 holds it and cmdArg2
        // stays null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        Log.d(TAG, "onCommandResult: command: " + command + " cmdArg1: " + cmdArg1 + " cmdArg2: " + cmdArg2);

        if ("register".equals(command)) {
            // Each branch applies its arguments only when the result code is 0; any other code
            // leaves the fields unchanged.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                // The registration id becomes the device token sent through DeviceTokenUploader.
                DeviceTokenUploader.uploadDeviceToken(context, mRegId);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                // accept-time supplies a start and an end value as the first two arguments.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // No extra handling here; registration is acted on in onCommandResult instead.
        super.onReceiveRegisterResult(context, message);
    }


}
