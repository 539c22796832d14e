package com.zenlavex.homemate.bo;

public class Action extends BaseBo {
}
