package com.zenlavex.homemate.bo;

public class DeviceSetting extends BaseBo {
}
