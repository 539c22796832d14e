/*
 * Adds nothing to InfoPushMsg, so processData stays the inherited no-op.
 */
package com.zenlavex.homemate.model.push;

/**
 * 节能提醒的推送
 */
public class InfoPushEnergySavingRemind extends InfoPushMsg {

    private static final long serialVersionUID = 1L;
}
