package com.zenlavex.homemate.dao;

public class DeviceStatusDao {
}
