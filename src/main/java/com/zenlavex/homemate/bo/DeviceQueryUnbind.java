package com.zenlavex.homemate.bo;

public class DeviceQueryUnbind extends BaseBo {
}
