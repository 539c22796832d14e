package com.renbezo.core;

import java.util.Map;

public interface AdEventListener extends ErrorListener {
    /**
     * 事件
     *
     * @param params
     * @param event
     */
    void onAdEvent(Map<String, Object> params, int event);

    /**
     * 广告开始
     */
    void onADShow();

    /**
     * 广告奖励
     *
     * @param rewardAmount
     */
    void onAdReward(int rewardAmount);

    /**
     * 广告失败
     *
     * @param code
     */
    void onAdFailed(int code);
}
