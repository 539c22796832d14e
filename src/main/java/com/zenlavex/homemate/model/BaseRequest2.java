package com.zenlavex.homemate.model;

public class BaseRequest2 {
}
