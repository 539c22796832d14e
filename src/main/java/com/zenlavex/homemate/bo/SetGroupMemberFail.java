package com.zenlavex.homemate.bo;

public class SetGroupMemberFail extends BaseBo {
}
