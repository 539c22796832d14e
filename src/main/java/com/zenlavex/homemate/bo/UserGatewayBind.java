package com.zenlavex.homemate.bo;

public class UserGatewayBind extends BaseBo {
}
