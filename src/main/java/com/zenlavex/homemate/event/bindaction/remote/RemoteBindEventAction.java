package com.zenlavex.homemate.event.bindaction.remote;

public class RemoteBindEventAction {
}
