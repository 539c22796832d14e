package com.zenlavex.homemate.bo;

public class InfoPushSensorSetInfo extends BaseBo {
}
