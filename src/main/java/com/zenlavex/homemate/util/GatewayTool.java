package com.zenlavex.homemate.util;

public class GatewayTool {
}
