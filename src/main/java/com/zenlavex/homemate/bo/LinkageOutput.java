package com.zenlavex.homemate.bo;

public class LinkageOutput extends BaseBo {
}
