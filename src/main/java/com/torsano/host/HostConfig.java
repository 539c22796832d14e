/*
 * Fixes the server environment to a single release setting. The environment choice is always
 * reported as hidden, the current value and display name are constants, and the base URL comes
 * from AppConfig.
 */
package com.torsano.host;

import com.torsano.config.AppConfig;

/**
 * 服务器环境: 应用只连正式环境, 设置页不显示环境切换.
 */
public class HostConfig {
    private static final String RELEASE_VALUE = "release";
    private static final String RELEASE_NAME = "正式环境";

    /**
     * Always true, so a settings screen that checks this never offers an environment switch.
     */
    public static boolean isHostEnvironmentHidden() {
        return true;
    }

    public static String getCurrentHostValue() {
        return RELEASE_VALUE;
    }

    public static String getCurrentHost() {
        return RELEASE_NAME;
    }

    public static String getBaseUrl() {
        return AppConfig.getBaseUrl();
    }
}
