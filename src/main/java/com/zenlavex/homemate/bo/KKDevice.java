package com.zenlavex.homemate.bo;

public class KKDevice extends BaseBo {
}
