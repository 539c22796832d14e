package com.zenlavex.homemate.core;

public class CommandFactory {
}
