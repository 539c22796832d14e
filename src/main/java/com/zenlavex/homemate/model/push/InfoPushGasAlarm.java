/*
 * Adds nothing to InfoPushMsg, so processData stays the inherited no-op.
 */
package com.zenlavex.homemate.model.push;

/**
 * 燃气告警的推送
 */
public class InfoPushGasAlarm extends InfoPushMsg {

    private static final long serialVersionUID = 1L;
}
