package com.zenlavex.homemate.bo;

public class Linkage extends BaseBo {
}
