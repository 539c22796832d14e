package com.zenlavex.homemate.bo;

public class ChannelCollection extends BaseBo {
}
