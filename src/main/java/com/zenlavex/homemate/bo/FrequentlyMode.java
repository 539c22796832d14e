package com.zenlavex.homemate.bo;

public class FrequentlyMode extends BaseBo {
}
