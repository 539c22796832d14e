package com.torsano.config.env;

/**
 * 外部接口的路径前缀 (不带主机, 首尾不带斜杠): 活动页 (adActivity) 在这个路径下.
 */
public class ApiConfig {

    public static String getOutApiPrefixUrl() {
        return "yihao01-app-api";
    }
}
