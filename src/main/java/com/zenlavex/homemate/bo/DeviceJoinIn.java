package com.zenlavex.homemate.bo;

public class DeviceJoinIn extends BaseBo {
}
