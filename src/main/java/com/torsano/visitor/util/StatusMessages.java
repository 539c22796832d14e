/*
 * Maps event codes 2, 4, 6, 8 and 9 to Chinese messages; every other code returns null, so callers
 * must check before showing.
 */
package com.torsano.visitor.util;

/**
 * 对讲事件对应的提示语，无提示时为 null
 */
public class StatusMessages {

    public static String getStatusMessage(int eventType) {
        switch (eventType) {
            case 2:
                return "通话已结束";
            case 4:
                return "对讲服务启动失败";
            case 6:
                return "对讲服务异常，请稍后重试";
            case 8:
                return "呼叫失败，请稍后重试";
            case 9:
                return "对方忙，请稍后再拨";
            default:
                return null;
        }
    }
}
