package com.zenlavex.homemate.bo;

public class Floor extends BaseBo {
}
