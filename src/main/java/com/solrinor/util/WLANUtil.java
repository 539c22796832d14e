package com.solrinor.util;

public class WLANUtil {
}
