/*
 * Subclass of InfoPushMsg adding no fields, only a distinct type.
 */
package com.zenlavex.homemate.model.family;

import com.zenlavex.homemate.model.push.InfoPushMsg;

/**
 * 家庭邀请的推送
 */
public class FamilyInvitePushMsg extends InfoPushMsg {

    private static final long serialVersionUID = 1L;
}
