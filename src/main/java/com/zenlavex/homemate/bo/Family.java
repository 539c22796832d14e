package com.zenlavex.homemate.bo;

public class Family extends BaseBo {
}
