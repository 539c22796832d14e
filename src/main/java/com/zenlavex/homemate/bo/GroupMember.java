package com.zenlavex.homemate.bo;

public class GroupMember extends BaseBo {
}
