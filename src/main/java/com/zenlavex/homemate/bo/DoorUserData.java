package com.zenlavex.homemate.bo;

public class DoorUserData extends BaseBo {
}
