package com.zenlavex.homemate.bo;

public class LinkageFail extends BaseBo {
}
