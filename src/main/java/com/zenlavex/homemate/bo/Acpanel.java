package com.zenlavex.homemate.bo;

public class Acpanel extends BaseBo {
}
