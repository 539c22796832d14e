package com.zenlavex.homemate.bo;

public class CommandInfo extends BaseBo {
}
