package com.cydara.entity;

public class LoginResult {
}
