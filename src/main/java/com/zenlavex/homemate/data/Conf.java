package com.zenlavex.homemate.data;

/**
 * SDK配置
 */
public class Conf {
    /**
     * 开发模式
     */
    public static boolean MODE_DEVELOP = false;
}
