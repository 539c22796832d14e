package com.zenlavex.homemate.bo;

public class Account extends BaseBo {
}
