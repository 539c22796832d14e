/*
 * Adds nothing to InfoPushMsg, so processData stays the inherited no-op.
 */
package com.zenlavex.homemate.model.push;

/**
 * 门锁上锁、开锁或反锁的推送
 */
public class InfoPushDoorLockNormal extends InfoPushMsg {

    private static final long serialVersionUID = 1L;
}
