package com.zenlavex.homemate.model.main;

public class MainEvent {
}
