package com.zenlavex.homemate.data;

public class AlloneData {
}
