package com.solrinor.util;

public class SHA1Util {
}
