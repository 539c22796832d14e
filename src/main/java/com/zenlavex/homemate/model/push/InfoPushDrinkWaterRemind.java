package com.zenlavex.homemate.model.push;

public class InfoPushDrinkWaterRemind {
}
