/*
 * Exposes the logged-in user's stored values, each read through PreferenceReader with "" as the
 * default and cast to String. Every login check reduces to isLoggedIn, which means a non-empty
 * xid. The server URLs come from AppConfig.
 */
package com.torsano.router.prefs;

import android.text.TextUtils;

import com.torsano.config.AppConfig;
import com.torsano.router.model.PreferenceReader;

/**
 * 全局变量存储类
 */
public class RouterConfig {

    public static String getUserId() {
        // A stored value that is not a String throws ClassCastException at this cast, and the same
        // holds for the other getters.
        return (String) PreferenceReader.getPreference("userId", "");
    }

    public static String getTel() {
        return (String) PreferenceReader.getPreference("tel", "");
    }

    public static String getNickName() {
        return (String) PreferenceReader.getPreference("nickName", "");
    }

    public static String getXid() {
        return (String) PreferenceReader.getPreference("xid", "");
    }

    public static String getDid() {
        // Unlike the other keys, this one carries the "pref_" prefix.
        return (String) PreferenceReader.getPreference("pref_did", "");
    }

    public static boolean isLoggedIn() {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing xid counts as logged
        // out.
        return !TextUtils.isEmpty(getXid());
    }

    /**
     * isLogin, hasLogin and isLogined all delegate to isLoggedIn and cannot differ from it.
     */
    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean hasLogin() {
        return isLoggedIn();
    }

    public static boolean isLogined() {
        return isLoggedIn();
    }

    /** The token sent to the back end is the xid, as AppPreferences.getToken answers. */
    public static String getToken() {
        return getXid();
    }

    /** The user's name as User.saveUser stores it ("name"; the nickname has getNickName). */
    public static String getUserName() {
        return (String) PreferenceReader.getPreference("name", "");
    }

    /**
     * 服务器基础地址.
     */
    public static String getServerUrl() {
        return AppConfig.getBaseUrl();
    }

    /**
     * Returns the same value as getServerUrl.
     */
    public static String getServerAddress() {
        return AppConfig.getBaseUrl();
    }
}
