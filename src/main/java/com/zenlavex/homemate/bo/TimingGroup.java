package com.zenlavex.homemate.bo;

public class TimingGroup extends BaseBo {
}
