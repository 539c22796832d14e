package com.zenlavex.homemate.bo;

public class InfoPushTimerSetInfo extends BaseBo {
}
