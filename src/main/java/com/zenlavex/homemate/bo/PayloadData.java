package com.zenlavex.homemate.bo;

public class PayloadData extends BaseBo {
}
