/*
 * Subclass of InfoPushMsg adding no fields, only a distinct type.
 */
package com.zenlavex.homemate.model.family;

import com.zenlavex.homemate.model.push.InfoPushMsg;

/**
 * 家庭被删除的推送
 */
public class FamilyDeletedPushMsg extends InfoPushMsg {

    private static final long serialVersionUID = 1L;
}
