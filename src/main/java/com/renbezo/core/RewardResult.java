/*
 * Reads a reward callback's Bundle into plain fields: error code and message, reward name and
 * amount, and a float proposal value.
 */
package com.renbezo.core;

import android.os.Bundle;

public class RewardResult {

    public int errorCode;

    public String errorMsg;

    public String rewardName;

    public int rewardAmount;

    public float rewardPropose;

    public RewardResult(Bundle rewardResultBundle) {
        // A missing key falls back to Bundle defaults: 0 for the ints, null for the strings and
        // 0.0f for the float. An absent error code therefore reads the same as code 0.
        this.errorCode = rewardResultBundle.getInt("reward_extra_key_error_code");
        this.errorMsg = rewardResultBundle.getString("reward_extra_key_error_msg");
        this.rewardName = rewardResultBundle.getString("reward_extra_key_reward_name");
        this.rewardAmount = rewardResultBundle.getInt("reward_extra_key_reward_amount");
        this.rewardPropose = rewardResultBundle.getFloat("reward_extra_key_reward_propose");
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public float getRewardPropose() {
        return rewardPropose;
    }
}
