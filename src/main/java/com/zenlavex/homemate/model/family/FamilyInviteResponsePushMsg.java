/*
 * Subclass of InfoPushMsg that adds no fields, only a distinct type.
 */
package com.zenlavex.homemate.model.family;

import com.zenlavex.homemate.model.push.InfoPushMsg;

/**
 * 家庭邀请回复的推送
 */
public class FamilyInviteResponsePushMsg extends InfoPushMsg {

    private static final long serialVersionUID = 1L;
}
