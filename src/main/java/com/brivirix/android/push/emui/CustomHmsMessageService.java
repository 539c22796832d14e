/*
 * Huawei HMS push service that captures new push tokens and logs incoming messages. Both
 * onNewToken overloads keep the token in a static field, then saveToken persists it to shared
 * preferences and hands it to DeviceTokenUploader; onMessageReceived only logs the message fields.
 */
package com.brivirix.android.push.emui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.brivirix.android.push.DeviceTokenUploader;

public class CustomHmsMessageService extends HmsMessageService {

    /**
     * Last token delivered to any instance of this service, readable through getToken; null until
     * a token arrives and again after onDestroy.
     */
    private static String token = null;

    public static String getToken() {
        return token;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, getToken returns null once the service is destroyed, even though the token
        // stays in the preferences.
        token = null;
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        token = s;
        Log.d("CustomHmsMessageService", "onNewToken: " + getToken());
        saveToken(s);
    }

    @Override
    public void onNewToken(String s, Bundle bundle) {
        super.onNewToken(s, bundle);
        token = s;
        Log.d("CustomHmsMessageService", "onNewToken: " + s);
        saveToken(s);
    }

    // 保存 token 并交给 DeviceTokenUploader 处理
    private void saveToken(String token) {
        // Null or empty tokens are dropped, so neither the preference nor the upload is touched.
        if (TextUtils.isEmpty(token)) {
            return;
        }

        // Stored as hmsToken in the private torsano preferences; apply writes asynchronously.
        getSharedPreferences("torsano", MODE_PRIVATE).edit().putString("hmsToken", token).apply();
        DeviceTokenUploader.uploadDeviceToken(this, token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("CustomHmsMessageService", "onMessageReceived: onMessageReceived is called");
        // Stops the detailed log below from dereferencing a null message.
        if (remoteMessage == null) {
            Log.d("CustomHmsMessageService", "onMessageReceived: onMessageReceived is null");
            return;
        }
        Log.d("CustomHmsMessageService", "get Data: " + remoteMessage.getData()
                + "\n getFrom: " + remoteMessage.getFrom()
                + "\n getTo: " + remoteMessage.getTo()
                + "\n getMessageId: " + remoteMessage.getMessageId()
                + "\n getSendTime: " + remoteMessage.getSentTime()
                + "\n getDataMap: " + remoteMessage.getDataOfMap()
                + "\n getMessageType: " + remoteMessage.getMessageType()
                + "\n getTtl: " + remoteMessage.getTtl()
                + "\n getToken: " + remoteMessage.getToken()
        );
    }
}
