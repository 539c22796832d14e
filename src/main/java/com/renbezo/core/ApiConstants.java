/*
 * Builds the base URL once, at class load, by appending a slash.
 */
package com.renbezo.core;

import com.torsano.config.service.ServiceUrls;

/**
 * 视频 SDK 服务端地址: 与应用其他服务同用一个基础地址(系统属性torsano.server.url), 结尾带斜杠.
 */
public final class ApiConstants {
    public static final String BASE_URL = ServiceUrls.getServerUrl() + "/";

    private ApiConstants() {
    }
}
