package com.zenlavex.homemate.bo;

public class ThirdAccount extends BaseBo {
}
