package com.zenlavex.homemate.bo;

public class DistributionBoxData extends BaseBo {
}
