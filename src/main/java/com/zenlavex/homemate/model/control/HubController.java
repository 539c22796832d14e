package com.zenlavex.homemate.model.control;

public class HubController {
}
