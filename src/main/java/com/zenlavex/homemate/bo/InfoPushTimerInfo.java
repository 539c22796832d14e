package com.zenlavex.homemate.bo;

public class InfoPushTimerInfo extends BaseBo {
}
