package com.zenlavex.homemate.bo;

public class Group extends BaseBo {
}
