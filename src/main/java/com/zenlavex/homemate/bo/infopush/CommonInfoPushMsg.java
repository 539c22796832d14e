/*
 * Common notification message that adds no fields or parsing of its own to InfoPushMsg.
 */
package com.zenlavex.homemate.bo.infopush;

import com.zenlavex.homemate.model.push.InfoPushMsg;

/**
 * 通用信息通知
 */
public class CommonInfoPushMsg extends InfoPushMsg {

    private static final long serialVersionUID = 1L;
}
