package com.zenlavex.homemate.bo;

public class FamilyUsers extends BaseBo {
}
