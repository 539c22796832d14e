/*
 * Classifies order strings by exact, case-sensitive comparison; a null order matches nothing,
 * because equals is called on the literal.
 */
package com.zenlavex.homemate.util;

/**
 * 控制指令的分类
 */
public class OrderUtil {

    /**
     * 红外指令
     */
    public static boolean isIrOrder(String order) {
        return "ir control".equals(order) || "tv ir control".equals(order) || "ac ir control".equals(order);
    }

    /**
     * 情景指令
     */
    public static boolean isSceneOrder(String order) {
        return "scene control".equals(order);
    }
}
