/*
 * Single-method callback invoked with each pushed info message.
 */
package com.zenlavex.homemate.api.listener;

import com.zenlavex.homemate.model.push.InfoPushMsg;

/**
 * 实时推送消息
 */
public interface OnInfoPushListener {
    void onInfoPush(InfoPushMsg infoPushMsg);
}
