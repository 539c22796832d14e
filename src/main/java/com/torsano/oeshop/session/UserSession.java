/*
 * Keeps one shared instance of AppPreferences for the whole process, built lazily on first
 * request, and hands out objects built from it. Every static accessor, checkLogin included, goes
 * through the synchronized getInstance, so all callers share the same object. PushNotifier and
 * PushUpdateHelper are constructed anew on each provide call; nothing here caches them.
 */
package com.torsano.oeshop.session;

import android.content.Context;

import com.google.gson.Gson;
import com.torsano.oeshop.api.MessageApi;
import com.torsano.oeshop.common.tools.PushUpdateHelper;
import com.torsano.oeshop.dao.PushDao;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.PushNotifier;
import com.torsano.oeshop.reactnative.net.NativeComponent;

/**
 * 当前用户的会话: 全局唯一的 AppPreferences, 以及由它提供的偏好、推送与 RN 转换器实例
 */
public class UserSession extends AppPreferences {

    private static UserSession instance;

    public UserSession(Context context) {
        // Uses the application context when there is one, so the shared instance holds that rather
        // than the caller's context; falls back to the given context when getApplicationContext
        // returns null.
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /**
     * Synchronized so two threads arriving together cannot each build an instance. Only the first
     * caller's context is used; contexts passed after the instance exists are ignored.
     */
    public static synchronized UserSession getInstance(Context context) {
        if (instance == null) {
            instance = new UserSession(context);
        }
        return instance;
    }

    public static UserSession from(Context context) {
        return getInstance(context);
    }

    public static UserSession get(Context context) {
        return getInstance(context);
    }

    public static UserSession getIns(Context context) {
        return getInstance(context);
    }

    public static UserSession getPreferences(Context context) {
        return getInstance(context);
    }

    public static UserSession getPrefs(Context context) {
        return getInstance(context);
    }

    public static UserSession getSession(Context context) {
        return getInstance(context);
    }

    public static UserSession provideDataManager(Context context) {
        return getInstance(context);
    }

    /**
     * 是否已登录
     */
    public static boolean checkLogin(Context context) {
        // Reads the login flag from the shared instance, creating that instance first if needed.
        return getInstance(context).isLogined();
    }

    public AppPreferences provideAppPreferences(Context context) {
        // Returns the shared singleton from getInstance, which is not necessarily this object if
        // this one was made through the public constructor.
        return getInstance(context);
    }

    public PushNotifier providePushNotifier(Context context) {
        // A new PushNotifier on every call; nothing is kept.
        return new PushNotifier(context);
    }

    public NativeComponent provideNativeComponent(Gson gson) {
        return NativeComponent.create(gson);
    }

    public PushUpdateHelper providePushUpdateHelper(Context context, MessageApi messageApi, PushDao pushDao) {
        return new PushUpdateHelper(context, messageApi, pushDao);
    }
}
