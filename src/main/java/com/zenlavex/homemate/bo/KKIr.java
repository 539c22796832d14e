package com.zenlavex.homemate.bo;

public class KKIr extends BaseBo {
}
