/*
 * Adds nothing to InfoPushMsg, so processData stays the inherited no-op.
 */
package com.zenlavex.homemate.model.push;

/**
 * 安防定时的推送
 */
public class InfoPushSecurityTiming extends InfoPushMsg {

    private static final long serialVersionUID = 1L;
}
