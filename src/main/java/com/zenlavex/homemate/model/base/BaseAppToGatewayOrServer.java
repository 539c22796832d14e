package com.zenlavex.homemate.model.base;

public class BaseAppToGatewayOrServer {
}
