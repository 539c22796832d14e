package com.cydara.utils;

public class HttpUtils {
}
