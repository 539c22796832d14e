// Stand-in for the HomeMate SDK calls that go to gateways and the vendor cloud (not reachable here): every request is answered with Unreachable.RESULT.
package com.zenlavex.homemate.api;

import android.content.Context;

import com.zenlavex.homemate.api.listener.BaseResultListener;

public class UserApi {

    /**
     * 初始化SDK,context为null时使用ViHomeApplication.context
     */
    public static void init(Context context, int idc) {
    }

    public static void login(String userName, String password, BaseResultListener listener) {
        Unreachable.answer(listener);
    }
}
