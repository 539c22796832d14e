package com.zenlavex.homemate.bo;

public class LinkageCondition extends BaseBo {
}
