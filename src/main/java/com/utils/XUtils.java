package com.utils;

public class XUtils {
}
