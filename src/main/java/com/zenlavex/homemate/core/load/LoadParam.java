package com.zenlavex.homemate.core.load;

public class LoadParam {
}
