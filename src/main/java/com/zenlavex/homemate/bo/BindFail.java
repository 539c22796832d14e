package com.zenlavex.homemate.bo;

public class BindFail extends BaseBo {
}
