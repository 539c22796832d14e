package com.zenlavex.homemate.model.family;

public class FamilyDeletedPushMsg {
}
