/*
 * Property-report push message that adds no fields or parsing of its own to InfoPushMsg.
 */
package com.zenlavex.homemate.bo;

import com.zenlavex.homemate.model.push.InfoPushMsg;

/**
 * 属性上报的推送
 */
public class InfoPushPropertyReportInfo extends InfoPushMsg {

    private static final long serialVersionUID = 1L;
}
