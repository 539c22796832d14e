package com.zenlavex.homemate.model.login;

public class LoginModel {
}
