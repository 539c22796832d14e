/*
 * Looks up a string resource through the application-wide context that ViHomeApplication holds.
 */
package com.zenlavex.homemate.util;

import com.zenlavex.homemate.application.ViHomeApplication;

/**
 * 资源工具
 */
public class BaseUtil {

    public static String getString(int resId) {
        return ViHomeApplication.getContext().getString(resId);
    }
}
