package com.zenlavex.homemate.bo;

public class AuthUnlockData extends BaseBo {
}
