/*
 * Adds nothing to InfoPushMsg, so processData stays the inherited no-op.
 */
package com.zenlavex.homemate.model.push;

/**
 * 提醒喝水的推送
 */
public class InfoPushDrinkWaterRemind extends InfoPushMsg {

    private static final long serialVersionUID = 1L;
}
