package com.utils;

public class MediaUtils {
}
