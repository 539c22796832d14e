/*
 * Receiver interface for push events; each method gets the Context, message events carry the
 * unified Message, and the token and command result arrive as plain strings.
 */
package com.brivirix.android.push;

import android.content.Context;

import com.brivirix.android.push.bean.Message;

/**
 * 推送事件回调：启动、消息到达、token、通知点击、命令结果
 */
public interface NotificationCallback {

    void onPushStarted(Context context);

    void onMessageArrived(Context context, Message message);

    void onTokenReceived(Context context, String token);

    void onNotificationClicked(Context context, Message message);

    void onCommandResult(Context context, String result);
}
