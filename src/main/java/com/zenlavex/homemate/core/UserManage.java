/*
 * Reports whether a hub counts as logged in on the local network, judged only by whether a session
 * id is stored for its uid.
 */
package com.zenlavex.homemate.core;

import android.content.Context;

import com.zenlavex.homemate.sharedPreferences.HubLoginStore;

/**
 * 用户在主机上的登录状态
 */
public class UserManage {

    /**
     * 主机在局域网内登录成功后保存了sessionId
     */
    public static boolean isHubLocalLoginSuccess(Context context, String uid) {
        // Any stored session id counts as success. The id itself is not checked against the hub.
        return HubLoginStore.getSessionId(context, uid) != null;
    }
}
