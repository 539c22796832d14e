package com.zenlavex.homemate.bo;

public class Timing extends BaseBo {
}
