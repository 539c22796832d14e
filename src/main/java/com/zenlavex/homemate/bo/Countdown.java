package com.zenlavex.homemate.bo;

public class Countdown extends BaseBo {
}
