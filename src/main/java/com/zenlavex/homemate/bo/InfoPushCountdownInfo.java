package com.zenlavex.homemate.bo;

public class InfoPushCountdownInfo extends BaseBo {
}
