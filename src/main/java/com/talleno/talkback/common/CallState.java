/*
 * Holds one mutable static flag that starts false; callers read and write it directly.
 */
package com.talleno.talkback.common;

/**
 * 是否处于对讲通话中（来电与去电界面共用）
 */
public class CallState {
    public static boolean isCalling = false;
}
