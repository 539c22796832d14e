package com.zenlavex.homemate.bo;

public class GatewayBindInfo extends BaseBo {
}
