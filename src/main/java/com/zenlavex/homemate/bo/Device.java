package com.zenlavex.homemate.bo;

public class Device extends BaseBo {
}
