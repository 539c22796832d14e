package com.cydara.entity;

public class HttpResult {
}
