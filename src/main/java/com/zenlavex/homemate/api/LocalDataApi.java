package com.zenlavex.homemate.api;

public class LocalDataApi {
}
