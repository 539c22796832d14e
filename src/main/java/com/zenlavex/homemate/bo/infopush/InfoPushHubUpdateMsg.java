/*
 * Hub-upgrade push message that adds no fields or parsing of its own to InfoPushMsg.
 */
package com.zenlavex.homemate.bo.infopush;

import com.zenlavex.homemate.model.push.InfoPushMsg;

/**
 * 主机升级的推送
 */
public class InfoPushHubUpdateMsg extends InfoPushMsg {

    private static final long serialVersionUID = 1L;
}
