/*
 * Adds nothing to InfoPushMsg, so processData stays the inherited no-op.
 */
package com.zenlavex.homemate.model.push;

/**
 * 净水器的推送
 */
public class InfoPushWaterPurification extends InfoPushMsg {

    private static final long serialVersionUID = 1L;
}
