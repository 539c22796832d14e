/*
 * Adds nothing to InfoPushMsg, so processData stays the inherited no-op.
 */
package com.zenlavex.homemate.model.push;

/**
 * 门锁防撬告警的推送
 */
public class InfoPushDoorLockAlarm extends InfoPushMsg {

    private static final long serialVersionUID = 1L;
}
