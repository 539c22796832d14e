package com.zenlavex.homemate.bo;

public class MessagePush extends BaseBo {
}
