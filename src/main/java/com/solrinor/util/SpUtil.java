package com.solrinor.util;

public class SpUtil {
}
