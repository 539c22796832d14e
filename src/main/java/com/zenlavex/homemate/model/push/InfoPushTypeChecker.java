/*
 * Two static predicates decide which pushed info types make PushNotifier reload the user message
 * list and which make it reload the latest messages. Types 1, 12, 13 and 39 pass both checks;
 * types 0, 11, 14, 15, 17, 18, 19, 20, 22, 25, 30, 42 and 43 pass only the first.
 */
package com.zenlavex.homemate.model.push;

/**
 * 用于识别推送实时消息的类型总类
 */

public class InfoPushTypeChecker {

    /**
     * 用户消息
     */
    public static boolean isUserMessageType(int infoType) {
        // Any other value, including 44, returns false.
        boolean result = infoType == 0//定时
                || infoType == 1//属性上报
                || infoType == 11//倒计时
                || infoType == 12//门锁上锁
                || infoType == 13//门锁开锁
                || infoType == 14
                || infoType == 15
                || infoType == 17//camera告警
                || infoType == 18
                || infoType == 19//燃气告警
                || infoType == 22//节能
                || infoType == 25
                || infoType == 20
                || infoType == 30
                || infoType == 39//门锁告警
                || infoType == 42//净水器
                || infoType == 43//净水器
                ;
        return result;
    }

    /**
     * 最新消息
     */
    public static boolean isLatestMessageType(int infoType) {
        boolean result = infoType == 1//属性更新
                || infoType == 12//门锁上锁
                || infoType == 39//门锁告警
                || infoType == 13;//门锁开锁
        return result;
    }
}
