package com.zenlavex.homemate.dispatch;

public class InfoPushDispatcher {
}
