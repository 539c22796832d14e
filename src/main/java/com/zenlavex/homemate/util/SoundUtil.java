package com.zenlavex.homemate.util;

public class SoundUtil {
}
