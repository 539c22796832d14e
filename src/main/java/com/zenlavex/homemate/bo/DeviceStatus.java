package com.zenlavex.homemate.bo;

public class DeviceStatus extends BaseBo {
}
