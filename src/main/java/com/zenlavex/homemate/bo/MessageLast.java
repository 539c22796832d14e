package com.zenlavex.homemate.bo;

public class MessageLast extends BaseBo {
}
