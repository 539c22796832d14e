package com.zenlavex.homemate.core.reconnect;

public class Reconnect {
}
