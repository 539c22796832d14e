package com.zenlavex.homemate.bo;

public class InfoPushDeviceOnlineInfo extends BaseBo {
}
