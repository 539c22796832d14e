package com.zenlavex.homemate.model.login;

public class LoginParam {
}
