package com.zenlavex.homemate.bo;

public class Gateway extends BaseBo {
}
