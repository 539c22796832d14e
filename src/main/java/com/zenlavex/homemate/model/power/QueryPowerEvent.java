package com.zenlavex.homemate.model.power;

public class QueryPowerEvent {
}
