/*
 * Defines the binding action type constant and tests a value against OPPOSITE.
 */
package com.zenlavex.homemate.data;

/**
 * 绑定动作的类型
 */
public class BindActionType {
    /**
     * 按设备当前状态取反(例如开着的灯绑定为关)
     */
    public static final int OPPOSITE = 1;

    public static boolean isOppositeAction(int type) {
        return type == OPPOSITE;
    }
}
