package com.utils;

public class PathUtils {
}
