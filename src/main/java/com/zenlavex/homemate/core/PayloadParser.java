package com.zenlavex.homemate.core;

public class PayloadParser {
}
