package com.zenlavex.homemate.dao;

public class DistributionBoxDao {
}
