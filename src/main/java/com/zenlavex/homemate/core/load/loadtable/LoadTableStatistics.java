package com.zenlavex.homemate.core.load.loadtable;

public class LoadTableStatistics {
}
