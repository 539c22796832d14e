package com.solrinor.util;

public class RSAUtil {
}
