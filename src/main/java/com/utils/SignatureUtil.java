package com.utils;

public class SignatureUtil {
}
